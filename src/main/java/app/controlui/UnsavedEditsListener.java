/*
 * Callbacks that UnsavedEditsLambda calls: save for index 0, discard for any other index.
 */
package app.controlui;

public interface UnsavedEditsListener {
    public abstract void onButtonDiscard();

    public abstract void onButtonSave();
}
