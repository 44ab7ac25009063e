// Stand-in for Google's consent SDK (User Messaging Platform, UMP): keeps the form data of the last consent request and the request
// manager that forms are built from.
package consent;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentRequestComponent {
    public final AtomicReference<ConsentFormData> formDataRef = new AtomicReference<>();
    public final ConsentProvider<ConsentRequestManager> managerProvider;

    public ConsentRequestComponent(Application application, ConsentInformationImpl information) {
        managerProvider = new ConsentSupplier<>(new ConsentRequestManager(new ConsentRequestInfo(application, information, formDataRef)));
    }
}
