package t6;

/** kotlin.jvm.functions.Function0 under this name. */
public interface DismissCallback<R> extends kotlin.jvm.functions.Function0<R> {
}
