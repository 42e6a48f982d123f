/*
 * Supplies a single shared encoder whose static initializer nests eight CameraTypeKey maps. The
 * first holds SearchSection(1), and each later one wraps the previous via tagAfter with tags 2
 * through 8 before finish is called on the outermost. Calling encode never returns normally.
 */
package app.core;

import java.util.HashMap;

import descriptor.ObjectEncoder;
import app.navigation.DialogHelper;
import encoderutil.DescriptorMaps;

public final class EightFieldMapEncoder implements ObjectEncoder {
    public static final EightFieldMapEncoder INSTANCE = new EightFieldMapEncoder();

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
        DescriptorMaps.finish(fieldMap);
    }

    @Override
    public void encode(Object value, Object encoderContext) {
        // The thrown error comes from DialogHelper.errorFor for the passed value, and the encoder
        // context is ignored.
        throw DialogHelper.errorFor(value);
    }
}
