package t6;

/** kotlin.jvm.functions.Function2 under this name, invoke(x, y) being e(x, y). */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R e(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) { return e(p1, p2); }
}
