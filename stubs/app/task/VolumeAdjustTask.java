/* Stand-in for a Facebook SDK type (the SDK is not served here): the on-device processing service wrapper; no service is bound, so events are dropped. */
package app.task;

import appevents.AppEvent;
import java.util.List;

public final class VolumeAdjustTask {
    public static final VolumeAdjustTask instance = new VolumeAdjustTask();

    private VolumeAdjustTask() {}

    public void sendEvents(InitState type, String applicationId, List<AppEvent> events) {
    }
}
