/*
 * Hosts the welcome and sign-up screens and routes between them through a local broadcast loop.
 * navigateTo sends an action carrying an identifier, a context and optional params. The registered
 * receiver turns it back into a NavigationItem and hands it to the shared view model. The
 * subscription made in onCreate passes each item to show(), which either swaps the fragment in the
 * single container or starts another activity. The receiver must be registered before the first
 * navigateTo call and removed in onDestroy.
 */
package com.garrezo.neufmois.navigation.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.presentation.ExternalLoginProviderInterface
import com.garrezo.neufmois.account.presentation.FirstStartFragment
import com.garrezo.neufmois.account.presentation.LoginFragment
import com.garrezo.neufmois.account.presentation.RegisterBabyInfoFragment
import com.garrezo.neufmois.account.presentation.RegisterFragment
import com.garrezo.neufmois.account.presentation.RegisterOkActivity
import com.garrezo.neufmois.account.presentation.RegistrationType
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.ActivityMainViewModel
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.presentation.PresentationFragment
import com.garrezo.neufmois.app.presentation.WebViewFragment
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.util.unwrap

import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityWelcome : BaseAppCompatActivity() {

    /**
     * Koin resolves this view model lazily on first access. Its selectedNavigationItem is the one
     * channel between the broadcast receiver and show().
     */
    private val viewModel: ActivityMainViewModel by viewModel()

    companion object {
        const val ExtraNavigationId = "ExtraNavigationId"
        const val ExtraNavigationContext = "ExtraNavigationContext"
        const val ExtraNavigationParams = "ExtraNavigationParams"
        // Intent action that navigateTo sends and the receiver filters on; the three keys above
        // name its extras.
        const val ActionWelcomeNavigationEvent = "ActionWelcomeNavigationEvent"

        // Delivery goes through LocalBroadcastManager, so only receivers registered in this
        // process for the action see the event. sendBroadcast queues the event for the main thread
        // instead of delivering it during the call, and if no receiver is registered nothing is
        // delivered.
        @JvmStatic
        fun navigateTo(
            host: Context,
            navId: NavigationItem.NavigationItemIdentifier,
            navContext: NavigationItem.NavigationContext,
            params: Bundle? = null
        ) {
            val intent = Intent(ActionWelcomeNavigationEvent).apply {
                putExtra(ExtraNavigationId, navId)
                putExtra(ExtraNavigationContext, navContext)
                // When params are absent the extra is left out, and navigationItemFrom then reads
                // null for them.
                params?.let { putExtra(ExtraNavigationParams, it) }
            }
            LocalBroadcastManager.getInstance(host).sendBroadcast(intent)
        }


        // Rebuilds the item sent by navigateTo. It returns null for a null intent, or when the
        // identifier or context extra is missing or of another type. A missing params bundle still
        // gives an item, with null params. For example, an intent with only ExtraNavigationId set
        // yields null.
        @JvmStatic
        fun navigationItemFrom(intent: Intent?): NavigationItem? {
            val navId =
                intent?.getSerializableExtra(ExtraNavigationId) as? NavigationItem.NavigationItemIdentifier
                    ?: return null
            val navContext =
                intent.getSerializableExtra(ExtraNavigationContext) as? NavigationItem.NavigationContext
                    ?: return null
            val navParams = intent.getParcelableExtra<Bundle>(ExtraNavigationParams)
            return NavigationItem(
                navId,
                navContext,
                navParams
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // The toolbar starts hidden, which matches the None screen shown first; show() and
        // setToolbarVisibility change it later.
        findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.GONE
        // The toolbar's back button goes through the same back-stack logic as the system back key.
        findViewById<CustomActionBar>(R.id.welcome_toolbar).setBackClickListener { onBackPressed() }
        // Registered before navigateTo is called below, so the initial None event finds a receiver
        // when the queued broadcast is delivered.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                navigationBroadcastReceiver,
                IntentFilter(ActionWelcomeNavigationEvent)
            )


        // The subscription ends when the activity is destroyed. A recreated activity keeps the
        // screen restored with it, so the last navigation, which the view model hands on again,
        // is not shown once more.
        val restoredItem = if (savedInstanceState == null) null else viewModel.selectedNavigationItem.value
        viewModel.selectedNavigationItem
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
            .filter { it !== restoredItem }
            .unwrap()
            .subscribe {
                show(it)
            }

        // On a fresh start the None event puts FragmentWelcome on the back stack as its first
        // entry. After recreation the fragment manager has already restored the fragments, so only
        // the toolbar state is reapplied.
        if (savedInstanceState == null) {
            navigateTo(this, NavigationItem.NavigationItemIdentifier.None, NavigationItem.NavigationContext.Unknown)
        } else {
            setToolbarVisibility()
        }
    }

    override fun onDestroy() {
        // Removes the receiver added in onCreate. Without this, the process-wide
        // LocalBroadcastManager would keep a reference to this destroyed activity and keep
        // forwarding events to its view model.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationBroadcastReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A redirect carrying a "code" query parameter resumes the pending external login
        intent?.data?.getQueryParameter("code")?.let {
            // show() gives this tag to FirstStartFragment and LoginFragment. If no fragment has
            // the tag, or it does not implement the interface, the redirect is ignored.
            val fb = supportFragmentManager.findFragmentByTag(ExternalLoginProviderInterface::class.java.name)
            (fb as? ExternalLoginProviderInterface)?.continueLoginExternalLoginProvider(it)
        }
    }

    /**
     * Property initializers run at construction, so this receiver already exists when onCreate
     * registers it. When navigationItemFrom returns null for a malformed intent, that null is
     * still passed to call().
     */
    private val navigationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.selectedNavigationItem.call(navigationItemFrom(intent))
        }
    }

    /**
     * Each fragment branch replaces the single container and pushes a back-stack entry, so back
     * returns to the previous screen. Today and RegisterOk instead start another activity and
     * finish this one. A return inside a branch leaves the begun transaction uncommitted, so the
     * current screen stays.
     */
    private fun show(navItem: NavigationItem) {
        if (navItem.navigationContext == NavigationItem.NavigationContext.LeftMenu) {
            // Flag 0 pops every entry above the one named after FragmentWelcome and keeps that
            // entry, so a left-menu navigation starts again from the welcome screen. Example: a
            // stack of None, Connect, CreateAccount shrinks to None before the new fragment is
            // added.
            supportFragmentManager.popBackStackImmediate(FragmentWelcome::class.java.name, 0)
        }
        with(supportFragmentManager.beginTransaction()) {
            when (navItem.navId) {
                // Tagged with the interface name so that onNewIntent can find this fragment and
                // resume an external login.
                NavigationItem.NavigationItemIdentifier.FirstStart -> {
                    replace(
                        R.id.welcome_container,
                        FirstStartFragment(),
                        ExternalLoginProviderInterface::class.java.name
                    )
                        .addToBackStack(null)
                        .commit()
                    findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.VISIBLE
                }

                NavigationItem.NavigationItemIdentifier.Application -> {
                    setCustomAnimations(R.anim.background_in, R.anim.background_out)
                        .replace(R.id.welcome_container, PresentationFragment())
                        .addToBackStack(null)
                        .commit()
                }

                // The entry is named so the LeftMenu pop above can find it. Being the first entry,
                // it is the one onBackPressed refuses to pop.
                NavigationItem.NavigationItemIdentifier.None -> {
                    setCustomAnimations(R.anim.background_in, R.anim.background_out)
                        .replace(R.id.welcome_container, FragmentWelcome())
                        .addToBackStack(FragmentWelcome::class.java.name)
                        .commit()
                    findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.GONE
                }

                // Uses the same tag as FirstStart so that onNewIntent reaches the login screen
                // too.
                NavigationItem.NavigationItemIdentifier.Connect -> {
                    replace(
                        R.id.welcome_container,
                        LoginFragment(),
                        ExternalLoginProviderInterface::class.java.name
                    )
                        .addToBackStack(null)
                        .commit()
                    findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.VISIBLE
                }


                NavigationItem.NavigationItemIdentifier.CreateAccount -> {
                    // Email and names may be null and are passed on as null. Only a missing or
                    // non-RegistrationType value makes show() return without changing the screen.
                    val email = navItem.params?.getString("ArgsEmail")
                    val firstName = navItem.params?.getString("ArgsFirstName")
                    val lastName = navItem.params?.getString("ArgsLastName")
                    val registrationType =
                        navItem.params?.getSerializable("ArgsRegistrationType") as? RegistrationType
                            ?: return
                    replace(
                        R.id.welcome_container,
                        RegisterFragment.create(
                            email,
                            firstName,
                            lastName, registrationType
                        )
                    )
                        .addToBackStack(null)
                        .commit()
                    findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.VISIBLE
                }

                NavigationItem.NavigationItemIdentifier.PrivacyPolicy -> {
                    setCustomAnimations(R.anim.background_in, R.anim.background_out)
                        .replace(
                            R.id.welcome_container,
                            WebViewFragment.newInstanceForLocalHtml("privacy_policy.html")
                        )
                        .addToBackStack(null)
                        .commit()
                    findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.GONE
                }

                // Hands over to ActivityMain's Today screen and finishes, which removes this
                // activity from the task.
                NavigationItem.NavigationItemIdentifier.Today -> {
                    startActivity(
                        ActivityMain.createIntent(
                            this@ActivityWelcome,
                            NavigationItem.NavigationItemIdentifier.Today,
                            NavigationItem.NavigationContext.Unknown
                        )
                    )
                    finish()

                }


                // All five params are required. Any one that is missing, or a registration type of
                // another class, returns before replace, so nothing is shown.
                NavigationItem.NavigationItemIdentifier.RegisterBabyInfo -> {
                    val firstName =
                        navItem.params?.getString("ArgsFirstName")
                            ?: return
                    val lastName =
                        navItem.params?.getString("ArgsLastName")
                            ?: return
                    val email =
                        navItem.params?.getString("ArgsEmail")
                            ?: return
                    val password =
                        navItem.params?.getString("ArgsPassword")
                            ?: return
                    val registrationType =
                        navItem.params?.getSerializable("ArgsRegistrationType") as? RegistrationType
                            ?: return
                    replace(
                        R.id.welcome_container,
                        RegisterBabyInfoFragment.create(
                            firstName,
                            lastName, email, password, registrationType
                        )
                    )
                        .addToBackStack(null)
                        .commit()
                    findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.VISIBLE
                }

                // Registration ends in its own activity, and the welcome flow finishes behind it.
                NavigationItem.NavigationItemIdentifier.RegisterOk -> {
                    startActivity(Intent(this@ActivityWelcome, RegisterOkActivity::class.java))
                    finish()
                }

                else -> {}
            }

        }


    }

    override fun onBackPressed() {
        // A count of one means only the first screen is left, so finishing here keeps the
        // container from being emptied. Example: None then Connect gives two entries. The first
        // back pops to the welcome screen and hides the toolbar; the second back finishes.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            return
        }
        supportFragmentManager.popBackStackImmediate()
        setToolbarVisibility()
    }

    /**
     * Toolbar visibility follows the type of the fragment shown, after a pop or a recreation, as
     * show() set it for that screen.
     */
    private fun setToolbarVisibility() {
        // Only the first fragment listed by the manager is checked. The welcome and presentation
        // screens hide the toolbar, and every other type shows it.
        if(supportFragmentManager.fragments.first() is FragmentWelcome || supportFragmentManager.fragments.first() is PresentationFragment) {
            findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.GONE
        }  else {
            findViewById<CustomActionBar>(R.id.welcome_toolbar).visibility = View.VISIBLE
        }
    }
}
