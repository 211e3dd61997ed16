/*
 * Shows the user's account form, checks each field as it is typed, and turns taps and edits into
 * MyAccountAction values passed to viewModel.process. The screen is redrawn from the view model's
 * state stream in render. onViewCreated subscribes to that stream before it sends LoadUser, so the
 * loaded user reaches render. Saving reads the typed fields from the widgets, but takes due date,
 * gender, baby id and opt-in from viewModel.currentState(). One-off results such as the loaded
 * user, errors, success and the post-delete navigation are read in render through consume().
 */
package com.garrezo.neufmois.account.presentation

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.view.get

import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.domain.MyAccountAction
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.DatePickerFragment
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.BackgroundDrawableSpan
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RegularExpression
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.app.util.getFullDate
import com.garrezo.neufmois.app.util.hideKeyboard
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.util.getLocalizedMessage
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding.view.clicks

import java.util.Date

import kotlinx.android.synthetic.main.fragment_account.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import rx.Observable

/**
 * Besides the form, this fragment is the DatePickerFragment callback target, and its dateChanged
 * feeds the chosen date back to the view model.
 */
class MyAccountFragment : BaseFragment(),
    PresenterType<MyAccountViewModel, MyAccountViewState>,
    DatePickerFragment.DateChangeListener {
    /**
     * Resolved through Koin's viewModel() delegate, so the instance is tied to this fragment's
     * view model store and not created per view.
     */
    override val viewModel: MyAccountViewModel by viewModel()

    override val layoutReference = R.layout.fragment_account

    /**
     * The order matters: the state subscription is made before LoadUser is sent at the end, and
     * the listeners are wired before any state can arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The baby name is a compound view whose inner field carries the error; a null Editable is
        // matched as an empty string against the optional-name pattern.
        fragmentProfileBabyName.field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").also {
                    if (!RegularExpression.nameValidOptional.matches(it))
                        fragmentProfileBabyName.field.error =
                            getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        // First and last names use the required pattern, unlike the optional one used for baby
        // name and city.
        fragmentProfileFirstname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").also {
                    if (!RegularExpression.nameValidRequired.matches(it))
                        fragmentProfileFirstname.error =
                            getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        fragmentProfileLastname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").also {
                    if (!RegularExpression.nameValidRequired.matches(it))
                        fragmentProfileLastname.error =
                            getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        // The postal code gets its own pattern; a failed match only marks the field, and
        // updateUser repeats the same check before sending.
        fragmentProfilePostalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").also {
                    if (!RegularExpression.postCodeValid.matches(it))
                        fragmentProfilePostalCode.error =
                            getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        fragmentProfileCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").also {
                    if (!RegularExpression.nameValidOptional.matches(it))
                        fragmentProfileCity.error =
                            getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        // The phone uses the phone pattern, which updateUser also checks before a save.
        fragmentProfilePhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (s?.toString() ?: "").also {
                    if (!RegularExpression.phoneValid.matches(it))
                        fragmentProfilePhone.error =
                            getString(R.string.general_error_form)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        // The as? cast gives null when the argument is missing or of another type, so only an
        // explicit NEWSLETTER request scrolls to the newsletter section.
        val accountDirectionType = arguments?.getSerializable(accountDirectionTypeArg) as? AccountDirectionType
        if (accountDirectionType == AccountDirectionType.NEWSLETTER) {
            focusOnView()
        }

        // takeUntil ends the subscription at DESTROY_VIEW, so render does not run against
        // synthetic view references after the view is gone.
        viewModel.stateStream().takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(this::render)
        configureTexts()
        setActions()

        // Measured widths are still zero when onViewCreated runs, so the halving waits for the
        // first layout pass; the listener removes itself and runs once.
        fragmentProfileLayoutContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                fragmentProfileLayoutContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // For example, a 640 px toggle group gives 320 px each to Logout and Save.
                val width =
                    fragmentProfileToggleGroupLastAction.measuredWidth / 2
                fragmentProfileButtonLogout.setWidth(width)
                fragmentProfileButtonSave.setWidth(width)
                fragmentProfileLayoutContainer.requestLayout()
            }
        })

        // androidx get(1) takes the second child of the baby name view; the as? cast yields null
        // if it is not an EditText, which the it?. call below skips.
        listOf(
            fragmentProfileBabyName[1] as? EditText,
            fragmentProfileFirstname,
            fragmentProfileLastname,
            fragmentProfileEmail,
            fragmentProfilePostalCode,
            fragmentProfileCity,
            fragmentProfilePhone
        ).forEach {
            // On Done, focus moves to the container and the keyboard hides; returning false leaves
            // the event to the default editor handling.
            it?.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragmentProfileLayoutContainer.requestFocus()
                    requireView().hideKeyboard()
                }
                false
            }
        }

        //Button listeners
        Observable.merge(
            fragmentProfileButtonGirl.clicks().map { User.Gender.Female },
            fragmentProfileButtonBoy.clicks().map { User.Gender.Male },
            fragmentProfileButtonSurprise.clicks().map { User.Gender.Surprise }
        ).takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .map {
                // Each gender button click becomes a ChangeGender action; the checked state shown
                // is then set by render from the resulting state.
                MyAccountAction.ChangeGender(it)
            }.subscribe {
            viewModel.process(it)
        }

        // Accept and refuse map to OptinType.True and False; the Unknown value only appears as a
        // default in updateUser.
        Observable.merge(
            fragmentProfileButtonAcceptNewsletter.clicks().map {
                OptinType.True
            },
            fragmentProfileButtonRefuseNewsletter.clicks().map {
                OptinType.False
            }
        ).takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .map {
                MyAccountAction.ChangeOptInMail(it)
            }.subscribe {
                viewModel.process(it)
            }
        // Sent last, after the state subscription exists, so the loaded user is delivered to
        // render.
        viewModel.process(MyAccountAction.LoadUser)
    }

    /**
     * Dismisses the loading dialog before the view is destroyed; reading the lazy property here
     * creates the dialog if render never did.
     */
    override fun onDestroyView() {
        progressDialog.dismiss()
        super.onDestroyView()
    }

    private fun setActions() {
        fragmentProfileButtonSave.setOnClickListener {
            // When the stored due date is already past, a baby name and a Girl or Boy choice are
            // required before saving; Surprise is not accepted here and render hides it in that
            // case. A null or future due date saves straight away.
            if (viewModel.currentState()?.dueDate?.before(Date()) == true) {
                val name = fragmentProfileBabyName
                if (name.text.isEmpty()) {
                    Snackbar.make(requireView(), R.string.account_error_empty_baby_name, Snackbar.LENGTH_SHORT).show()
                } else if (fragmentProfileButtonBoy.isChecked.not() && fragmentProfileButtonGirl.isChecked.not()) {
                    Snackbar.make(requireView(), R.string.account_error_empty_gender, Snackbar.LENGTH_SHORT).show()
                } else {
                    updateUser()
                }
            } else {
                updateUser()
            }
        }

        // Opens the privacy policy screen through the activity's navigation, with no specific
        // navigation context.
        fragmentProfileCnilButton.setOnClickListener {
            ActivityMain.navigateTo(
                requireActivity(),
                NavigationItem.NavigationItemIdentifier.PrivacyPolicy,
                NavigationItem.NavigationContext.Unknown
            )
        }
        // Deletion only sends the Delete action; leaving the screen happens later when render sees
        // goNextDelete.
        fragmentProfileButtonDeleteAccount.setOnClickListener {
            QuickAlert(lifecycleActivity).also {
                it.setMessage(getString(R.string.account_confirm_delete))
                it.setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                    viewModel.process(MyAccountAction.Delete)
                }
                it.setNegativeButton(getString(android.R.string.cancel), null)
                it.show()
            }
        }
        // Unlike delete, logout does not wait for a state: it sends Disconnect, then at once opens
        // the welcome screen and finishes this activity.
        fragmentProfileButtonLogout.setOnClickListener {
            QuickAlert(lifecycleActivity).also {
                it.setMessage(getString(R.string.account_confirm_disconnect))
                it.setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                    viewModel.process(MyAccountAction.Disconnect)
                    startActivity(
                        Intent(
                            lifecycleActivity,
                            ActivityWelcome::class.java
                        )
                    )
                    requireActivity().finish()
                }
                it.setNegativeButton(getString(android.R.string.cancel), null)
                it.show()
            }
        }

        // The picker is seeded with the date parsed back from the shown text. setTargetFragment
        // lets it call dateChanged on this fragment.
        fragmentProfileDeliveryDate.setOnClickListener {
            DatePickerFragment.create(
                fragmentProfileDeliveryDate.text.getFullDate()
            )
                .also { picker ->
                    picker.setTargetFragment(this, 0)
                    picker.show(parentFragmentManager, DatePickerFragment::class.java.name)
                }
        }
    }

        /**
         * The post defers the scroll until after onViewCreated returns, because the divider's top
         * is still 0 before layout.
         */
        private fun focusOnView() {
            Handler(Looper.getMainLooper()).post {
                fragmentProfileScrollView.scrollTo(0, fragmentProfileTitleDividerThree.top)
            }
        }

        /**
         * Highlights the first "10" in the newsletter text with a rounded accent background and a
         * secondary text style. If the text has no "10" or the drawable cannot be loaded, the text
         * is left unchanged.
         */
        private fun configureTexts() {
            val text = fragmentProfileInfoNewsletter.text as String
            val substring = "10"

            val start = text.indexOf(substring)

            if (start > -1) {
                // Two characters, the length of the searched substring; for "Get 10 tips", start
                // is 4 and end is 6.
                val end = start + 2

                val spannableString = SpannableString(text)

                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_round_accent
                )?.let {
                    spannableString.setSpan(
                        BackgroundDrawableSpan(it),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        TextAppearanceSpan(
                            requireContext(),
                            R.style.TextAppearance_AppTheme_BookSmallTextStyle_Secondary
                        ),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    fragmentProfileInfoNewsletter.text = spannableString
                }
            }
        }

        /**
         * Each field is checked again with the same pattern as its watcher, and the first failure
         * returns silently without sending anything. The watchers have already flagged the field.
         * Email is sent without a check.
         */
        private fun updateUser() {
            val firstName = fragmentProfileFirstname.text.toString().also {
                if (!RegularExpression.nameValidRequired.matches(it)) return
            }
            val lastName = fragmentProfileLastname.text.toString().also {
                if (!RegularExpression.nameValidRequired.matches(it)) return
            }
            val babyName = fragmentProfileBabyName.text.also {
                if (!RegularExpression.nameValidOptional.matches(it)) return
            }
            val postCode = fragmentProfilePostalCode.text.toString().also {
                if (!RegularExpression.postCodeValid.matches(it)) return
            }
            val city = fragmentProfileCity.text.toString().also {
                if (!RegularExpression.nameValidOptional.matches(it)) return
            }
            val phone = fragmentProfilePhone.text.toString().also {
                if (!RegularExpression.phoneValid.matches(it)) return
            }
            // Gender defaults to Surprise and opt-in to Unknown when there is no current state;
            // babyId and dueDate may be null.
            MyAccountAction.UpdateUser(
                firstName = firstName,
                lastName = lastName,
                email = fragmentProfileEmail.text.toString(),
                babyId = viewModel.currentState()?.babyId,
                dueDate = viewModel.currentState()?.dueDate,
                babyName = babyName,
                babyGender = viewModel.currentState()?.babyGender ?: User.Gender.Surprise,
                postalCode = postCode,
                city = city,
                phone = phone,
                optinMail = viewModel.currentState()?.optinMail ?: OptinType.Unknown
            ).also {
                viewModel.process(it)
            }
        }

        /**
         * The new date is not written to the field here; it shows once render receives the state
         * that holds it.
         */
        override fun dateChanged(newDate: Date) {
            viewModel.process(MyAccountAction.ChangeDate(newDate))
        }

        override fun render(newState: MyAccountViewState) {
            // The no-baby notice is shown only when consume() yields true.
            if (newState.showNoBabyMessage?.consume() == true) {
                showInfoMessage(getString(R.string.account_error_no_date))
            }

            // Surprise is offered only while the due date is not in the past, which matches the
            // Girl/Boy requirement in the save handler.
            fragmentProfileButtonSurprise.visibility =
                if (newState.dueDate?.before(Date()) == true) View.GONE else View.VISIBLE

            // The gender buttons share the group's measured width: with 900 px, three visible
            // buttons get 300 px each, and without Surprise two get 450 px.
            if (fragmentProfileButtonSurprise.visibility == View.VISIBLE) {
                val width = fragmentProfileToggleGroupGender.measuredWidth / 3
                fragmentProfileButtonGirl.layoutParams.width = width
                fragmentProfileButtonBoy.layoutParams.width = width
                fragmentProfileButtonSurprise.layoutParams.width = width
            } else {
                val width = fragmentProfileToggleGroupGender.measuredWidth / 2
                fragmentProfileButtonGirl.layoutParams.width = width
                fragmentProfileButtonBoy.layoutParams.width = width
            }

            fragmentProfileLayoutContainer.requestLayout()

            // The form fields are written only when consume() yields a user, so states without one
            // leave the typed values alone.
            newState.user?.consume()?.let { user ->
                user.babyName?.also { fragmentProfileBabyName.text = it }
                fragmentProfileFirstname.setText(user.firstName)
                fragmentProfileLastname.setText(user.lastName)
                fragmentProfileEmail.setText(user.email)
                fragmentProfilePostalCode.setText(user.postalCode)
                fragmentProfileCity.setText(user.city)
                fragmentProfilePhone.setText(user.phoneNumber)
            }

            newState.dueDate?.let { fragmentProfileDeliveryDate.text = it.getFullDate() }

            // The when is exhaustive over the three genders, so each state selects exactly one
            // gender button.
            fragmentProfileToggleGroupGender.check(
                when (newState.babyGender) {
                    User.Gender.Female -> fragmentProfileButtonGirl.id
                    User.Gender.Male -> fragmentProfileButtonBoy.id
                    User.Gender.Surprise -> fragmentProfileButtonSurprise.id
                }
            )

            // Both False and Unknown select the refuse button.
            fragmentProfileToggleGroupNewsletter.check(
                when (newState.optinMail) {
                    OptinType.True -> fragmentProfileButtonAcceptNewsletter.id
                    else -> fragmentProfileButtonRefuseNewsletter.id
                }
            )


            // The dialog follows isLoading on every state, so any state that is not loading hides
            // it.
            if (newState.isLoading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }

            // The error text comes from getLocalizedMessage with the activity; if it returns null,
            // an empty message is shown.
            newState.error?.consume()?.let {
                showInfoMessage(it.getLocalizedMessage(requireActivity()).orEmpty())
            }
            newState.success?.consume()?.also {
                showInfoMessage(getString(R.string.general_update_success))
            }
            // After a delete the screen switches to the welcome activity and finishes the current
            // one, as logout does.
            newState.goNextDelete?.consume()?.also {
                startActivity(Intent(lifecycleActivity, ActivityWelcome::class.java))
                requireActivity().finish()
            }
        }

        /**
         * Single-argument calls resolve to this overload, because the lambda overload below has no
         * default; a null action just closes the alert.
         */
        private fun showInfoMessage(message: String, action: DialogInterface.OnClickListener? = null) {
            QuickAlert(lifecycleActivity).also {
                it.setMessage(message)
                it.setNeutralButton(getString(android.R.string.ok), action)
            }.show()
        }

    /**
     * Created on first use with the hosting activity, and reused for every show and dismiss in
     * render and onDestroyView.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(lifecycleActivity).also { loader ->
            with(resources) {
                loader.setTitle(getString(R.string.general_loading))
                loader.setMessage(getString(R.string.general_please_wait))
            }
        }
    }

    /**
     * Same alert as the overload above, but takes a Kotlin lambda for the OK button.
     */
    private fun showInfoMessage(
        message: String, action: (dialog: DialogInterface, which: Int) -> Unit
    ) {
        QuickAlert(lifecycleActivity).also {
            it.setMessage(message)
            it.setNeutralButton(getString(android.R.string.ok), action)
        }.show()
    }

    companion object {
        /**
         * Bundle key for the AccountDirectionType that onViewCreated reads to decide whether to
         * scroll to the newsletter section.
         */
        const val accountDirectionTypeArg = "accountDirectionTypeArg"
    }
}
