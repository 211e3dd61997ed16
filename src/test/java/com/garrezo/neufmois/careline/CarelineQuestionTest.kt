/*
 * Drives the careline question form from the main screen, in mail mode or phone mode, and checks
 * two things: the message each validation shows, and what reaches the content server. form()
 * builds ActivityCareline from the very intent the main screen started, so the form's mode comes
 * only from what the main screen put in that intent. validate() presses the validate button and
 * returns the message of the first alert that is not the wait dialog. Each test then reads
 * app.servers.content.questions() to see the fields that were sent, and setFailing(true) makes the
 * submission that follows fail.
 */
package com.garrezo.neufmois.careline

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationContext
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.careline.presentation.ActivityCareline
import com.garrezo.neufmois.careline.presentation.CarelineContactPeriodSelectorActivity
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.news.daysFromToday
import com.garrezo.neufmois.news.startMain
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CarelineQuestionTest {
    @get:Rule val app = AppRule()

    /** The form as the main screen starts it: from the deep link in mail mode, from the footer's phone button. */
    private fun form(phone: Boolean): ActivityCareline {
        val main = app.startMain(daysFromToday(197))
        if (phone) {
            main.findViewById<View>(R.id.viewCarelineFooterContainer).performClick()
            // The phone button sits in some fragment's view that may not exist right after the
            // footer click, so the wait polls every fragment until one holds it. Only then does
            // first() find the button.
            idleUntil { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.viewCarelineFooterContactPhoneButton) != null } }
            main.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.viewCarelineFooterContactPhoneButton) }.first().performClick()
        } else {
            ActivityMain.navigateTo(main, NavigationItemIdentifier.QuestionEmail, NavigationContext.DeepLink)
            // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the
            // return line still receives it.
            idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        }
        // nextStartedActivity consumes the intent. setup() then takes the form through creation
        // and resume before any field is read.
        return Robolectric.buildActivity(ActivityCareline::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * The !! fails the test at once if a layout holds no EditText.
     */
    private fun ActivityCareline.field(id: Int) = findViewById<TextInputLayout>(id).editText!!

    private fun ActivityCareline.validate(): String? {
        // Clearing old dialogs keeps a second validate() call from returning the message of the
        // first.
        ShadowAlertDialog.reset()
        findViewById<View>(R.id.textViewCarelineValidate).performClick()
        // ProgressDialog is a subclass of AlertDialog, so without the type check the wait dialog
        // would end the loop itself.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } } // past the wait dialog
        // The result is null when the dialog has no message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString()
    }

    @Test
    fun byEmailTheQuestionIsRequiredThenSentAndTheSuccessClosesTheForm() {
        val form = form(phone = false)
        // The email reaches its field after the form opens, so the test waits for it before
        // reading it.
        idleUntil { form.field(R.id.editTextCarelineEmail).text.isNotEmpty() }
        assertEquals("marie@example.com", form.field(R.id.editTextCarelineEmail).text.toString())
        assertEquals(View.GONE, form.findViewById<View>(R.id.linearLayoutCarelineMoment).visibility)

        // With an empty question the form refuses with the required-fields message. single()
        // further down proves that this refusal sent nothing.
        assertEquals(form.getString(R.string.general_required_fields), form.validate())
        form.findViewById<EditText>(R.id.editTextCarelineQuestion).setText("Est-ce normal ?")
        assertEquals(form.getString(R.string.midwives_contact_form_success), form.validate())
        val question = app.servers.content.questions().single()
        assertEquals("Est-ce normal ?", question["txtContent"])
        assertEquals("marie@example.com", question["mumEmail"])

        // The neutral button of the success dialog is what closes the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleUntil { form.isFinishing }
    }

    @Test
    fun byPhoneTheChosenPeriodsAndAValidNumberAreSent() {
        val form = form(phone = true)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.linearLayoutCarelineMoment).visibility)
        form.findViewById<EditText>(R.id.editTextCarelineQuestion).setText("Rappelez-moi")
        form.field(R.id.editTextCarelinePhone).setText("0612345678")
        // A question and a valid number are not enough here: without a chosen period the phone
        // form still reports missing required fields.
        assertEquals(form.getString(R.string.general_required_fields), form.validate())

        form.findViewById<View>(R.id.buttonPeriodSelector).performClick()
        // The recorded request keeps the intent the form sent. The selector is built from it, and
        // the same intent is handed back with the result.
        val request = shadowOf(form).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(CarelineContactPeriodSelectorActivity::class.java, request.intent).setup().get()
        val list = selector.findViewById<RecyclerView>(R.id.list)
        // Each tap flips a row's chosen state. The helper records the row's activated state,
        // presses its button, and waits until that state has flipped. This needs the row to be
        // bound first.
        fun tap(position: Int) {
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            val wasChosen = list.findViewHolderForAdapterPosition(position)!!.itemView.isActivated
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.listItemCarelineContactPeriodSelectorButton).performClick()
            idleUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.isActivated == !wasChosen }
        }
        selector.findViewById<View>(R.id.validate).performClick()
        // Validating with nothing chosen leaves the selector open.
        assertFalse(selector.isFinishing) // one period is needed
        // Tapping 0 twice leaves it unchosen, so only positions 1 and 3 stay chosen. They later
        // reach the server as two comma-joined periods.
        tap(1); tap(3); tap(0); tap(0)
        selector.findViewById<View>(R.id.validate).performClick()
        assertTrue(selector.isFinishing)
        // Delivers the selector's result intent to the form as its activity result, using the
        // request's own intent.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selector).resultIntent)
        // The button shows the first chosen period followed by an ellipsis.
        idleUntil { form.findViewById<TextView>(R.id.buttonPeriodSelector).text.toString() == "De 8h à 11h, ..." }

        // A five-digit number is rejected before anything is sent, so single() still finds exactly
        // one question after the valid retry.
        form.field(R.id.editTextCarelinePhone).setText("06123")
        assertEquals(form.getString(R.string.midwives_contact_form_error_invalid_phone), form.validate())
        form.field(R.id.editTextCarelinePhone).setText("0612345678")
        assertEquals(form.getString(R.string.midwives_contact_form_success), form.validate())
        val question = app.servers.content.questions().single()
        assertEquals("8h-11h,14h-17h", question["phoneTime"])
        assertEquals("0612345678", question["mumPhoneHome"])
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        val form = form(phone = false)
        form.findViewById<EditText>(R.id.editTextCarelineQuestion).setText("Est-ce normal ?")
        // The failure is switched on after the question is typed and before validating, so only
        // this submission fails.
        app.servers.content.setFailing(true)
        val message = form.validate()
        // Any non-empty message other than success passes, because the text comes from the
        // server's failure. The form must also stay open.
        assertTrue(message!!.isNotEmpty())
        assertTrue(message != form.getString(R.string.midwives_contact_form_success))
        assertFalse(form.isFinishing)
    }
}
