// Stand-in for Google's consent SDK (User Messaging Platform, UMP): listener of a consent form whose page has loaded.
package consentapi;

import consent.ConsentFormImpl;

public interface ConsentFormLoadListener {
    void onFormLoaded(ConsentFormImpl form);
}
