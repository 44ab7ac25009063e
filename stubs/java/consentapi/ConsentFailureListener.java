// Stand-in for Google's consent SDK (User Messaging Platform, UMP): failure listener of a consent request or a form load.
package consentapi;

import consent.ConsentFormError;

public interface ConsentFailureListener {
    void onConsentFailure(ConsentFormError error);
}
