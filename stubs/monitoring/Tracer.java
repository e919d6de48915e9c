/* Stand-in for a Facebook SDK monitoring type (not served here): only the type is used. */
package monitoring;

public interface Tracer {
}
