/*
 * Builds the confirmation dialog once, in the constructor, and shows that same instance on each
 * call to show; the positive button finishes the activity passed in.
 */
package com.elredex.drmsalah.utils.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Asks whether to close the app: yes finishes the activity, no dismisses the dialog.
 */
public class CloseDialog {

    private final AlertDialog dialog;

    public CloseDialog(final Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Do you want to close the app?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only the activity is finished here; the dialog itself is closed by
                        // AlertDialog's own button handling.
                        activity.finish();
                    }
                })
                .setNegativeButton("No", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
