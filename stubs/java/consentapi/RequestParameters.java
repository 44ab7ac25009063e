// Stand-in for Google's consent SDK (User Messaging Platform, UMP): the parameters of a consent information request.
package consentapi;

public final class RequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    public RequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}
