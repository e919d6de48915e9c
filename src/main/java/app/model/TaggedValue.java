package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedValue {
    public final String tag;
    public final String value;

    /**
     * The tag goes through Intrinsics.checkNotNullParameter before it is stored; value is stored without any check and may be
     * null.
     */
    public TaggedValue(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
