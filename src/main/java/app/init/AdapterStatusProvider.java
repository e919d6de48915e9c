/*
 * Exposes a map of adapter statuses through one getter.
 */
package app.init;

import java.util.Map;

public interface AdapterStatusProvider {
    Map getAdapterStatusMap();
}
