// Plain stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the configuration handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
