package t6;

/** kotlin.jvm.functions.Function2 under this name (the shape of a suspend lambda: invoke(receiver, continuation)). */
public interface SuspendFunction2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
