/*
 * Supplies a single shared encoder whose static initializer nests eleven CameraTypeKey maps. The
 * innermost holds SearchSection(1), and each wrapper adds the next tag through 11. Calling encode
 * never returns normally, because it throws whatever DialogHelper.errorFor builds for the value.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

import descriptor.ObjectEncoder;
import app.navigation.DialogHelper;
import encoderutil.DescriptorMaps;

public final class NineFieldMapEncoder implements ObjectEncoder {
    public static final NineFieldMapEncoder INSTANCE = new NineFieldMapEncoder();

    static {
        // builds the nested tag maps; the result is not kept
        HashMap fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(1));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 2));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 3));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 4));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 5));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 6));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 7));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 8));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 9));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 10));
        fieldMap = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(fieldMap, 11));
        // Closes the chain by copying the outermost map into a new HashMap and wrapping it with
        // Collections.unmodifiableMap, in place of DescriptorMaps.finish.
        Collections.unmodifiableMap(new HashMap<>(fieldMap));
    }

    @Override
    public void encode(Object value, Object encoderContext) {
        throw DialogHelper.errorFor(value);
    }
}
