/*
 * Gson TypeToken that captures ArrayList<String>, a type that erasure would otherwise lose at
 * runtime.
 */
package ads;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListType extends TypeToken<ArrayList<String>> {
}
