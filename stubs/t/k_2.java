/* Stand-in for a concurrent-futures internal, under the name its callers use, that the copied library code calls. */
package t;

import java.util.concurrent.CompletableFuture;

// The future a completer resolves (CallbackToFutureAdapter's SafeFuture): s is the resolvable delegate.
public final class k_2 {
    public final Delegate s = new Delegate();

    /* The delegate (h = set, i = setException). */
    public static final class Delegate extends CompletableFuture<Object> {
        public boolean h(Object value) {
            return complete(value);
        }

        public boolean i(Throwable error) {
            return completeExceptionally(error);
        }
    }
}
