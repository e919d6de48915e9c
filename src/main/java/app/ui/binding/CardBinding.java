/*
 * Keeps the views of three different layouts in one ViewBinding type. Each public constructor
 * fills only its own layout's fields and passes null for the rest through the private constructor,
 * which assigns every field. Callers must read only the fields of the layout they built from,
 * because all the others stay null. Only root and title are shared by all three layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One binding for three layouts: the exit sheet (container, cancel, yes, title; variant 0), the
 * unsaved-edits sheet (btnExit, btnSave and two labels) and the onboarding text card (title,
 * description, imgBg, image).
 */
public final class CardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final View description, imgBg, image;
    public final FrameLayout container;
    public final View cancelButton, yesButton;
    public final View btnExit, btnSave, message;

    // Exit sheet.
    public CardBinding(ConstraintLayout root, FrameLayout container, View cancelButton, View yesButton, TextView title, int variant) {
        // Only root, title, container and the two buttons are set here, and variant is not stored,
        // so description, imgBg, image, btnExit, btnSave and message stay null.
        this(root, title, null, null, null, container, cancelButton, yesButton, null, null, null);
    }

    // Unsaved-edits sheet: labels in id order.
    public CardBinding(ConstraintLayout root, AppCompatTextView btnExit, AppCompatTextView btnSave, AppCompatTextView message, AppCompatTextView title) {
        // The fourth label is stored as title and the third as message, so the exit and card
        // fields stay null.
        this(root, title, null, null, null, null, null, null, btnExit, btnSave, message);
    }

    // Onboarding text card.
    public CardBinding(ConstraintLayout root, TextView title, View description, View imgBg, View image) {
        // All exit-sheet and unsaved-edits fields stay null for the card.
        this(root, title, description, imgBg, image, null, null, null, null, null, null);
    }

    /**
     * This is the single place where every final field is assigned, whichever layout is being
     * built.
     */
    private CardBinding(ConstraintLayout root, TextView title, View description, View imgBg, View image, FrameLayout container,
                        View cancelButton, View yesButton, View btnExit, View btnSave, View message) {
        this.root = root;
        this.title = title;
        this.description = description;
        this.imgBg = imgBg;
        this.image = image;
        this.container = container;
        this.cancelButton = cancelButton;
        this.yesButton = yesButton;
        this.btnExit = btnExit;
        this.btnSave = btnSave;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
