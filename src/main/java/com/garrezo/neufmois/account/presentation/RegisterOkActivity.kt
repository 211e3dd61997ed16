/*
 * Runs the screen after account creation where the user chooses whether to accept mail opt-in
 * before going on. onCreate wires the click listeners, subscribes render to the view model's state
 * stream until destroy, then sends LoadUser. The opt-in buttons send ChangeOptInMail and validate
 * sends UpdateUser built from the current state. render mirrors the choice on both buttons, shows
 * loading, and on the navigation event opens the main screen on Today and closes this one.
 */
package com.garrezo.neufmois.account.presentation

import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.domain.MyAccountAction
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterOkActivity : BaseAppCompatActivity(), PresenterType<RegisterOkActivityViewModel, RegisterOkActivityViewState> {

  override val viewModel by viewModel<RegisterOkActivityViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_register_ok)

    configureActions()
    findViewById<CustomActionBar>(R.id.register_ok_toolbar).setMenuButtonsVisible(false)

    // The privacy policy opens through ActivityWelcome with the Unknown navigation context.
    findViewById<TextView>(R.id.fragmentRegisterCnilButton).setOnClickListener {
      ActivityWelcome.navigateTo(this,
        NavigationItem.NavigationItemIdentifier.PrivacyPolicy,
        NavigationItem.NavigationContext.Unknown)
    }
    findViewById<TextView>(R.id.fragmentRegisterRightsButton).setOnClickListener {
      // Opens the data-usage link from string resources in a Custom Tab.
      val customTabsIntent = CustomTabsIntent.Builder().build()
      customTabsIntent.launchUrl(this, Uri.parse(getString(R.string.link_data_usage)))
    }

    // takeUntil ends the subscription at DESTROY, so render is not called on a destroyed activity.
    viewModel.stateStream()
      .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
      .subscribe(this::render)

    // Loading the user fills babyId, dueDate and the stored opt-in, which validate later sends
    // back.
    viewModel.process(MyAccountAction.LoadUser)
  }

  private fun configureActions() {
    findViewById<MaterialButton>(R.id.buttonAccountCreation3AcceptOptin).setOnClickListener {
      viewModel.process(MyAccountAction.ChangeOptInMail(OptinType.True))
    }
    findViewById<MaterialButton>(R.id.buttonAccountCreation3RefuseOptin).setOnClickListener {
      viewModel.process(MyAccountAction.ChangeOptInMail(OptinType.False))
    }
    findViewById<MaterialButton>(R.id.register2_btn_validate).setOnClickListener {
      val state = viewModel.currentState()
      // Validation needs an explicit choice: Unknown, the default and the value for a user with no
      // opt-in, shows the advice message instead.
      if (state != null && state.selectedOptinType != OptinType.Unknown) {
        // Only babyId, dueDate and the opt-in are passed; every other argument is null.
        viewModel.process(MyAccountAction.UpdateUser(null, null, null, state.babyId, state.dueDate,
                                                     null, null, null, null, null, state.selectedOptinType))
      } else {
        showMessage(getString(R.string.register2_accept_advice_invalid))
      }
    }
  }

  override fun render(newState: RegisterOkActivityViewState) {
    // The activated button marks the current choice; with Unknown neither is activated.
    findViewById<MaterialButton>(R.id.buttonAccountCreation3AcceptOptin).isActivated = (newState.selectedOptinType == OptinType.True)
    findViewById<MaterialButton>(R.id.buttonAccountCreation3RefuseOptin).isActivated = (newState.selectedOptinType == OptinType.False)

    setLoading(newState.loading)

    // Navigation runs only when the event is present and consume() returns non-null; finish() then
    // removes this screen from the back stack.
    newState.goToMainNavEvent?.consume()?.let {
      startActivity(ActivityMain.createIntent(this, NavigationItem.NavigationItemIdentifier.Today, NavigationItem.NavigationContext.Signup))
      finish()
    }
  }

  private fun showMessage(message: String) {
    QuickAlert(this).apply {
      setMessage(message)
      setNeutralButton(getString(android.R.string.ok), null)
      show()
    }
  }

  /**
   * With no super call, the default back handling never runs.
   */
  override fun onBackPressed() {
    // On ne peut pas revenir en arrière sur cet écran

  }
}
