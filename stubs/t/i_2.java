/* Stand-in for a concurrent-futures internal, under the name its callers use, that the copied library code calls. */
package t;

// Resolves one future from a callback (CallbackToFutureAdapter's Completer): a tag, b future, c cancellation future, d attempted.
public final class i_2 {
    public Object a;
    public k_2 b;
    public Object c;
    public boolean d;
}
