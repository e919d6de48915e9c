/*
 * Single-method callback interface; implementers supply onCallDismissButton, which takes no
 * arguments and returns nothing.
 */
package app.controlui;

public interface DismissListener {
    void onCallDismissButton();
}
