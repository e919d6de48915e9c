/* Stand-in for Firebase Remote Config (not served here): fetch settings, which the stand-in does not use (each fetch reads its file). */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0L) throw new IllegalArgumentException("Fetch interval must be non-negative: " + duration);
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
