/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

/** Type of FrozenSet's cached index view. */
public abstract class IndexBase {
}
