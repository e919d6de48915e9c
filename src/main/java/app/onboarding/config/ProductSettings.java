/*
 * Wraps one button style with value equality. Two instances are equal when their buttons are
 * equal, and the hash follows the button.
 */
package app.onboarding.config;

import java.util.Objects;

/** The button style of a language screen (its Done button, or its list items). */
public final class ProductSettings {
    public final ButtonUiConfig button;

    public ProductSettings(ButtonUiConfig button) {
        this.button = button;
    }

    public ButtonUiConfig getButton() {
        return button;
    }

    /**
     * Returns the same button as getButton, with no fallback for null.
     */
    public ButtonUiConfig resolveButton() {
        return button;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals treats two null buttons as equal.
        return obj instanceof ProductSettings && Objects.equals(((ProductSettings) obj).button, button);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(button);
    }

    @Override
    public String toString() {
        return "ProductSettings(button=" + button + ')';
    }
}
