// Stand-in for Google's consent SDK (User Messaging Platform, UMP): hands a consent form to its listeners when its page has loaded,
// and dismisses the shown form when the page's close link is followed.
package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import consentapi.ConsentFormCallback;

public final class ConsentWebViewClient extends WebViewClient {
    public static final String DISMISS_URL = "consent://dismiss";

    public final ConsentWebView webView;

    public ConsentWebViewClient(ConsentWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ConsentFormImpl form = webView.settings.formProvider.get();
        ConsentCallbackWrapper callback = form.loadCallback.getAndSet(null);
        if (callback != null) {
            callback.loadListener.onFormLoaded(form);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!DISMISS_URL.equals(url)) {
            return false;
        }
        ConsentFormImpl form = webView.settings.formProvider.get();
        form.dialog.dismiss();
        form.application.unregisterActivityLifecycleCallbacks(form.lifecycleHandler.getAndSet(null));
        form.activityTracker.activity = null;
        ConsentFormCallback listener = form.dismissListener.getAndSet(null);
        if (listener != null) {
            listener.onDismissed();
        }
        return true;
    }
}
