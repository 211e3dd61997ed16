/*
 * Runs the last registration step: it picks a date, asks for a baby name and gender when that date
 * is not in the future, and sends an account-creation action to the view model. The name, email,
 * password and registration type from earlier steps arrive in the argument bundle written by
 * create. DatePickerFragment reports back through dateChanged, which stores the date and shows or
 * hides the baby group. The signup handler reads that state and dispatches, and render reacts to
 * the view model's state stream. The isCreatingAccount flag links the click handler and render so
 * that repeat taps cannot dispatch twice.
 */
package com.garrezo.neufmois.account.presentation

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.facebook.appevents.AppEventsLogger
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.domain.AccountAction
import com.garrezo.neufmois.app.presentation.DatePickerFragment
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RegularExpression
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.GenericDialogFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.BundleDelegate
import com.garrezo.neufmois.base.util.getLocalizedMessage
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.LocalDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterBabyInfoFragment : BaseFragment(), PresenterType<RegisterBabyInfoViewModel, RegisterBabyInfoViewState>,
        DatePickerFragment.DateChangeListener, GenericDialogFragment.Listener {

    /**
     * Set just before an action is dispatched and reset only when render receives an error, so
     * after success it stays true and signup taps are ignored.
     */
    private var isCreatingAccount = false

    /**
     * Stays null until dateChanged runs, and the signup handler returns early while it is null.
     */
    private var selectedDate: Date? = null

    /**
     * Built on first use, normally the first render, and then reused for the fragment's lifetime;
     * onDestroyView dismisses it.
     */
    private val mProgress: ProgressDialog by lazy {
        ProgressDialog(
                lifecycleActivity
        ).apply {
            setTitle(R.string.general_loading)
            setMessage(getString(R.string.general_please_wait))
        }
    }

    /**
     * Each Args constant sits next to a Bundle extension property backed by a BundleDelegate.
     * create writes all five values through these properties, and the click handlers read them
     * back from the arguments.
     */
    companion object {
        const val ArgsFirstName = "ArgsFirstName"
        private val firstNameDelegate = BundleDelegate.String()
        private var Bundle.firstName: String by firstNameDelegate

        const val ArgsLastName = "ArgsLastName"
        private val lastNameDelegate = BundleDelegate.String()
        private var Bundle.lastName: String by lastNameDelegate

        const val ArgsEmail = "ArgsEmail"
        private val emailDelegate = BundleDelegate.String()
        private var Bundle.email: String by emailDelegate

        const val ArgsPassword = "ArgsPassword"
        private val passwordDelegate = BundleDelegate.String()
        private var Bundle.password: String by passwordDelegate

        const val ArgsRegistrationType = "ArgsRegistrationType"
        private val registrationTypeDelegate = BundleDelegate.Serializable<RegistrationType>()
        private var Bundle.registrationType: RegistrationType by registrationTypeDelegate

        /**
         * Request code passed to setTargetFragment when the date picker is opened.
         */
        private const val RequestGetDate = 9000

        fun create(firstName: String, lastName: String, email: String, password: String, registrationType: RegistrationType) : RegisterBabyInfoFragment {
            return RegisterBabyInfoFragment().apply {
                arguments = Bundle().apply {
                    this.firstName = firstName
                    this.lastName = lastName
                    this.email = email
                    this.password = password
                    this.registrationType = registrationType
                }
            }
        }

        /**
         * Shared by every instance and built once with the default locale at class load, so later
         * locale changes are not picked up.
         */
        private val dateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM)
    }

    override val layoutReference = R.layout.fragment_register_baby_info

    override val viewModel by viewModel<RegisterBabyInfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden at start, so the baby name and gender fields appear only after dateChanged
        // receives a date that is not in the future.
        requireView().findViewById<Group>(R.id.fragmentRegisterGroupBaby).visibility = View.GONE

        // One-shot layout listener that removes itself on its first call so it never runs again.
        // It resizes the buttons only if the baby group is visible during that pass.
        requireView().findViewById<ConstraintLayout>(R.id.fragmentRegisterBabyInfoContainer)
                .viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        requireView().findViewById<ConstraintLayout>(R.id.fragmentRegisterBabyInfoContainer)
                                .viewTreeObserver
                                .removeOnGlobalLayoutListener(this)

                        if (requireView().findViewById<Group>(R.id.fragmentRegisterGroupBaby).visibility == View.VISIBLE) {
                            val totalWidth = requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggleGroupRegister1Gender).measuredWidth
                            // Splits the toggle group's measured width evenly, so a 601 px group
                            // gives each button 300 px after integer division.
                            val buttonWidth = totalWidth / 2

                            requireView().findViewById<MaterialButton>(R.id.register1_btn_girl).width = buttonWidth
                            requireView().findViewById<MaterialButton>(R.id.register1_btn_boy).width = buttonWidth
                            requireView().findViewById<ConstraintLayout>(R.id.fragmentRegisterBabyInfoContainer).requestLayout()
                        }
                    }
                })

        // Flags the baby name field after each edit whose content does not match
        // nameValidRequired; a null Editable is checked as an empty string.
        requireView().findViewById<EditText>(R.id.editTextRegister1BabyName).addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                if (!RegularExpression.nameValidRequired.matches(content)) {
                    requireView().findViewById<EditText>(R.id.editTextRegister1BabyName).error = getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }

        })

        // Opens the picker on the previously chosen date, or on tomorrow if no date has been
        // chosen yet.
        requireView().findViewById<TextView>(R.id.textViewCreateAccountDate).setOnClickListener {
            // If we haven't selected a date yed, we set it to minimum tomorrow by default
            val defaultDate = LocalDateTime().plusDays(1).toDate()
            val date = selectedDate ?: defaultDate

            val fragment = DatePickerFragment.create(date).apply {
                setTargetFragment(this@RegisterBabyInfoFragment, RequestGetDate)
            }
            fragment.show(parentFragmentManager, DatePickerFragment::class.java.name)
        }

        // Silently does nothing if a request is in flight, an argument is missing or no date has
        // been picked. When the baby group is visible, the name must also match and a gender
        // button must be checked.
        requireView().findViewById<MaterialButton>(R.id.fragmentFirstStartButtonSignup).setOnClickListener {
            if (isCreatingAccount) return@setOnClickListener

            val firstName = arguments?.firstName ?: return@setOnClickListener
            val lastName = arguments?.lastName ?: return@setOnClickListener
            val email = arguments?.email ?: return@setOnClickListener

            val selectedDate = selectedDate ?: return@setOnClickListener

            // These defaults are sent unchanged when the baby group is hidden, meaning a future
            // date: gender is Surprise and the name is null.
            var gender = User.Gender.Surprise
            var surpriseName: String? = null
            if (requireView().findViewById<Group>(R.id.fragmentRegisterGroupBaby).visibility == View.VISIBLE) {
                surpriseName = requireView().findViewById<EditText>(R.id.editTextRegister1BabyName).text.toString()
                if (!RegularExpression.nameValidRequired.matches(surpriseName)) return@setOnClickListener

                val checkedId = requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggleGroupRegister1Gender).checkedButtonId
                // Compares the checked id with each button's id. With girl checked this gives
                // Female; with neither checked, checkedButtonId matches neither and the result is
                // Surprise.
                gender = when (checkedId) {
                    requireView().findViewById<MaterialButton>(R.id.register1_btn_girl).id -> User.Gender.Female
                    requireView().findViewById<MaterialButton>(R.id.register1_btn_boy).id -> User.Gender.Male
                    else -> User.Gender.Surprise
                }

                // Inside the visible group Surprise means no button was chosen, so the tap is
                // ignored rather than sent.
                if (gender == User.Gender.Surprise) return@setOnClickListener
            }

            // Set before dispatch so that taps arriving while the request runs hit the guard at
            // the top.
            isCreatingAccount = true

            // Unlike the earlier arguments?. reads, requireArguments throws if the fragment has no
            // argument bundle.
            when(requireArguments().registrationType) {
                RegistrationType.CLASSIC -> {
                    // Only the classic path reads the password.
                    val password = arguments?.password ?: return@setOnClickListener
                    viewModel.process(
                            AccountAction.Create(
                                    email,
                                    password,
                                    firstName,
                                    lastName,
                                    selectedDate,
                                    surpriseName,
                                    gender
                            )
                    )
                }
                // The external-provider action takes the same fields as the classic one, minus the
                // password.
                RegistrationType.EXTERNAL_PROVIDER -> {
                    viewModel.process(
                            AccountAction.CreateExternalLoginProvider(
                                    email,
                                    firstName,
                                    lastName,
                                    selectedDate,
                                    surpriseName,
                                    gender
                            )
                    )
                }
                else -> Unit // do nothing
            }

        }

        // Opens the privacy policy screen through ActivityWelcome.
        requireView().findViewById<TextView>(R.id.fragmentRegisterCnilButton).setOnClickListener {
            ActivityWelcome.navigateTo(requireContext(), NavigationItem.NavigationItemIdentifier.PrivacyPolicy, NavigationItem.NavigationContext.Unknown)
        }

        requireView().findViewById<TextView>(R.id.fragmentRegisterRightsButton).setOnClickListener {
            // Opens the link_data_usage URL in a Custom Tab.
            CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse(getString(R.string.link_data_usage)))
        }

        // Subscribes in onViewCreated and stops at DESTROY_VIEW, so a recreated view gets a fresh
        // subscription and render never touches a destroyed view.
        viewModel.stateStream()
                .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW)) // Take until view is destroyed
                .subscribe(::render)
    }

    override fun onDestroyView() {
        // Dismissed before super so that the dialog's window does not outlive the view.
        mProgress.dismiss()
        super.onDestroyView()
    }

    /**
     * Loading toggles the progress dialog. The error and goToNext payloads act only when consume()
     * returns non-null: an error re-enables signup and shows an alert, and goToNext logs a
     * completed-registration event, then moves to the RegisterOk screen.
     */
    override fun render(newState: RegisterBabyInfoViewState) {
        if (newState.loading) {
            mProgress.show()
        } else {
            mProgress.hide()
        }

        newState.error?.consume()?.let {
            isCreatingAccount = false
            showMessage(it.getLocalizedMessage(requireActivity()).orEmpty())
        }

        newState.goToNext?.consume()?.let {
            val params = Bundle()
            // Always logs "email" as the registration method, whichever RegistrationType was used.
            params.putString("fb_registration_method", "email")
            AppEventsLogger.newLogger(requireActivity()).logEvent("fb_mobile_complete_registration", params)
            ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.RegisterOk, NavigationItem.NavigationContext.Unknown)
        }
    }

    private fun showMessage(message: String) {
        // Shows an alert with a single OK button whose listener is null.
        QuickAlert(lifecycleActivity).apply {
            setMessage(message)
            setNeutralButton(getString(android.R.string.ok), null)
        }.show()
    }

    /**
     * Called by the date picker with the chosen date. It stores the date for the signup handler,
     * shows it in medium format, and switches the baby group's visibility.
     */
    override fun dateChanged(newDate: Date) {
        selectedDate = newDate

        requireView().findViewById<TextView>(R.id.textViewCreateAccountDate).let {
            it.text = dateFormat.format(newDate)
        }

        requireView().findViewById<Group>(R.id.fragmentRegisterGroupBaby).apply {

            // A date after the current moment hides the baby fields, and any other date shows
            // them. For example, a date that is today at midnight comes before now, so the fields
            // become visible.
            visibility = if (Date().before(newDate)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }
    }

    override fun didSelectNegativeAction(payload: String?) { /* no-op */ }

    /**
     * The neutral choice opens the Connect screen; the positive and negative choices do nothing.
     */
    override fun didSelectNeutralAction(payload: String?) {
        // Take the user to login
        ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.Connect, NavigationItem.NavigationContext.Unknown)
    }

    override fun didSelectPositiveAction(payload: String?) { /* no-op */ }

}
