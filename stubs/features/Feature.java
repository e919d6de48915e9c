/* Stand-in for a Facebook SDK type (the SDK is not served here): the SDK's features. */
package features;

public enum Feature {
    AAM, RestrictiveDataFiltering, PrivacyProtection, EventDeactivation, IapLogging, ProtectedMode,
    MACARuleMatching, BlocklistEvents, FilterRedactedEvents, FilterSensitiveParams, CloudBridge
}
