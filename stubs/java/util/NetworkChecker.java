// Stand-in for Google's consent SDK (User Messaging Platform, UMP): checks the handler the consent form's web view will use.
package util;

import android.os.Handler;

import java.util.Objects;

public final class NetworkChecker {
    public static void check(Handler handler) {
        Objects.requireNonNull(handler, "handler");
    }
}
