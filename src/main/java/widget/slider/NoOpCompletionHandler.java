/*
 * Completion callback that ignores its throwable, null included, and returns Unit; it has no
 * state, so one shared INSTANCE is enough.
 */
package widget.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Completion handler that does nothing. */
public final class NoOpCompletionHandler implements Function1<Throwable, Unit> {
    public static final NoOpCompletionHandler INSTANCE = new NoOpCompletionHandler();

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
