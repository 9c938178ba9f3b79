package com.midetro.android.roadtrans.driver.components.softkeyboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Input dialog for a card number typed by hand (or by a card writer acting as a keyboard); its
 * enter button hands the typed text to the {@link OnInputListener}.
 */
public class SafeKeyboardDialogFragment extends DialogFragment {
    private static final String ARG_NUMBER = "number";

    private OnInputListener inputListener;

    /**
     * @param number true to accept digits only
     */
    public static SafeKeyboardDialogFragment newInstance(boolean number) {
        SafeKeyboardDialogFragment fragment = new SafeKeyboardDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_NUMBER, number);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        boolean number = getArguments() != null && getArguments().getBoolean(ARG_NUMBER);
        input.setInputType(number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (inputListener != null) {
                            inputListener.onInput(input.getText().toString());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Receives the typed text when the enter button is pressed.
     */
    public interface OnInputListener {
        void onInput(String input);
    }
}
