// Stand-in for the AppLovin SDK: AppLovinSdkConfiguration (carries nothing).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
