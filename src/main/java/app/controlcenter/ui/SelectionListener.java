/*
 * Callback that receives one boolean when a selection state changes.
 */
package app.controlcenter.ui;

public interface SelectionListener {
    void onSelectionChanged(boolean isSelected);
}
