/* Stand-in for a Firebase internal (Firebase is not served here): a fetched Remote Config set. */
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}
