package com.calrinia.ioslauncher.util;

/** How the panel opens; showPanel switches on the ordinal: 0 fade, 1 slide, 2 none. */
public enum AnimationType {
    FADE,
    SLIDE,
    NONE
}
