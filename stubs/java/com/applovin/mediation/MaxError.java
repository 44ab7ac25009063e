// Stand-in for the AppLovin MAX SDK: MaxError. The stand-in ads never fail; a caller may build one.
package com.applovin.mediation;

public final class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getAdLoadFailureInfo() {
        return message;
    }
}
