package app.controlui;

// The screen that owns unsaved control edits: the sheet's two answers.
public interface UnsavedEditsListener {
    void onButtonSave();

    void onButtonDiscard();
}
