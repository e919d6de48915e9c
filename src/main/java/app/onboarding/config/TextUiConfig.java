package app.onboarding.config;

import java.util.Objects;

/** A text style of the start screens: the colour resource of a text (also read as resId). */
public final class TextUiConfig {
    public final int colorRes;
    public final int resId;

    public TextUiConfig(int colorRes) {
        this.colorRes = colorRes;
        this.resId = colorRes;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TextUiConfig && ((TextUiConfig) obj).colorRes == colorRes;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(colorRes);
    }

    @Override
    public String toString() {
        return "TextUiConfig(colorRes=" + colorRes + ')';
    }
}
