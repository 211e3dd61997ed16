/*
 * Drives the account flows end to end under Robolectric: first-start email check, sign-up, login
 * by password or social provider, password recovery, profile edits, logout and delete. Most tests
 * begin with start, which builds ActivityWelcome and taps one of its buttons, and fills the shared
 * started controller that welcome reads. After that, screen waits until the welcome container
 * holds the wanted fragment type, dialog and pickDate drive shown dialogs, and nextStarted
 * captures the next launched intent. The myAccount tests instead reach MyAccountFragment through
 * the splash and ActivityMain, and store that activity in main. Accounts come from AppRule's
 * signUp, and the repository is resolved from Koin's global context.
 */
package com.garrezo.neufmois.account

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.account.presentation.FirstStartFragment
import com.garrezo.neufmois.account.presentation.LastLoginFragment
import com.garrezo.neufmois.account.presentation.LoginFragment
import com.garrezo.neufmois.account.presentation.RegisterBabyInfoFragment
import com.garrezo.neufmois.account.presentation.RegisterFragment
import com.garrezo.neufmois.account.presentation.RegisterOkActivity
import com.garrezo.neufmois.app.api.ExternalLoginProvider
import com.garrezo.neufmois.app.api.RcuService
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.presentation.MyAccountFragment
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.app.data.Storage
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.ActivitySplashscreen
import com.garrezo.neufmois.app.presentation.GarrezoEditText
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.garrezo.neufmois.navigation.presentation.FragmentWelcome
import com.urbanairship.UAirship
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val app = AppRule()

    /**
     * Set by start; welcome and every helper that reads it throw
     * UninitializedPropertyAccessException if start has not run first.
     */
    private lateinit var started: ActivityController<ActivityWelcome>
    private val welcome get() = started.get()
    /**
     * Resolved from Koin's global context on each access, so it reflects whatever context is
     * current when read.
     */
    private val repo get() = GlobalContext.get().get<UserRepository>()

    /** The app's welcome screen, then a tap on one of its buttons. */
    private fun start(button: Int) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // welcome fragment has a view before the click.
        started = Robolectric.buildActivity(ActivityWelcome::class.java).setup()
        screen<FragmentWelcome>().click(button)
    }

    /**
     * The reified type lets the `is F` check run at runtime. The fragment is looked up once inside
     * the wait and again for the cast, so the cast fails if the container changed in between.
     */
    private inline fun <reified F : Fragment> screen(): F {
        idleUntil { welcome.supportFragmentManager.findFragmentById(R.id.welcome_container) is F }
        return welcome.supportFragmentManager.findFragmentById(R.id.welcome_container) as F
    }

    /**
     * Both helpers go through requireView, which throws IllegalStateException when the fragment
     * has no view yet.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** The last dialog on screen, once one shows [text]. */
    private fun dialog(text: String): Dialog {
        // A dialog matches while it is showing and any TextView in its window holds text as a
        // substring. Of several matches the last in ShadowDialog's shown list is returned, the
        // most recently shown one. window!! throws for a dialog without a window.
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }
    }

    /**
     * Depth-first walk collecting every TextView's text; buttons and edit texts extend TextView,
     * so they count too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The date picker once it shows: picks [yearsFromNow] years from today (none: the default) and confirms. */
    private fun pickDate(yearsFromNow: Int? = null) {
        // Month 0 and day 10 are fixed, so only the year moves. Worked example: in year Y,
        // yearsFromNow = -1 sets 10 January of Y-1, and 1 sets 10 January of Y+1.
        idleUntil { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        if (yearsFromNow != null) picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + yearsFromNow, 0, 10)
        // Confirming with the positive button is what delivers the picked date. The wait after it
        // keeps the next step from running while the picker is still open.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !picker.isShowing }
    }

    /**
     * Compares whole TextView texts with the resource string, unlike dialog, which matches
     * substrings.
     */
    private fun shows(text: Int) = texts(welcome.window.decorView).contains(welcome.getString(text))

    private fun nextStarted(activity: Activity = welcome): Intent {
        var intent: Intent? = null
        // The intent is captured inside the predicate because nextStartedActivity removes it from
        // Robolectric's queue, so a second read would miss it.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Opens login from the welcome screen, fills email and password and taps validate; what
     * follows is left to the caller to assert.
     */
    private fun login(email: String, password: String) {
        start(R.id.fragmentWelcomeButtonLogin)
        screen<LoginFragment>().apply { type(R.id.editTextLoginEmail, email); type(R.id.editTextLoginPassword, password) }
            .click(R.id.connect_btn_validate)
    }

    @Test
    fun firstStartRefusesAnInvalidEmailSendsAKnownOneToLoginAndANewOneToSignUp() {
        app.signUp("known@example.com")
        repo.disconnectUser()
        start(R.id.fragmentWelcomeButtonSignup)
        val firstStart = screen<FirstStartFragment>()
        // Free text that is not an address gets the general form error on the field itself.
        firstStart.type(R.id.editTextRegister1Email, "Not an email")
        firstStart.click(R.id.fragmentFirstStartButtonSignup)
        assertEquals(welcome.getString(R.string.general_error_form),
            firstStart.requireView().findViewById<EditText>(R.id.editTextRegister1Email).error)
        // A known address raises the account-exists alert, whose neutral button leads to login.
        // Back returns to first start, where a new address goes on to registration.
        firstStart.type(R.id.editTextRegister1Email, "known@example.com")
        firstStart.click(R.id.fragmentFirstStartButtonSignup)
        (dialog(welcome.getString(R.string.preregister_alert_account_exists)) as AlertDialog)
            .getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        screen<LoginFragment>()
        welcome.onBackPressed()
        screen<FirstStartFragment>().apply { type(R.id.editTextRegister1Email, "new@example.com") }.click(R.id.fragmentFirstStartButtonSignup)
        screen<RegisterFragment>()
    }

    @Test
    fun signUpTakesNamesPasswordBabyAndNewsletterThenOpensToday() {
        start(R.id.fragmentWelcomeButtonSignup)
        screen<FirstStartFragment>().apply { type(R.id.editTextRegister1Email, "lea@example.com") }.click(R.id.fragmentFirstStartButtonSignup)
        val register = screen<RegisterFragment>()
        register.type(R.id.editTextRegister1Firstname, "Léa")
        register.type(R.id.editTextRegister1Lastname, "Petit")
        // The five-letter password "short" is refused with the invalid-password dialog; "secret1"
        // then passes.
        register.type(R.id.editTextRegister1Password, "short")
        register.click(R.id.register1_btn_validate)
        dialog(welcome.getString(R.string.general_invalid_password)).dismiss()
        register.type(R.id.editTextRegister1Password, "secret1")
        register.click(R.id.register1_btn_validate)

        val baby = screen<RegisterBabyInfoFragment>()
        baby.click(R.id.textViewCreateAccountDate)
        // A date one year back shows the baby group, as the assertion checks, before the name and
        // gender are filled in.
        pickDate(-1)
        assertEquals(View.VISIBLE, baby.requireView().findViewById<View>(R.id.fragmentRegisterGroupBaby).visibility)
        baby.type(R.id.editTextRegister1BabyName, "Jules")
        baby.click(R.id.register1_btn_boy)
        baby.click(R.id.fragmentFirstStartButtonSignup)

        // Robolectric does not launch started activities itself, so the intent from the baby step
        // is replayed into a new RegisterOkActivity.
        val ok = Robolectric.buildActivity(RegisterOkActivity::class.java, nextStarted()).setup().get()
        ok.findViewById<View>(R.id.register2_btn_validate).performClick()
        // Validating before the optin is accepted shows the advice dialog. Once the accept button
        // is activated, a second validate finishes the activity and starts ActivityMain.
        dialog(ok.getString(R.string.register2_accept_advice_invalid)).dismiss()
        ok.findViewById<View>(R.id.buttonAccountCreation3AcceptOptin).performClick()
        idleUntil { ok.findViewById<View>(R.id.buttonAccountCreation3AcceptOptin).isActivated }
        ok.findViewById<View>(R.id.register2_btn_validate).performClick()
        idleUntil { ok.isFinishing }
        assertEquals(ActivityMain::class.java.name, nextStarted(ok).component!!.className)
        // toBlocking().value() waits for the single result, so the checks read the stored profile.
        val user = repo.getUser().toBlocking().value()
        assertEquals(listOf("Léa", "Petit", "Jules"), listOf(user.firstName, user.lastName, user.babyName))
        assertEquals(OptinType.True, user.optInMail)
        // The first name also reaches the external-provider profile and the push channel attribute
        // prenom_ma.
        assertEquals("Léa", repo.getUserForExternalLoginProvider().toBlocking().value().userExtension.firstName)
        assertEquals("Léa", UAirship.shared().channel.attributes["prenom_ma"])
    }

    @Test
    fun loginWithEmailAndPasswordOpensToday() {
        app.signUp()
        repo.disconnectUser()
        login("marie@example.com", "secret1")
        assertEquals(ActivityMain::class.java.name, nextStarted().component!!.className)
        assertEquals("Marie", repo.user.value.firstName)
    }

    @Test
    fun loginWithAWrongPasswordShowsTheSignInError() {
        app.signUp()
        repo.disconnectUser()
        login("marie@example.com", "wrong")
        dialog(welcome.getString(R.string.ciam_error_authentication))
        // No activity started, so the user stays on the welcome screen.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun loginOfASignInUserWithoutProfileLeadsBackToFirstStart() {
        app.signUp()
        // Removes the profile through RcuService before signing out, so the later login meets
        // credentials with no profile behind them.
        GlobalContext.get().get<RcuService>().deleteUser().toBlocking().value()
        repo.disconnectUser()
        login("marie@example.com", "secret1")
        (dialog(welcome.getString(R.string.garrezo_error_rcu_signup)) as AlertDialog)
            .getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        screen<FirstStartFragment>()
        // After the alert's neutral button, no profile can be found for the address.
        assertEquals(0, repo.searchUser("marie@example.com").toBlocking().value().totalResults)
    }

    @Test
    fun forgotPasswordMailsALocalAccountTellsAnUnknownOneAndSendsASocialOneToItsProviderAlsoAfterRecreation() {
        app.signUp()
        repo.disconnectUser()
        start(R.id.fragmentWelcomeButtonLogin)
        // Opens the forgot-password dialog from the login screen, types into the first EditText
        // found in its view tree and confirms.
        fun recover(email: String) {
            screen<LoginFragment>().click(R.id.connect_btn_forgot_password)
            val dialog = dialog("Mot de passe oublié ?") as AlertDialog
            findEditText(dialog.window!!.decorView)!!.setText(email)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        recover("marie@example.com")
        idleUntil { shows(R.string.reset_password_success) }
        // app.servers.signIn lists the recovery mails it received: exactly one, to the local
        // account.
        assertEquals(listOf("marie@example.com"), app.servers.signIn.recoveryMails())
        recover("nobody@example.com")
        idleUntil { shows(R.string.reset_password_account_nonexistent) }

        browse(repo.authorizeExternalLoginProvider(ExternalLoginProvider.GOOGLE).toBlocking().value().toNullable()!!, "paul@example.com")
        recover("paul@example.com")
        screen<LastLoginFragment>()
        // recreate() rebuilds the activity; the last-login screen and its Google subtitle must
        // come back with it.
        started.recreate()
        val last = screen<LastLoginFragment>()
        assertEquals(welcome.getString(R.string.last_login_subtitle, "Google"),
            last.requireView().findViewById<TextView>(R.id.fragmentLastLoginSubtitle).text.toString())
        last.click(R.id.fragmentLastLoginGoogleButton)
        // The Google button opens a sign-in page whose URI carries idp=Google.
        assertTrue(nextStarted().data.toString().contains("idp=Google"))
    }

    /**
     * Depth-first search returning the first EditText in the tree, or null when there is none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Taps a provider button, then does what the browser would: opens the commonauth page the Custom Tab got,
     * answers what the provider tells, and hands the redirect back to ActivityWelcome.
     */
    private fun socialSignIn(button: Int, email: String, screen: Fragment) {
        screen.click(button)
        // The provider button starts an intent whose data is the sign-in page. The redirect that
        // browse gets back is delivered to the running ActivityWelcome as a new VIEW intent.
        started.newIntent(Intent(Intent.ACTION_VIEW, browse(nextStarted().data!!, email)))
    }

    /** The sign-in page as a browser meets it, given what the provider tells: the redirect it ends on. */
    private fun browse(page: Uri, email: String): Uri {
        // Adds email, firstname and lastname as query parameters to the page address; the redirect
        // the server answers with depends on them.
        val answer = page.buildUpon().appendQueryParameter("email", email)
            .appendQueryParameter("firstname", "Paul").appendQueryParameter("lastname", "Durand").build()
        val connection = URL(answer.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the response's own Location header is read. Uri.parse
        // throws if that header is missing.
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location"))
    }

    @Test
    fun socialLoginContinuesSignUpFromFirstStartAndSignsInFromLogin() {
        start(R.id.fragmentWelcomeButtonSignup)
        // The Facebook result continues sign-up with the address filled in and the password field
        // gone.
        socialSignIn(R.id.fragmentFirstStartFacebookButton, "paul@example.com", screen<FirstStartFragment>())
        val register = screen<RegisterFragment>()
        assertEquals("paul@example.com", register.requireView().findViewById<EditText>(R.id.editTextRegister1Email).text.toString())
        assertEquals(View.GONE, register.requireView().findViewById<View>(R.id.editTextRegister1Password).visibility)
        register.click(R.id.register1_btn_validate)
        val baby = screen<RegisterBabyInfoFragment>()
        baby.click(R.id.textViewCreateAccountDate)
        // With no argument the picker's default date is confirmed unchanged.
        pickDate()
        baby.click(R.id.fragmentFirstStartButtonSignup)
        assertEquals(RegisterOkActivity::class.java.name, nextStarted().component!!.className)
        repo.disconnectUser()

        start(R.id.fragmentWelcomeButtonLogin)
        // The same social account, once signed out, now signs in from the login screen and opens
        // ActivityMain.
        socialSignIn(R.id.fragmentLoginFacebookButton, "paul@example.com", screen<LoginFragment>())
        assertEquals(ActivityMain::class.java.name, nextStarted().component!!.className)
        assertEquals("Paul", repo.user.value.firstName)
    }

    /** A signed-in user's start: the splash (consent accepted) opens the main screen, whose menu opens my account. */
    private fun myAccount(navId: NavigationItem.NavigationItemIdentifier = NavigationItem.NavigationItemIdentifier.MyAccount): MyAccountFragment {
        // Signs up, accepts the splash consent alert, replays the intent the splash started into
        // ActivityMain and navigates to navId. It sets main, which confirm and the tests use
        // afterwards.
        app.signUp()
        val splash = Robolectric.buildActivity(ActivitySplashscreen::class.java).setup().get()
        (dialog(splash.getString(R.string.consent_alert_message)) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        main = Robolectric.buildActivity(ActivityMain::class.java, nextStarted(splash)).setup().get()
        ActivityMain.navigateTo(main, navId, NavigationItem.NavigationContext.Unknown)
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.main_container) is MyAccountFragment }
        return main.supportFragmentManager.findFragmentById(R.id.main_container) as MyAccountFragment
    }

    /**
     * Set only by myAccount; confirm throws if it runs before myAccount.
     */
    private lateinit var main: ActivityMain

    /**
     * Taps the positive button of the alert that shows the given string resource.
     */
    private fun confirm(text: Int) = (dialog(main.getString(text)) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun myAccountShowsTheProfileAndSavesEachValidatedEdit() {
        val account = myAccount()
        idleUntil { account.requireView().findViewById<EditText>(R.id.fragmentProfileFirstname).text.toString() == "Marie" }
        account.type(R.id.fragmentProfileFirstname, "Marion")
        account.type(R.id.fragmentProfilePostalCode, "75001")
        account.type(R.id.fragmentProfileCity, "Paris")
        // The phone "06 12" is refused with the form error on its field; "0612345678" passes.
        account.type(R.id.fragmentProfilePhone, "06 12")
        account.click(R.id.fragmentProfileButtonSave)
        assertEquals(main.getString(R.string.general_error_form), account.requireView().findViewById<EditText>(R.id.fragmentProfilePhone).error)
        account.type(R.id.fragmentProfilePhone, "0612345678")
        // Set through GarrezoEditText's own text property, not the type helper, which looks the
        // view up as an EditText.
        account.requireView().findViewById<GarrezoEditText>(R.id.fragmentProfileBabyName).text = "Jules"
        account.click(R.id.fragmentProfileButtonBoy)
        account.click(R.id.fragmentProfileButtonAcceptNewsletter)
        account.click(R.id.fragmentProfileDeliveryDate)
        pickDate(1)
        // Waits until the view model holds a due date later than now, so the year picked by
        // pickDate(1) is in state before saving.
        idleUntil { account.viewModel.currentState().dueDate!!.after(Date()) }
        account.click(R.id.fragmentProfileButtonSave)
        dialog(main.getString(R.string.general_update_success))
        val user = repo.getUser().toBlocking().value()
        assertEquals(listOf("Marion", "75001", "Paris", "0612345678", "Jules", User.Gender.Male, OptinType.True),
            listOf(user.firstName, user.postalCode, user.city, user.phoneNumber, user.babyName, user.babyGender, user.optInMail))
        // The saved birth year is next year: in year Y, pickDate(1) chose 10 January of Y+1.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.getInstance().apply { time = user.babyDateOfBirth!! }.get(Calendar.YEAR))
        assertEquals("Marion", repo.getUserForExternalLoginProvider().toBlocking().value().userExtension.firstName)
    }

    @Test
    fun logoutConfirmedOpensTheWelcomeScreenSignedOut() {
        myAccount().click(R.id.fragmentProfileButtonLogout)
        confirm(R.string.account_confirm_disconnect)
        assertEquals(ActivityWelcome::class.java.name, nextStarted(main).component!!.className)
        // The signed-out user is awaited rather than checked at once; the RCU token in Storage
        // must be gone too.
        idleUntil { repo.user.value == null }
        assertNull(GlobalContext.get().get<Storage>().rcuToken)
    }

    @Test
    fun deleteConfirmedRemovesTheAccountThenOpensTheWelcomeScreen() {
        myAccount().click(R.id.fragmentProfileButtonDeleteAccount)
        confirm(R.string.account_confirm_delete)
        assertEquals(ActivityWelcome::class.java.name, nextStarted(main).component!!.className)
        // After the delete is confirmed, the user is null and a search for the address finds
        // nothing.
        assertNull(repo.user.value)
        assertEquals(0, repo.searchUser("marie@example.com").toBlocking().value().totalResults)
    }
}
