// Stand-in for Google's consent SDK (User Messaging Platform, UMP): builds a consent form from the last request's form data.
package consent;

import android.app.Application;

public final class ConsentFormRequest implements ConsentProvider<ConsentFormImpl> {
    public final ConsentProvider<Application> applicationSupplier;
    public final ConsentProvider<ConsentFormData> formDataSupplier;
    public final ConsentFormWebViewHolder webViewHolder;

    public ConsentFormRequest(ConsentProvider<Application> applicationSupplier, ConsentProvider<?> consentInfoProvider,
                              ConsentProvider<?> uiSettingsProvider, ConsentProvider<?> executorProvider,
                              ConsentProvider<ConsentFormData> formDataSupplier, ConsentFormWebViewHolder webViewHolder) {
        this.applicationSupplier = applicationSupplier;
        this.formDataSupplier = formDataSupplier;
        this.webViewHolder = webViewHolder;
    }

    @Override
    public ConsentFormImpl get() {
        return new ConsentFormImpl(applicationSupplier.get(), webViewHolder, formDataSupplier.get());
    }
}
