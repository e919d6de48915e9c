package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/** In-process receivers with their filters; one registration forwards matching broadcasts to them. */
public final class ReceiverRegistry {
    public final Map<BroadcastReceiver, IntentFilter> receiverFilters = new HashMap<>();
}
