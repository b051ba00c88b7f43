// Plain stand-in for the AppLovin MAX SDK (ad service, not rebuilt): an ad; none is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
