// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the listeners of one consent form load.
package consent;

import consentapi.ConsentFailureListener;
import consentapi.ConsentFormLoadListener;

public final class ConsentCallbackWrapper {
    public final ConsentFormLoadListener loadListener;
    public final ConsentFailureListener failureListener;

    public ConsentCallbackWrapper(ConsentFormLoadListener loadListener, ConsentFailureListener failureListener) {
        this.loadListener = loadListener;
        this.failureListener = failureListener;
    }
}
