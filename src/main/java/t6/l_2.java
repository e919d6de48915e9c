package t6;

/** kotlin.jvm.functions.Function1 under this name, invoke(x) being f(x). */
public interface l_2<P1, R> extends Function1<P1, R> {
    R f(P1 p1);

    @Override
    default R invoke(P1 p1) { return f(p1); }
}
