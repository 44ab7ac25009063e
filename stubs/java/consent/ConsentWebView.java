// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the web view a consent form's page runs in.
package consent;

import android.os.Handler;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ConsentWebView extends WebView {
    public final Handler handler;
    public final ConsentWebViewSettings settings;

    public ConsentWebView(ConsentUiSettings uiSettings, Handler handler, ConsentWebViewSettings settings) {
        super(uiSettings.context);
        this.handler = handler;
        this.settings = settings;
    }

    /** Fires a DOM event with the given name and detail in the form's page. */
    public void dispatchEvent(String name, String detail) {
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                + ", {detail: " + JSONObject.quote(detail) + "}));";
        handler.post(() -> evaluateJavascript(script, null));
    }
}
