package app.startpage.ui;

import insets.WindowInsetsHandler;

/** The start pages' (kind 1) and the apply-language screen's (kind 0) edge-to-edge padding. */
public final class StartPageListener extends WindowInsetsHandler {
    public StartPageListener(Object binding, int kind) {
        super(binding, kind);
    }
}
