package app.model;

import com.google.android.gms.common.internal.p_2;

public final class TaggedValue {
    public final String tag;
    public final String value;

    /**
     * The tag goes through p_2.v before it is stored; value is stored without any check and may be
     * null.
     */
    public TaggedValue(String tag, String value) {
        p_2.v(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
