package sorting;

import java.util.Comparator;
import java.util.Objects;

import util.LanguageInfo;

/** Orders language items so that the device's language comes first; the rest keep their order. */
public final class TaggedComparator implements Comparator<Object> {

    public final String tag;

    public final int kind;

    public TaggedComparator(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(rank(first), rank(second));
    }

    private int rank(Object item) {
        return item instanceof LanguageInfo && Objects.equals(((LanguageInfo) item).language, tag) ? 0 : 1;
    }
}
