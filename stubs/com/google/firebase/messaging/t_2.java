/* Stand-in for a Firebase internal (Firebase is not served here), under the name its callers use: the request deduplicator (b = requests in flight by key). */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class t_2 {
    public final Map<String, Object> b = new HashMap<>();
}
