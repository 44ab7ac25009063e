// Stand-in for Google's consent SDK (User Messaging Platform, UMP): an error of a consent request or form, with its code.
package consent;

import android.util.Log;

public final class ConsentFormError {
    public final int code;
    public final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void report() {
        Log.w("ConsentForm", "Error " + code + ": " + message);
    }
}
