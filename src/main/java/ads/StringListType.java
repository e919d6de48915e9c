package ads;

import java.util.ArrayList;

import reflect.TypeCapture;

/**
 * Subclassing fixes ArrayList<String> as the superclass type argument, which stays readable at
 * runtime.
 */
public final class StringListType extends TypeCapture<ArrayList<String>> {
}
