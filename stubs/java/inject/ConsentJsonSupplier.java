// Stand-in for Google's consent SDK (User Messaging Platform, UMP): supplies the UI settings of a consent form's web view.
package inject;

import android.app.Application;

import consent.ConsentProvider;
import consent.ConsentUiSettings;

public final class ConsentJsonSupplier implements ConsentProvider<ConsentUiSettings> {
    public final ConsentProvider<Application> applicationSupplier;

    public ConsentJsonSupplier(ConsentProvider<Application> applicationSupplier) {
        this.applicationSupplier = applicationSupplier;
    }

    @Override
    public ConsentUiSettings get() {
        return new ConsentUiSettings(applicationSupplier.get());
    }
}
