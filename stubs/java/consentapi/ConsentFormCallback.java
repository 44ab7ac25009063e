// Stand-in for Google's consent SDK (User Messaging Platform, UMP): listener of a shown consent form's dismissal.
package consentapi;

public interface ConsentFormCallback {
    void onDismissed();
}
