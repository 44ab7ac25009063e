// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the SDK's main-thread handler.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class ConsentThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
