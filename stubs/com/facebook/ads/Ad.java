// Plain stand-in for Facebook Audience Network (ad service, not rebuilt): an ad; none is ever loaded.
package com.facebook.ads;

public interface Ad {
}
