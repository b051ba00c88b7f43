// Plain stand-in for Facebook Audience Network (ad service, not rebuilt): an ad error type.
package com.facebook.ads;

public class AdError {
}
