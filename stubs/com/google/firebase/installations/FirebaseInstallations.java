/* Stand-in for Firebase Installations (Firebase is not served here): d() is its background registration step, under the name its callers use. */
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static void d(FirebaseInstallations installations) {
    }
}
