// Working local replacement for Firebase Storage (the cloud file store): a file's metadata. The local
// store keeps files only, so the content type given is not kept.
package com.google.firebase.storage;

public class StorageMetadata {

    private StorageMetadata() {
    }

    public static class Builder {
        public Builder setContentType(String contentType) {
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata();
        }
    }
}
