/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

/** Base of the read-only multimap views. */
public abstract class AbstractView {
}
