/* Stand-in for a Google datatransport type (the library is not served here): builds the runtime's log tags. */
package logging;

public final class LogTag {
    private LogTag() {}

    public static String create(String tag) {
        return "TRuntime." + tag;
    }
}
