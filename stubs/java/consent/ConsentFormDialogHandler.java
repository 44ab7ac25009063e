// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the lifecycle callbacks registered while a consent form is shown; plain.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ConsentFormDialogHandler implements Application.ActivityLifecycleCallbacks {

    public ConsentFormDialogHandler(ConsentFormImpl form, Activity activity) {
    }

    @Override public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
