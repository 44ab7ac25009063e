// Stand-in for Google's consent SDK (User Messaging Platform, UMP): what a consent form's web view is built from.
package consent;

public final class ConsentFormWebViewHolder {
    public final ConsentProvider<ConsentUiSettings> uiSettingsProvider;
    public final ConsentProvider<ConsentWebViewSettings> webViewSettingsFactory;

    public ConsentFormWebViewHolder(ConsentProvider<ConsentUiSettings> uiSettingsProvider,
                                    ConsentProvider<ConsentWebViewSettings> webViewSettingsFactory) {
        this.uiSettingsProvider = uiSettingsProvider;
        this.webViewSettingsFactory = webViewSettingsFactory;
    }
}
