/*
 * Describes a button by pairing a text style and an optional background with an outline flag, with
 * value equality over all three. copy swaps in a new background while keeping the source's text
 * and outline flag.
 */
package app.onboarding.config;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonUiConfig {
    public final TextUiConfig text;
    public final BackgroundUiConfig background;
    public final boolean isOutlineButton;

    public ButtonUiConfig(TextUiConfig textConfig, BackgroundUiConfig backgroundConfig, boolean z) {
        this.text = textConfig;
        this.background = backgroundConfig;
        this.isOutlineButton = z;
    }

    /**
     * Returns a new object and leaves source unchanged; the text config is shared by reference
     * with source.
     */
    public static ButtonUiConfig copy(ButtonUiConfig source, BackgroundUiConfig backgroundConfig) {
        TextUiConfig textConfig = source.text;
        return new ButtonUiConfig(textConfig, backgroundConfig, source.isOutlineButton);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonUiConfig)) {
            return false;
        }
        ButtonUiConfig other = (ButtonUiConfig) obj;
        return Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.background, other.background) && this.isOutlineButton == other.isOutlineButton;
    }

    @Override
    public final int hashCode() {
        // text is hashed without a null check, so it must be non-null here; a null background adds
        // 0.
        int hashCode = this.text.hashCode() * 31;
        BackgroundUiConfig backgroundConfig = this.background;
        int i = 0;
        if (backgroundConfig != null) {
            i = backgroundConfig.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        return Boolean.hashCode(this.isOutlineButton) + i2;
    }

    @Override
    public final String toString() {
        return "ButtonUiConfig(text=" + this.text + ", background=" + this.background + ", isOutlineButton=" + this.isOutlineButton + ')';
    }
}
