// Stand-in for Google's consent SDK (User Messaging Platform, UMP): a consent form: its page, its web view and its listeners.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import consentapi.ConsentFormCallback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormImpl {
    public final Application application;
    public final ConsentFormWebViewHolder webViewHolder;
    public final ConsentFormData formData;
    public ConsentWebView webView;
    public final AtomicReference<ConsentCallbackWrapper> loadCallback = new AtomicReference<>();
    public final AtomicBoolean showInvoked = new AtomicBoolean();
    public final AtomicReference<ConsentFormDialogHandler> lifecycleHandler = new AtomicReference<>();
    public final ActivityTracker activityTracker = new ActivityTracker();
    public final AtomicReference<ConsentFormCallback> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Application application, ConsentFormWebViewHolder webViewHolder, ConsentFormData formData) {
        this.application = application;
        this.webViewHolder = webViewHolder;
        this.formData = formData;
    }

    public static final class ActivityTracker {
        public Activity activity;
    }
}
