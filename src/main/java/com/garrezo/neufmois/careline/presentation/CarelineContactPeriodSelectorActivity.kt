/*
 * Lets the user pick contact periods on a screen that is started with the current selection and
 * returns the chosen list to its caller. The selection arrives as an Intent extra, is sent to the
 * view model in onCreate, and every later change goes through the view model as a toggle action.
 * State is rendered from onStart until stop, with each row marked by whether the state's selection
 * contains it. Validate sends back a non-empty selection with RESULT_OK, and back finishes without
 * a result.
 */
package com.garrezo.neufmois.careline.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.careline.data.ContactPeriod
import com.garrezo.neufmois.careline.domain.CarelineContactPeriodSelectorAction
import com.garrezo.neufmois.databinding.ActivityCarelineContactPeriodSelectorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarelineContactPeriodSelectorActivity :
    BaseAppCompatActivity(),
    PresenterType<CarelineContactPeriodSelectorViewModel, CarelineContactPeriodSelectorViewModel.ViewState> {

    override val viewModel: CarelineContactPeriodSelectorViewModel by viewModel()

    companion object {
        // The key is private because only createIntent writes it and only getTypedExtras reads it.
        private const val ExtraSelectedContactPeriods: String =
            "ExtraSelectedContactPeriods"

        // The caller reads the chosen periods under this key from the result Intent.
        const val ResultDataSelectedContactPeriods: String = "ResultDataSelectedContactPeriods"

        // An ArrayList is required because the list goes into the Intent as a Serializable extra.
        fun createIntent(
            hostContext: Context,
            selectedContactPeriods: ArrayList<ContactPeriod>
        ): Intent {
            return Intent(hostContext, CarelineContactPeriodSelectorActivity::class.java).apply {
                putExtra(ExtraSelectedContactPeriods, selectedContactPeriods)
            }
        }

        private fun getTypedExtras(intent: Intent): TypedExtras {
            return TypedExtras(
                selectedContactPeriods = intent.getSerializableExtra(ExtraSelectedContactPeriods)
                        as ArrayList<ContactPeriod>
            )
        }
    }

    data class TypedExtras(
        val selectedContactPeriods: ArrayList<ContactPeriod>
    )

    private lateinit var binding: ActivityCarelineContactPeriodSelectorBinding

    /**
     * The click lambda reads the view model only when an item is clicked. It sends the current
     * selection with the toggled period, and the click is ignored while there is no state.
     */
    private val adapter =
        CarelineContactPeriodSelectorAdapter { contactPeriod ->
            viewModel.currentState()?.let { currentState ->
                viewModel.process(
                    CarelineContactPeriodSelectorAction.ToggleContactPeriodSelection(
                        contactPeriod,
                        currentState.selectedContactPeriods
                    )
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCarelineContactPeriodSelectorBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setActionBar()

        binding.list.apply {
            setHasFixedSize(true)
            adapter = this@CarelineContactPeriodSelectorActivity.adapter
        }

        binding.validate.setOnClickListener {
            // Nothing happens when the selection is empty or there is no state yet. The list is
            // copied into an ArrayList so it can be put in the Intent as a Serializable extra.
            viewModel.currentState()?.selectedContactPeriods?.let { contactPeriods ->
                if (contactPeriods.isNotEmpty()) {
                    val intent = Intent().apply {
                        putExtra(ResultDataSelectedContactPeriods, ArrayList(contactPeriods))
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        // The selection from the Intent is sent to the view model on first creation, or after
        // recreation when the view model is new and still holds its initial state.
        if (savedInstanceState == null || viewModel.currentState() == CarelineContactPeriodSelectorViewModel.ViewState()) {
            val extras = getTypedExtras(intent)
            viewModel.process(
                CarelineContactPeriodSelectorAction.SelectContactPeriods(
                    extras.selectedContactPeriods
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // A new subscription is made on each start and ended at STOP, so render runs only while
        // the screen is started.
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.STOP))
            .subscribe(::render)
    }

    private fun setActionBar() {
        // Finishing without setResult gives the caller Android's default cancelled result.
        binding.carelineContactPeriodToolbar.setBackClickListener { finish() }
    }

    /**
     * Render makes one row per available period, in state order. For periods A, B and C with B
     * selected, the rows are A off, B on and C off, matched by equality.
     */
    override fun render(newState: CarelineContactPeriodSelectorViewModel.ViewState) {
        adapter.submitList(
            newState.contactPeriods.map {
                CarelineContactPeriodSelectorAdapter.SelectableContactPeriod(
                    data = it,
                    isSelected = newState.selectedContactPeriods.contains(it)
                )
            }
        )
    }

}
