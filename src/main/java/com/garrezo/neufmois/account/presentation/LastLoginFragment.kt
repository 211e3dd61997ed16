/*
 * Shows a prompt to log in again with the external provider passed in the fragment's arguments.
 * Only that provider's button is visible, and the subtitle names the provider. create stores the
 * provider in the argument bundle, and onViewCreated reads it back. Tapping the button pops the
 * back stack and then reports the provider to a Listener, taken from the field set in
 * setTargetFragment or else from the target fragment. Two text links open the privacy policy
 * screen and a data-usage page in a custom tab.
 */
package com.garrezo.neufmois.account.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.base.util.BundleDelegate
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.android.material.button.MaterialButton

class LastLoginFragment : Fragment() {
    private var listener: Listener? = null

    companion object {
        /**
         * This Bundle extension property reads and writes the provider through
         * BundleDelegate.Serializable, and being private it is used only by create and
         * onViewCreated.
         */
        private var Bundle.provider: ExternalLoginProvider by BundleDelegate.Serializable()

        fun create(provider: ExternalLoginProvider) =
            LastLoginFragment().apply {
                arguments = Bundle().also {
                    it.provider = provider
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_last_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the view keeps its layout defaults and no click listeners are
        // attached.
        val args = arguments ?: return
        val provider = args.provider
        val facebookLoginButton =
            requireView().findViewById<MaterialButton>(R.id.fragmentLastLoginFacebookButton)
        facebookLoginButton.visibility =
            if (provider == ExternalLoginProvider.FACEBOOK) View.VISIBLE else View.GONE

        val googleLoginButton =
            requireView().findViewById<MaterialButton>(R.id.fragmentLastLoginGoogleButton)
        googleLoginButton.visibility =
            if (provider == ExternalLoginProvider.GOOGLE) View.VISIBLE else View.GONE

        listOf(facebookLoginButton, googleLoginButton).forEach { button ->
            button.setOnClickListener {
                // The listener is resolved before the synchronous pop, so the provider is reported
                // only after the back stack has already been popped.
                val target = listener ?: targetFragment as? Listener
                parentFragmentManager.popBackStackImmediate()
                target?.selectedProviderLogin(provider)
            }
        }

        val subtitle = requireView().findViewById<TextView>(R.id.fragmentLastLoginSubtitle)
        // This when has no else branch, so it compiles only while it covers every provider; adding
        // a provider needs a new branch here.
        val providerName = when (provider) {
            ExternalLoginProvider.FACEBOOK -> "Facebook"
            ExternalLoginProvider.GOOGLE -> "Google"
        }
        subtitle.text = getString(R.string.last_login_subtitle, providerName)

        requireView().findViewById<TextView>(R.id.fragmentLastLoginCnilButton)
            .setOnClickListener {
            ActivityWelcome.navigateTo(
                requireActivity(),
                NavigationItem.NavigationItemIdentifier.PrivacyPolicy,
                NavigationItem.NavigationContext.Unknown
            )
            }

        requireView().findViewById<TextView>(R.id.fragmentLastLoginRightsButton)
            .setOnClickListener {
                CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(
                        requireActivity(),
                        Uri.parse(getString(R.string.link_data_usage))
                    )
            }
    }

    override fun setTargetFragment(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragment(fragment, requestCode)
        // A target that does not implement Listener leaves this field null, so clicks then fall
        // back to casting targetFragment.
        listener = fragment as? Listener
    }

    interface Listener {
        fun selectedProviderLogin(provider: ExternalLoginProvider)
    }
}
