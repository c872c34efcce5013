/*
 * Both methods swap the fragment in R.id.container of the given activity; they differ only in
 * whether the swap is recorded for back navigation.
 */
package com.elredex.drmsalah.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.elredex.drmsalah.R;

/**
 * Puts fragments in activity_main's container.
 */
public class UIManager {

    /**
     * Shows the home fragment, with nothing on the back stack.
     */
    public static void setRootFragment(FragmentActivity activity, Fragment fragment) {
        // commit only schedules the transaction; the new fragment is shown once the main looper
        // runs it.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * Replaces what is shown and adds it to the back stack, so back returns to the screen before.
     */
    public static void LoadFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
