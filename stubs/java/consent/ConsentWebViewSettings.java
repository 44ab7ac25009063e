// Stand-in for Google's consent SDK (User Messaging Platform, UMP): links a consent form's web view to the form it shows.
package consent;

public final class ConsentWebViewSettings {
    public final ConsentProvider<ConsentFormImpl> formProvider;

    public ConsentWebViewSettings(ConsentProvider<ConsentFormImpl> formProvider) {
        this.formProvider = formProvider;
    }
}
