// Stand-in for firebase-config FirebaseRemoteConfigSettings (small working replacement; the interval is not enforced).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * The interval is dropped here, while Firebase keeps it to limit fetches.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
