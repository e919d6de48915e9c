package t6;

/** kotlin.jvm.functions.Function0 under this name, invoke() being a(). */
public interface a_2<R> extends DismissCallback<R> {
    R a();

    @Override
    default R invoke() { return a(); }
}
