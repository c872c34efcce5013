/*
 * Stand-in for the push service client's listener (co.mobiwise.fastgcm), which no registry serves.
 */
package co.mobiwise.fastgcm;

import android.os.Bundle;

public interface GCMListener {

    void onDeviceRegisted(String token);

    void onMessage(String from, Bundle data);

    void onPlayServiceError();
}
