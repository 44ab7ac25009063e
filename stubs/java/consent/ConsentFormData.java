// Stand-in for Google's consent SDK (User Messaging Platform, UMP): a consent form's page and the base URL it is loaded with.
package consent;

public final class ConsentFormData {
    public final String baseUrl;
    public final String html;

    public ConsentFormData(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
