/*
 * Runs the first-start screen: it checks an email field, asks whether an account exists for that
 * address, and offers Facebook or Google sign-in. Each click becomes a FirstStartAction sent
 * through viewModel.process. States from the view model's stream come back into render from
 * onViewCreated until the view is destroyed. render shows or hides a progress dialog and handles
 * one-time events: an "account exists" dialog, CreateAccount navigation with the email or with
 * provider data, an error alert, or a custom tab on the provider's authorization page. The
 * provider's code returns through continueLoginExternalLoginProvider, which restarts that path in
 * the view model.
 */
package com.garrezo.neufmois.account.presentation

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.domain.FirstStartAction
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RegularExpression
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.GenericDialogFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstStartFragment : BaseFragment(),
    ExternalLoginProviderInterface,
    PresenterType<FirstStartViewModel, FirstStartViewState>,
    GenericDialogFragment.Listener {

    override val layoutReference: Int? = R.layout.fragment_first_start
    override val viewModel: FirstStartViewModel by viewModel()

    /**
     * The address sent with the last search, used when the reply arrives.
     */
    private var mSearchedEmail: String? = null

    /**
     * Built on first access, which is either the first render or onDestroyView.
     */
    private val mProgress: ProgressDialog by lazy {
        with(ProgressDialog(lifecycleActivity)) {
            setTitle(R.string.general_loading)
            setMessage(getString(R.string.general_please_wait))
            // with returns its last expression, so the configured dialog itself becomes the lazy
            // value.
            this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.editTextRegister1Email).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, counter: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            // A null editable is checked as an empty string; this watcher only sets the error and
            // never clears it.
            override fun afterTextChanged(emailEditable: Editable?) {
                if (!RegularExpression.emailValid.matches(emailEditable?.toString().orEmpty())) {
                    view.findViewById<EditText>(R.id.editTextRegister1Email).error = getString(R.string.general_error_form)
                }
            }
        })
        val signup = view.findViewById<MaterialButton>(R.id.fragmentFirstStartButtonSignup)
        signup.setOnClickListener {
            val email = view.findViewById<EditText>(R.id.editTextRegister1Email).text?.toString().orEmpty()
            // An invalid address sends nothing; only a valid one is remembered and searched.
            if (RegularExpression.emailValid.matches(email)) {
                // Stored before the search starts so that render can reuse it when the
                // userExistsEvent reply arrives.
                mSearchedEmail = email
                viewModel.process(FirstStartAction.SearchUser(email))
            }
        }

        val facebookButton = view.findViewById<MaterialButton>(R.id.fragmentFirstStartFacebookButton)
        facebookButton.setOnClickListener {
            // The resulting authorization URI comes back as the navigateToExternalLoginProvider
            // event in render.
            viewModel.process(
                FirstStartAction.AuthorizeExternalLoginProvider(
                    ExternalLoginProvider.FACEBOOK
                )
            )
        }

        val googleButton = view.findViewById<MaterialButton>(R.id.fragmentFirstStartGoogleButton)
        googleButton.setOnClickListener {
            viewModel.process(
                FirstStartAction.AuthorizeExternalLoginProvider(
                    ExternalLoginProvider.GOOGLE
                )
            )
        }

        val rightsButton = view.findViewById<TextView>(R.id.fragmentFirstStartRightsButton)
        rightsButton.setOnClickListener {
            // Opens the data-usage page in a custom tab without going through the view model.
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(requireActivity(), Uri.parse(getString(R.string.link_data_usage)))
        }

        // The subscription ends at DESTROY_VIEW, so render never runs against a view that has been
        // torn down.
        viewModel
            .stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(this::render)
    }

    override fun onDestroyView() {
        // Dismissed here so that a dialog still showing does not outlive the fragment's view.
        mProgress.dismiss()
        super.onDestroyView()
    }

    override fun render(newState: FirstStartViewState) {
        // searchingUser is nullable, and null is treated like false, which hides the dialog.
        if (newState.searchingUser == true) {
            mProgress.show()
        } else {
            mProgress.hide()
        }

        // consume() yields the payload or null, and the block runs only when it yields a value.
        newState.userExistsEvent?.consume()?.let { exists ->
            if (exists) {
                // The target fragment lets this dialog's button choices reach the Listener methods
                // below.
                val dlg = GenericDialogFragment.create(null, getString(R.string.preregister_alert_account_exists))
                dlg.setTargetFragment(this@FirstStartFragment, RequestGoToLogin)
                dlg.show(parentFragmentManager, dlg.javaClass.name)
            } else {
                // The address that was searched is passed on; the field is read only when it is
                // not known.
                val email = mSearchedEmail ?: view!!.findViewById<EditText>(R.id.editTextRegister1Email).text!!.toString()
                // A classic registration carries only the email. The external-provider path adds
                // first and last names.
                val bundle = bundleOf(
                    "ArgsEmail" to email,
                    "ArgsRegistrationType" to RegistrationType.CLASSIC)

                ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.CreateAccount, NavigationItem.NavigationContext.Unknown, bundle)
            }
        }

        // Shows the error in an alert. A throwable without a localized message shows an empty
        // text.
        newState.searchingUserErrorEvent?.consume()?.run {
            showMessage(localizedMessage.orEmpty())
        }

        // The payload is the connectionUri from the view model, opened in a custom tab.
        newState.navigateToExternalLoginProvider?.consume()?.run {
            val customTabsIntent = CustomTabsIntent.Builder()
                .build()
            customTabsIntent.launchUrl(requireActivity(), this)
        }

        // The payload is the ciamUser. The first email and both names may be null and are passed
        // on as they are.
        newState.navigateToRegisterExternalLoginEvent?.consume()?.run {
            val bundle = bundleOf("ArgsEmail" to emails?.firstOrNull(),
                "ArgsFirstName" to userExtension?.firstName,
                "ArgsLastName" to userExtension?.lastName,
                "ArgsRegistrationType" to RegistrationType.EXTERNAL_PROVIDER)

            ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.CreateAccount, NavigationItem.NavigationContext.Unknown, bundle)
        }
    }


    /**
     * The view model turns the code into a ciamUser, which returns to render as
     * navigateToRegisterExternalLoginEvent.
     */
    override fun continueLoginExternalLoginProvider(authCode: String) {
        viewModel.process(FirstStartAction.PreloginExternalLoginProvider(authCode = authCode))
    }

    private fun showMessage(message: String) {
        val builder = QuickAlert(lifecycleActivity)
        builder.setMessage(message)
        builder.setNeutralButton(getString(android.R.string.ok), null)
        builder.show()
    }

    /**
     * The account-exists dialog is the only one here with this fragment as its target, so its
     * neutral button opens Connect.
     */
    override fun didSelectNeutralAction(payload: String?) {
        ActivityWelcome.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.Connect, NavigationItem.NavigationContext.Unknown)
    }

    /**
     * The negative and positive choices have no effect on this screen.
     */
    override fun didSelectNegativeAction(payload: String?) {
    }

    override fun didSelectPositiveAction(payload: String?) {
    }


    companion object {
        /**
         * The request code given to setTargetFragment for the account-exists dialog.
         */
        private const val RequestGoToLogin = 9000
    }
}
