// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the SDK's entry point, one per application.
package consent;

import android.app.Activity;
import android.app.Application;

public final class ConsentRequestLoader {
    private static ConsentRequestLoader loader;

    public final Application application;
    public final ConsentInformationImpl information;
    public final ConsentRequestComponent component;

    public ConsentRequestLoader(Application application) {
        this.application = application;
        information = new ConsentInformationImpl(application);
        component = new ConsentRequestComponent(application, information);
    }

    public static synchronized ConsentRequestLoader from(Activity activity) {
        Application application = activity.getApplication();
        if (loader == null || loader.application != application) {
            loader = new ConsentRequestLoader(application);
        }
        return loader;
    }

    public ConsentInformationImpl consentInformation() {
        return information;
    }

    public ConsentRequestComponent formLoader() {
        return component;
    }
}
