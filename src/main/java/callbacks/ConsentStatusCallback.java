package callbacks;

import consent.ConsentFormError;

/**
 * Consent failure listener, for the consent request and the form load. It only logs the error,
 * and nothing else reacts to the failure here.
 */
public final class ConsentStatusCallback implements consentapi.ConsentFailureListener {
    @Override
    public final void onConsentFailure(ConsentFormError error) {
        error.report();
    }
}
