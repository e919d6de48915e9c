/* Stand-in for a Google datatransport internal (the library is not served here), under the name its callers use: one dropped-events record (log source, count, reason). */
package Z2;

import X2.c_2;

public final class h_2 {
    public final String key;
    public final long count;
    public final c_2 reason;

    public h_2(String key, long count, c_2 reason) {
        this.key = key;
        this.count = count;
        this.reason = reason;
    }
}
