// Stand-in for Google's consent SDK (User Messaging Platform, UMP): makes the web view settings of a consent form.
package consent;

import android.app.Application;

public final class ConsentFormFactory implements ConsentProvider<ConsentWebViewSettings> {
    public final ConsentProvider<ConsentFormImpl> formProvider;

    public ConsentFormFactory(ConsentProvider<Application> applicationSupplier, ConsentProvider<ConsentUiSettings> uiSettingsProvider,
                              ConsentProvider<?> deviceInfoProvider, ConsentProvider<?> formConfig,
                              ConsentProvider<ConsentFormImpl> formProvider, ConsentProvider<?> executorProvider) {
        this.formProvider = formProvider;
    }

    @Override
    public ConsentWebViewSettings get() {
        return new ConsentWebViewSettings(formProvider);
    }
}
