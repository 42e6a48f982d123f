package encoderutil;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.SearchSection;

/**
 * The steps of building a field descriptor's property map, as the app.core *MapEncoder classes
 * chain them: {@link #mapOf} starts a map with one property, {@link #tagAfter} finishes that
 * map and gives the tag property of the next field, {@link #finish} makes the last map read-only.
 * No evidence beyond those encoders.
 */
public final class DescriptorMaps {
    private DescriptorMaps() {
    }

    public static HashMap mapOf(Class<? extends Annotation> type, Annotation value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    public static SearchSection tagAfter(HashMap map, int tag) {
        finish(map);
        return new SearchSection(tag);
    }

    public static Map finish(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
