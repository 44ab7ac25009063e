// Stand-in for Google's consent SDK (User Messaging Platform, UMP): a consent information request. Nothing asks a server: the answer
// is the consent status stored on the device.
package consent;

import android.app.Activity;
import android.content.SharedPreferences;

import consentapi.ConsentActivityListener;
import consentapi.ConsentFailureListener;
import consentapi.RequestParameters;

public final class ConsentRequestTask implements Runnable {
    static final String FORM_BASE_URL = "https://consent.example/";
    static final String FORM_HTML = "<!DOCTYPE html><html><body>"
            + "<p>This app shows ads. Its ad partners may use data from this device to choose them.</p>"
            + "<p><a href=\"" + ConsentWebViewClient.DISMISS_URL + "\">Close</a></p></body></html>";

    public final Activity activity;
    public final ConsentActivityListener successListener;

    public ConsentRequestTask(ConsentInformationImpl.Dispatcher dispatcher, Activity activity, RequestParameters params,
                              ConsentActivityListener successListener, ConsentFailureListener failureListener) {
        this.activity = activity;
        this.successListener = successListener;
    }

    /** Runs on the dispatcher's thread; the success listener is called on the main thread. */
    @Override
    public void run() {
        ConsentRequestLoader loader = ConsentRequestLoader.from(activity);
        SharedPreferences preferences = loader.consentInformation().store.preferences;
        if (!preferences.contains("consent_status")) {
            // 1: consent not required
            preferences.edit().putInt("consent_status", 1).commit();
        }
        loader.formLoader().formDataRef.set(new ConsentFormData(FORM_BASE_URL, FORM_HTML));
        ConsentThreads.mainHandler.post(successListener::onConsentInfoUpdateSuccess);
    }
}
