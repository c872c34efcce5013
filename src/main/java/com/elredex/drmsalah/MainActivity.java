/*
 * Hosts the app's root screen and connects push messaging to it. On creation it subscribes itself
 * to the GCMManager singleton, shows any saved notification message once, then installs
 * MainFragment as the root fragment. When a device token arrives, it passes the token to the
 * register-device service of the app's REST client, and the outcome comes back through this
 * activity's own Retrofit success and failure methods. Incoming push messages are only saved to
 * the default shared preferences, to be shown by a later onCreate. The listener is removed in
 * onDestroy, and back on an empty back stack opens a close dialog.
 */
package com.elredex.drmsalah;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import co.mobiwise.fastgcm.GCMListener;
import co.mobiwise.fastgcm.GCMManager;

import com.elredex.drmsalah.fragment.MainFragment;
import com.elredex.drmsalah.rest.response.RegisterDeviceResponse;
import com.elredex.drmsalah.utils.Const;
import com.elredex.drmsalah.utils.UIManager;
import com.elredex.drmsalah.utils.dialog.CloseDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends AppCompatActivity
        implements GCMListener, Callback<RegisterDeviceResponse> {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Registered before the root fragment is set, so token and message callbacks can reach
        // this activity as soon as it exists.
        GCMManager.getInstance(this).registerListener(this);
        CheckNotificationMessage();

        UIManager.setRootFragment(MainActivity.this, new MainFragment());
    }

    private void CheckNotificationMessage() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A null default means no message is waiting.
        String notification = sp.getString(Const.PREFERENCE_NOTIFICATION_MESSAGE, null);
        if (notification != null) {
            // The key is cleared before the dialog is built, so a recreated activity does not show
            // the same message again; putting null removes the entry.
            sp.edit().putString(Const.PREFERENCE_NOTIFICATION_MESSAGE, null).apply();

            new AlertDialog.Builder(this)
                    .setTitle("Notification")
                    .setMessage(notification)
                    .setNegativeButton(android.R.string.ok, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void onDeviceRegisted(String token) {
        Log.d(TAG, "onDeviceRegisted: " + token);

        // This activity is passed as the Retrofit callback, so the result arrives in success or
        // failure below.
        LinkMasrApp.getRestClient().getRegisterDeviceService().getRegisterDevice(token, this);
    }

    @Override
    public void onMessage(String from, Bundle bundle) {
        // If the bundle has no "message" entry, the stored value becomes null, which removes any
        // earlier unseen message.
        Log.d(TAG, "onMessage: " + from);
        // Stored for CheckNotificationMessage, which shows it once at the next launch.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(Const.PREFERENCE_NOTIFICATION_MESSAGE, bundle.getString("message")).apply();
    }

    @Override
    public void onPlayServiceError() {
        Log.d(TAG, "onPlayServiceError");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the manager stops calling a destroyed
        // activity.
        GCMManager.getInstance(this).unRegisterListener();
    }

    @Override
    public void success(RegisterDeviceResponse registerDeviceResponse, Response response) {
        // The server's status is only logged and nothing else acts on it.
        Log.d(TAG, registerDeviceResponse.getStatus());
    }

    @Override
    public void failure(RetrofitError error) {
        // A failed registration is only printed and is not retried here.
        error.printStackTrace();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                FragmentManager fm = getSupportFragmentManager();
                if(fm.getBackStackEntryCount() == 0) {
                    CloseDialog closeDialog = new CloseDialog(MainActivity.this);
                    closeDialog.show();
                    // Consumed, so the default handling does not close the app behind the dialog.
                    return true;
                }
                break;
        }
        // Every other key, and back with a fragment on the back stack, reaches the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
