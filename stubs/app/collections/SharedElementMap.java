/* Stand-in for a Fragment library internal that the copied fragment code calls. */
package app.collections;

import android.view.View;

import androidx.collection.ArrayMap;

// Shared-element views by transition name.
public class SharedElementMap extends ArrayMap<String, View> {
}
