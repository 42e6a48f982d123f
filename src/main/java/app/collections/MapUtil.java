package app.collections;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers. No evidence beyond app.config.Providers (builds its shared cache around newMap()).
 */
public final class MapUtil {
    private MapUtil() {
    }

    /** A new, empty, mutable map. */
    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<>();
    }
}
