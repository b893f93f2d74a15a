/*
 * Supplies a raw map of adapter statuses; the raw type leaves key and value types unchecked.
 */
package adsetup;

import java.util.Map;

public interface AdapterStatusSource {
    Map getAdapterStatusMap();
}
