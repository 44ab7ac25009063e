// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the providers consent forms are built from.
package consent;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentRequestInfo {
    public final ConsentProvider<Application> applicationSupplier;
    public final ConsentProvider<DisplayMetrics> deviceInfoProvider;
    public final ConsentProvider<ConsentFormData> formConfig;
    public final ConsentProvider<Executor> executorProvider;
    public final ConsentProvider<ConsentInformationImpl> consentInfoProvider;

    public ConsentRequestInfo(Application application, ConsentInformationImpl information, AtomicReference<ConsentFormData> formDataRef) {
        applicationSupplier = new ConsentSupplier<>(application);
        deviceInfoProvider = new ConsentSupplier<>(application.getResources().getDisplayMetrics());
        formConfig = formDataRef::get;
        executorProvider = new ConsentSupplier<>(information.dispatcher.executor);
        consentInfoProvider = new ConsentSupplier<>(information);
    }
}
