/*
 * An empty interface; implementing it adds no methods or constants.
 */
package com.calrinia.ioslauncher.util;

public interface SecondMarkerInterface {
}
