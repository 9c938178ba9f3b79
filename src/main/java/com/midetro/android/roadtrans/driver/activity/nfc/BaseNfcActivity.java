/*
 * Base for activities that receive NFC tags through foreground dispatch. onStart gets the default
 * adapter and a PendingIntent that relaunches the same activity class. onResume enables dispatch
 * with that intent and onPause disables it, so tags reach the subclass only while it is in the
 * foreground. A missing or switched-off adapter is reported in a dialog that cannot be dismissed
 * by tapping outside it, and either button finishes the activity.
 */
package com.midetro.android.roadtrans.driver.activity.nfc;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class BaseNfcActivity extends AppCompatActivity {

    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;

    /**
     * Both buttons call finish, so any alert shown here ends the screen once the user answers it.
     */
    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                }).show();
    }

    /**
     * Returns false in two cases: there is no adapter, which also shows the unsupported alert, or
     * the adapter is disabled, which shows nothing here. The caller then prompts for the disabled
     * case.
     */
    public boolean checkNfcEnabled() {
        if (nfcAdapter == null) {
            showAlert("提示","设备不支持NFC！");
            return false;
        } else {
            return (nfcAdapter == null) || nfcAdapter.isEnabled();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.nfcAdapter != null) {
            this.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.nfcAdapter!=null) {
            // With null filters and tech lists, every discovered tag is routed to this activity.
            // The pendingIntent was created in onStart, which runs before onResume.
            this.nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()),0);
        // The nfcAdapter != null test keeps the "turn NFC on" prompt from stacking on top of the
        // "unsupported" alert already shown by checkNfcEnabled.
        if ( ! checkNfcEnabled() && nfcAdapter != null ) {
            showAlert("提示","请打开nfc功能");
            return;
        }
    }
}
