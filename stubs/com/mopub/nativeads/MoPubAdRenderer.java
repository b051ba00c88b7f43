// Plain stand-in for the MoPub SDK (ad service, shut down; not rebuilt): the renderers' common type.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
