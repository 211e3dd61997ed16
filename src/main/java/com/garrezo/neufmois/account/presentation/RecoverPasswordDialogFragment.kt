/*
 * Shows an alert dialog that asks for an e-mail address and reports a tap on the positive button
 * to a Listener. That listener then reads the typed address through getEmail. The listener is
 * taken from the target fragment or from the host activity. Cancelling with the negative button
 * notifies no one.
 */
package com.garrezo.neufmois.account.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

class RecoverPasswordDialogFragment : DialogFragment() {

    private var listener: Listener? = null
    /**
     * Stays null until onCreateDialog builds the dialog's input view.
     */
    private var emailField: EditText? = null

    interface Listener {
        fun onRecoverPasswordPositiveClick(dialog: RecoverPasswordDialogFragment)
    }

    // Uses the host activity as listener when it implements the interface
    override fun onAttach(
        context: Context,
    ) {
        super.onAttach(context)
        (targetFragment as? Listener)?.let { listener = it }
        // This check runs after the target-fragment check, so when both implement Listener the
        // activity wins.
        if (context is Listener) {
            listener = context
        }
    }

    // Uses the target fragment as listener when it implements the interface
    override fun setTargetFragment(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragment(fragment, requestCode)
        if (fragment is Listener) {
            listener = fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment must be attached to an activity; otherwise dialog creation fails with
        // IllegalStateException.
        return activity?.let {
            emailField = EditText(it).apply {
                hint = "email"
            }
            val alertDialog = AlertDialog.Builder(it)
                .setTitle("Mot de passe oublié ?")
                .setMessage("Veuillez renseigner votre adresse e-mail afin de recevoir votre nouveau mot de passe.")
                .setView(emailField!!)
                .setPositiveButton("récupérer") { _, _ ->
                    listener?.onRecoverPasswordPositiveClick(this@RecoverPasswordDialogFragment)
                }
                .setNegativeButton("annuler", null)
                .create()
            emailField!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            alertDialog
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Reads the field's current text, so it is meant to be called from within
     * onRecoverPasswordPositiveClick.
     */
    fun getEmail(): String{
        return emailField?.text.toString()
    }
}
