/*
 * Shows a platform AlertDialog whose title, message, buttons and an opaque payload string all come
 * from the fragment's argument Bundle, and reports the pressed button with that payload to a
 * Listener. create() writes the arguments and onCreateDialog reads them back, so the fragment must
 * be built through create(). The listener is picked up on attach from the target fragment or the
 * host context, or from setTargetFragment, and is cleared on detach. A click that finds no
 * listener does nothing beyond the dialog's own dismissal.
 */
package com.garrezo.neufmois.base.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class GenericDialogFragment extends DialogFragment {


    /**
     * Receives the button choice; each method gets the payload given to create, which may be null.
     */
    public interface Listener {

        void didSelectNeutralAction(String payload);
        void didSelectNegativeAction(String payload);
        void didSelectPositiveAction(String payload);
    }

    /**
     * Chooses the buttons: NeutralOnly shows only the neutral button, NegativePositive shows the
     * positive and negative buttons.
     */
    public enum GenericDialogFragmentType {

        NeutralOnly,
        NegativePositive
    }


    // ====================================================================================================================
    // region Static creator

    private static final String ArgsType = "GenericDialogFragment.ArgsType";
    /**
     * Keys shared by create and onCreateDialog; arguments are kept across recreation, so a renamed
     * key leaves restored dialogs reading null or 0.
     */
    private static final String ArgsTitle = "GenericDialogFragment.ArgsTitle";
    private static final String ArgsMessage = "GenericDialogFragment.ArgsMessage";
    private static final String ArgsPayload = "GenericDialogFragment.ArgsPayload";
    private static final String ArgsNeutralButtonTitle = "GenericDialogFragment.ArgsNeutralButtonTitle";
    private static final String ArgsPositiveButtonTitle = "GenericDialogFragment.ArgsPositiveButtonTitle";
    private static final String ArgsNegativeButtonTitle = "GenericDialogFragment.ArgsNegativeButtonTitle";

    /**
     * Single-button dialog with no payload; the neutral title falls back to android.R.string.ok.
     */
    public static GenericDialogFragment create(String title, String message) {

        return GenericDialogFragment.create(GenericDialogFragmentType.NeutralOnly, title, message, null, null, null, null);
    }

    /**
     * type must not be null, since its name() is stored. Titles are string resource IDs, and all
     * three are stored whatever the type.
     */
    public static GenericDialogFragment create(
        GenericDialogFragmentType type,
        String title,
        String message,
        String payload,
        Integer neutralButtonTitle,
        Integer positiveButtonTitle,
        Integer negativeButtonTitle
    ) {

        GenericDialogFragment fragment = new GenericDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ArgsType, type.name());
        bundle.putString(ArgsTitle, title);
        bundle.putString(ArgsMessage, message);
        bundle.putString(ArgsPayload, payload);

        // Example: create(NegativePositive, t, m, p, null, R.string.x, null) stores
        // android.R.string.ok, R.string.x and android.R.string.no.
        bundle.putInt(ArgsNeutralButtonTitle, neutralButtonTitle != null ? neutralButtonTitle : android.R.string.ok);
        bundle.putInt(ArgsPositiveButtonTitle, positiveButtonTitle != null ? positiveButtonTitle : android.R.string.yes);
        bundle.putInt(ArgsNegativeButtonTitle, negativeButtonTitle != null ? negativeButtonTitle : android.R.string.no);

        fragment.setArguments(bundle);

        return fragment;
    }

    // endregion

    // ====================================================================================================================
    // region Lifecycle management

    @Override
    public void onAttach(@NonNull Activity activity) {

        super.onAttach(activity);
        // Both attach overloads run the same lookup; if both are invoked it gives the same
        // listener each time.
        this.onAttachCompat(activity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.onAttachCompat(context);
    }

    /**
     * The target fragment is checked first and the context second, so a context that implements
     * Listener takes precedence.
     */
    private void onAttachCompat(Context context) {
        // A dialog restored after recreation gets its target fragment back, but not through
        // setTargetFragment.
        if (getTargetFragment() instanceof Listener) {
            listener = (Listener) getTargetFragment();
        }
        try {
            // A context that is not a Listener throws ClassCastException, which is caught, so a
            // listener taken from the target fragment is kept.
            listener = (Listener)context;
        } catch(Exception e) {
            // Nothing to be done here, the listener is left as is.
        }
    }

    @Override
    public void setTargetFragment(@Nullable Fragment fragment, int requestCode) {
        super.setTargetFragment(fragment, requestCode);
        try {
            // A null fragment casts without error, so passing null clears the listener.
            listener = (Listener)fragment;
        } catch(ClassCastException e) {
            // Nothing to be done here, the listener is left as is.
        }
    }

    @Override
    public void onDetach() {

        super.onDetach();
        // The click handlers check for null, so clicks after detach reach no listener.
        listener = null;
    }

    // endregion

    // ====================================================================================================================
    // region Overrides

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        
        // Throws when arguments or the type entry are absent, which is why create must be used.
        GenericDialogFragmentType type = GenericDialogFragmentType.valueOf(getArguments().getString(ArgsType));
        String title = getArguments().getString(ArgsTitle);
        String message = getArguments().getString(ArgsMessage);
        // Kept in a field because the click handlers read it when pressed.
        this.payload = getArguments().getString(ArgsPayload);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity())
                .setTitle(title)
                .setMessage(message);

        // getInt returns 0 for a missing key; create always stores a resource ID here.
        int neutralButtonTitle = getArguments().getInt(ArgsNeutralButtonTitle);
        int positiveButtonTitle = getArguments().getInt(ArgsPositiveButtonTitle);
        int negativeButtonTitle = getArguments().getInt(ArgsNegativeButtonTitle);

        if(type == GenericDialogFragmentType.NeutralOnly) {

            // The handler reads listener at click time, so a listener swapped after creation still
            // receives the event.
            builder.setNeutralButton(neutralButtonTitle, (dialog, which) -> {

                if(this.listener != null) {
                    listener.didSelectNeutralAction(this.payload);
                }
            });
        }
        else if(type == GenericDialogFragmentType.NegativePositive) {

            builder.setPositiveButton(positiveButtonTitle, (dialog, which) -> {

                if(this.listener != null) {
                    listener.didSelectPositiveAction(this.payload);
                }
            });

            builder.setNegativeButton(negativeButtonTitle, (dialog, which) -> {

                if(this.listener != null) {
                    listener.didSelectNegativeAction(this.payload);
                }
            });

        }

        // With a type matching neither branch, the dialog would have no buttons.
        return builder.create();
    }

    // endregion

    // ====================================================================================================================
    // region Private properties

    private String payload;
    private Listener listener;
}
