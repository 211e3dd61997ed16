/*
 * Shows the first registration form, prefilled from the arguments written by create, and checks
 * the names and email as the user types and again when the validate button is pressed. The
 * registration type in the arguments decides whether the password or email field is shown and
 * whether a password length is enforced. Once every check passes, the values and type are bundled
 * and handed to ActivityWelcome for the baby-info step. The view model's state stream is
 * subscribed until the view is destroyed, but render leaves the screen as it is.
 */
package com.garrezo.neufmois.account.presentation

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RegularExpression
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.BundleDelegate
import com.garrezo.neufmois.databinding.FragmentRegisterBinding
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegisterFragment : BaseFragment(), PresenterType<RegisterViewModel, RegisterViewState> {

    companion object {
        /**
         * Stores the arguments through the Bundle extension properties below, so onViewCreated
         * reads them back through the same delegates.
         */
        fun create(
            email: String?,
            firstName: String?,
            lastName: String?,
            registrationType: RegistrationType
        ): RegisterFragment {
            return RegisterFragment().apply {
                arguments = Bundle().apply {
                    this.email = email
                    this.firstName = firstName
                    this.lastName = lastName
                    this.registrationType = registrationType
                }
            }
        }

        /**
         * Each private Bundle extension property is backed by a BundleDelegate: the email and
         * names as nullable strings, and the registration type as a Serializable.
         */
        private val emailDelegate = BundleDelegate.NullableString()
        private var Bundle.email by emailDelegate

        private val firstNameDelegate = BundleDelegate.NullableString()
        private var Bundle.firstName by firstNameDelegate

        private val lastNameDelegate = BundleDelegate.NullableString()
        private var Bundle.lastName by lastNameDelegate

        private val registrationTypeDelegate = BundleDelegate.Serializable<RegistrationType>()
        private var Bundle.registrationType by registrationTypeDelegate

        /**
         * These values equal the literal keys put into the bundle that is passed to the baby-info
         * step.
         */
        const val ArgsEmail = "ArgsEmail"
        const val ArgsFirstName = "ArgsFirstName"
        const val ArgsLastName = "ArgsLastName"
        const val ArgsRegistrationType = "ArgsRegistrationType"
    }

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * because of the non-null assertion.
     */
    private var _binding: FragmentRegisterBinding? = null
    private val binding: FragmentRegisterBinding
        get() = _binding!!

    /**
     * Resolves the Koin view model once, on first use, and returns the same instance on every
     * later read.
     */
    private val viewModelDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<RegisterViewModel>() }
    override val viewModel: RegisterViewModel
        get() = viewModelDelegate

    /**
     * Null here; the view is inflated through FragmentRegisterBinding in onCreateView instead.
     */
    override val layoutReference: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After each edit, the field gets the form error when its whole text fails the
        // required-name pattern; matches needs the entire string to fit, and a null text is tested
        // as the empty string.
        binding.editTextRegister1Firstname.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                 }

            override fun afterTextChanged(s: Editable?) {
                val firstName = s?.toString() ?: ""
                if (!RegularExpression.nameValidRequired.matches(firstName)) {
                    binding.editTextRegister1Firstname.error = getString(R.string.general_error_form)
                }
            }
        } )

        // Same check for the last name, using the same required-name pattern.
        binding.editTextRegister1Lastname.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val lastName = s?.toString() ?: ""
                if (!RegularExpression.nameValidRequired.matches(lastName)) {
                    binding.editTextRegister1Lastname.error = getString(R.string.general_error_form)
                }
            }
        } )

        // Same check for the email, using the email pattern.
        binding.editTextRegister1Email.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val email = s?.toString() ?: ""
                if (!RegularExpression.emailValid.matches(email)) {
                    binding.editTextRegister1Email.error = getString(R.string.general_error_form)
                }
            }
        } )

        // An external-provider registration hides the password field and a classic one hides the
        // email field; any other type shows both.
        binding.editTextRegister1Password.visibility = if (requireArguments().registrationType == RegistrationType.EXTERNAL_PROVIDER) View.GONE else View.VISIBLE
        binding.editTextRegister1Email.visibility = if (requireArguments().registrationType == RegistrationType.CLASSIC) View.GONE else View.VISIBLE
        // Prefills the fields from the arguments; a null argument leaves the field empty.
        binding.editTextRegister1Email.setText(requireArguments().email)
        binding.editTextRegister1Firstname.setText(requireArguments().firstName)
        binding.editTextRegister1Lastname.setText(requireArguments().lastName)

        // Stops at the DESTROY_VIEW event, so no state is delivered after the binding has been
        // released.
        viewModel
            .stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(this::render)

        // Opens the privacy policy screen through ActivityWelcome with the Unknown navigation
        // context.
        binding.fragmentRegisterCnilButton.setOnClickListener {
            ActivityWelcome.navigateTo(
                requireContext(),
                NavigationItem.NavigationItemIdentifier.PrivacyPolicy,
                NavigationItem.NavigationContext.Unknown
            )
        }
        // Opens the data-usage link from the string resources in a Custom Tab over the current
        // activity.
        binding.fragmentRegisterRightsButton.setOnClickListener {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(requireActivity(), Uri.parse(getString(R.string.link_data_usage)))
        }

        // Checks run in order: first name, last name, email, then password. The first failure ends
        // the click without navigating, and only the password failure shows a message.
        binding.register1BtnValidate.setOnClickListener {
            val firstName = binding.editTextRegister1Firstname.text?.toString() ?: ""
            if (!RegularExpression.nameValidRequired.matches(firstName)) {
                return@setOnClickListener
            }
            val lastName = binding.editTextRegister1Lastname.text?.toString() ?: ""
            if (!RegularExpression.nameValidRequired.matches(lastName)) {
                return@setOnClickListener
            }
            val email = binding.editTextRegister1Email.text?.toString() ?: ""
            if (!RegularExpression.emailValid.matches(email)) {
                return@setOnClickListener
            }
            val registrationType = requireArguments().registrationType
            val password = binding.editTextRegister1Password.text?.toString() ?: ""
            // The length rule applies only to classic registration. A password of fewer than 6
            // characters fails, for example a 5-character entry or the empty string from a null
            // field. Other types skip this check.
            if (registrationType == RegistrationType.CLASSIC && password.length < 6) {
                showMessage(getString(R.string.general_invalid_password))
                return@setOnClickListener
            }

            // Hands the validated values to the baby-info step; the first name, last name, email
            // and type keys are the same strings as this class's Args constants.
            ActivityWelcome.navigateTo(
                requireActivity(),
                NavigationItem.NavigationItemIdentifier.RegisterBabyInfo,
                NavigationItem.NavigationContext.Unknown,
                Bundle().apply {
                    putString("ArgsFirstName", firstName)
                    putString("ArgsLastName", lastName)
                    putString("ArgsEmail", email)
                    putString("ArgsPassword", password)
                    putSerializable("ArgsRegistrationType", registrationType)
                }
            )
        }
    }

    /**
     * Leaves the screen unchanged for every state received from the subscription in onViewCreated.
     */
    override fun render(newState: RegisterViewState) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    /**
     * Shows a one-button alert over the activity, passing null as the listener of its OK button.
     */
    private fun showMessage(message: String) {
        val alert = QuickAlert(requireActivity())
        alert.setMessage(message)
        alert.setNeutralButton(getString(android.R.string.ok), null)
        alert.show()
    }
}
