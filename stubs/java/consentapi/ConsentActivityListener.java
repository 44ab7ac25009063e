// Stand-in for Google's consent SDK (User Messaging Platform, UMP): success listener of a consent information request.
package consentapi;

public interface ConsentActivityListener {
    void onConsentInfoUpdateSuccess();
}
