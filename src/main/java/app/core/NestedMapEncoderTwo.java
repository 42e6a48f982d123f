/*
 * Supplies a single shared encoder whose static initializer nests three CameraTypeKey maps with
 * tags 1, 2 and 3 and finishes the outermost one. Calling encode never returns normally.
 */
package app.core;

import java.util.HashMap;

import descriptor.ObjectEncoder;
import app.navigation.DialogHelper;
import encoderutil.DescriptorMaps;

public final class NestedMapEncoderTwo implements ObjectEncoder {
    public static final NestedMapEncoderTwo INSTANCE = new NestedMapEncoderTwo();

    static {
        // builds the nested tag maps; the result is not kept
        HashMap map = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(1));
        map = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(map, 2));
        map = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(map, 3));
        DescriptorMaps.finish(map);
    }

    @Override public void encode(Object obj, Object context) { throw DialogHelper.errorFor(obj); }
}
