package logging;

import kotlin.jvm.functions.Function0;

// A log line built only when it is logged; as a Function0 it goes where the debug log takes a message supplier.
public interface LogMessage extends Function0<String> {
    String message();

    @Override
    default String invoke() {
        return message();
    }
}
