/*
 * Shows a contact form that asks for a phone callback or sends a question by mail, depending on a
 * boolean extra given to start. onCreate sends button taps to ActivityCarelineViewModel as actions
 * and subscribes to its state stream until destroy. Each state goes through render, which updates
 * loading, errors, the user fields, the period button and the success alert. Contact periods are
 * picked in CarelineContactPeriodSelectorActivity, and its result comes back through
 * onActivityResult as a ChangeContactPeriodsSelection action. LoadUser is sent last, after the
 * subscription is in place.
 */
package com.garrezo.neufmois.careline.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.careline.data.ContactPeriod
import com.garrezo.neufmois.careline.domain.CarelineAction
import com.garrezo.neufmois.databinding.ActivityCarelineBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityCareline : BaseAppCompatActivity() {

    companion object {

        /**
         * Request code that onActivityResult matches to recognise the period selector's result.
         */
        private const val RequestSelectContactPeriods = 9000

        private const val ExtraIsPhoneMode = "is_phone"

        private val TextMapper = ContactPeriodTextMapper()

        @JvmStatic
        fun start(host: Context, isPhoneMode: Boolean) {
            val intent = Intent(host, ActivityCareline::class.java)
            intent.putExtra(ExtraIsPhoneMode, isPhoneMode)

            host.startActivity(intent)
        }

        /**
         * A missing extra reads as false, so the screen falls back to mail mode.
         */
        private fun Intent.getTypedExtras() = TypedExtras(
            isPhoneMode = getBooleanExtra(ExtraIsPhoneMode, false),
        )
    }

    data class TypedExtras(
        val isPhoneMode: Boolean,
    )

    private lateinit var binding: ActivityCarelineBinding

    private val viewModel: ActivityCarelineViewModel by viewModel()

    /**
     * Last user whose email and phone were written into the fields, compared by reference in
     * render.
     */
    private var shownUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCarelineBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Setup toolbar
        binding.carelineToolbar.setBackClickListener { finish() }

        // Observe state stream
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
            .subscribe { state ->
                render(state)
            }

        // Extras
        val typedExtras = intent.getTypedExtras()

        // View
        if (typedExtras.isPhoneMode) {
            // Phone mode shows the contact-moment picker and hides the remind sublabel.
            binding.linearLayoutCarelineMoment.visibility = View.VISIBLE
            binding.activityCarelineRemindSublabel.visibility = View.GONE
        } else {
            // Mail mode hides the picker and swaps the headings and phone label to their mail
            // wording.
            binding.linearLayoutCarelineMoment.visibility = View.GONE

            binding.activityCarelineSubtitle.text =
                getString(R.string.midwives_contact_form_subtitle_mail)
            binding.activityCarelineCommentTitle.text =
                getString(R.string.midwives_contact_form_remind)
            binding.activityCarelineCommentSubtitle.text =
                getString(R.string.midwives_contact_form_remind_sublabel)
            binding.activityCarelinePhoneLabel.text =
                getString(R.string.midwives_contact_form_telephone_label2)
        }

        // Button periodSelector press event
        binding.buttonPeriodSelector.setOnClickListener {
            // The selector opens with the current selection, or with none if there is no state
            // yet. The selection is copied into an ArrayList, the type that createIntent takes.
            val selectedContactPeriods = viewModel.currentState()?.selectedContactPeriods ?: listOf()

            val intent = CarelineContactPeriodSelectorActivity.createIntent(
                hostContext = this,
                selectedContactPeriods = ArrayList(selectedContactPeriods),
            )
            startActivityForResult(intent, RequestSelectContactPeriods)
        }

        // Button validate press event
        binding.textViewCarelineValidate.setOnClickListener {
            // Taps before the view model has a state do nothing.
            val state = viewModel.currentState() ?: return@setOnClickListener

            // The field text is read at tap time, while the periods come from the view model
            // state.
            val action = CarelineAction.SendQuestion(
                isPhoneMode = typedExtras.isPhoneMode,
                selectedContactPeriods = state.selectedContactPeriods,
                email = binding.editTextCarelineEmail.editText?.text.toString(),
                phoneNumber = binding.editTextCarelinePhone.editText?.text.toString(),
                questionText = binding.editTextCarelineQuestion.text.toString(),
            )

            viewModel.process(action)
        }

        // Load user
        viewModel.process(CarelineAction.LoadUser)
    }

    // ------ Render ------

    private fun render(state: ActivityCarelineViewModel.ViewState) {
        // Loading
        setLoading(loading = state.isLoadingVisible)

        // Error
        state.error?.consume()?.let { showMessage(it.localizedMessage ?: "") }

        // User data, written once per loaded user so that later states keep what was typed
        if (state.user !== shownUser) {
            // Only a different user object rewrites the fields. A later state that carries the
            // same user, for example after a period change, leaves the typed text alone.
            shownUser = state.user
            binding.editTextCarelineEmail.editText?.setText(state.user?.email)
            binding.editTextCarelinePhone.editText?.setText(state.user?.phoneNumber)
        }

        // Selected contact periods
        val selectedContactPeriods = state.selectedContactPeriods
        // With no periods the button shows the default prompt. With one period it shows that
        // period's text. With three periods it shows the first period's text followed by ", ...".
        val string = TextMapper.generateContactPeriodsText(selectedContactPeriods)
        binding.buttonPeriodSelector.setText(string)

        // Success
        if (state.success?.consume() == true) {
            // consume lets one success value trigger the alert only once, even when states are
            // rendered again.
            showSuccessMessage()
        }
    }

    /**
     * The mapper's invoke turns one ContactPeriod into the text shown on the button.
     */
    private fun ContactPeriodTextMapper.generateContactPeriodsText(contactPeriodList: List<ContactPeriod>) =
        when (contactPeriodList.size) {
            0 -> getString(R.string.midwives_contact_form_remind_choice) // Default string
            1 -> invoke(contactPeriodList.first())
            else -> {
                val firstPeriodStringRepresentation = invoke(contactPeriodList.first())
                "$firstPeriodStringRepresentation, ..."
            }
        }

    // ------ UI Event ------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RequestSelectContactPeriods -> {
                // Any result other than RESULT_OK, such as a cancel, keeps the current selection.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The result key must match the selector's. A missing or wrongly typed
                        // extra returns without sending any action.
                        @Suppress("UNCHECKED_CAST")
                        val selectedContactPeriods: ArrayList<ContactPeriod> =
                            data?.getSerializableExtra("ResultDataSelectedContactPeriods") as? ArrayList<ContactPeriod>
                                ?: return

                        val action = CarelineAction.ChangeContactPeriodsSelection(selectedContactPeriods)
                        viewModel.process(action)
                    }
                }
            }

            else -> {
                // Request codes this screen did not start are passed on to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun showMessage(message: String) {
        val alert = QuickAlert(this)
        alert.setMessage(message)
        alert.setNeutralButton(getString(android.R.string.ok), null)
        alert.show()
    }

    private fun showSuccessMessage() {
        val alert = QuickAlert(this)
        alert.setMessage(R.string.midwives_contact_form_success)
        // Pressing OK closes the form after a successful send.
        alert.setNeutralButton(getString(android.R.string.ok)) { _, _ -> finish() }
        alert.show()
    }
}
