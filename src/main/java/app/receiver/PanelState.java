/*
 * A mutable record of one panel: its feature id, themed context, decor frame, created and shown
 * views, menu and presenter, saved state, and open, prepared and selected flags.
 */
package app.receiver;

import android.os.Bundle;
import android.view.View;

import common.ThemedContext;
import menu.MenuBuilder;

public final class PanelState {
    public int background;
    public boolean handled;
    public int windowAnimations;
    public ThemedContext context;
    public int gravity;
    public DecorContentFrame decor;
    public int featureId;
    public Bundle frozenState;
    public View createdPanel;
    public View shownPanel;
    public MenuBuilder menu;
    public menu.MenuPresenter menuPresenter;

    public boolean selected;
    public boolean open;
    public boolean prepared;
    public boolean refreshMenuContent;
}
