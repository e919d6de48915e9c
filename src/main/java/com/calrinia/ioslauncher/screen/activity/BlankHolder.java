/*
 * An empty final class with no members or behavior.
 */
package com.calrinia.ioslauncher.screen.activity;

public final class BlankHolder {
}
