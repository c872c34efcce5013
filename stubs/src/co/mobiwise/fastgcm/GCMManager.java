/*
 * Stand-in for the push service client (co.mobiwise.fastgcm), which no registry serves and whose
 * service can't be reached here. registerListener hands the listener this install's registration
 * token, made once and kept across launches, as the real client does once it has registered.
 */
package co.mobiwise.fastgcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GCMManager {

    private static final String PREFERENCES = "gcm_stand_in";
    private static final String KEY_TOKEN = "registration_token";

    private static GCMManager instance;

    private Context context;
    private GCMListener listener;

    private GCMManager() {
    }

    public static synchronized GCMManager getInstance(Context context) {
        if (instance == null) {
            instance = new GCMManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void registerListener(GCMListener listener) {
        this.listener = listener;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        listener.onDeviceRegisted(token);
    }

    public void unRegisterListener() {
        listener = null;
    }
}
