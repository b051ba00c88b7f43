// Plain stand-in for Firebase Dynamic Links (short links made on Google's servers, a service now shut
// down): the "short" link built is the long link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** The prefix of the links' domain on the service; unused here. */
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = link;
            return Tasks.forResult(() -> shortLink);
        }
    }
}
