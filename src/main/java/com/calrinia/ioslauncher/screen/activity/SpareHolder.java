package com.calrinia.ioslauncher.screen.activity;

/**
 * Empty class with no fields or methods, so it carries no state.
 */
public final class SpareHolder {
}
