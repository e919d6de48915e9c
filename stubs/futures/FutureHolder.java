/* Stand-in for a Firebase internal type (Firebase is not served here): holds the future that a scheduled callable completes. */
package futures;

public class FutureHolder {
    public Object future;
}
