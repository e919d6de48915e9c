/*
 * Holds the two fixed tracking names for an action page's done and skip buttons, with value
 * equality over both strings.
 */
package app.onboarding.config;

import kotlin.jvm.internal.Intrinsics;

public final class ActionPageTrackingConfig {
    public final String btnDoneName = "done";
    public final String btnSkipName = "skip";

    public ActionPageTrackingConfig() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPageTrackingConfig)) {
            return false;
        }
        ActionPageTrackingConfig actionPageTrackingConfig = (ActionPageTrackingConfig) obj;
        return Intrinsics.areEqual(this.btnDoneName, actionPageTrackingConfig.btnDoneName) && Intrinsics.areEqual(this.btnSkipName, actionPageTrackingConfig.btnSkipName);
    }

    @Override
    public final int hashCode() {
        // Done's hash times 31 plus skip's hash. Both names are constants, so every instance
        // compares equal and has the same hash.
        return this.btnSkipName.hashCode() + (this.btnDoneName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ActionPageTrackingConfig(btnDoneName=" + this.btnDoneName + ", btnSkipName=" + this.btnSkipName + ')';
    }
}
