/*
 * Supplies a single shared encoder whose static initializer nests three CameraTypeKey maps
 * numbered 3, 4 and 5 instead of from 1, then finishes the outermost. Calling encode never returns
 * normally.
 */
package app.core;

import java.util.HashMap;

import descriptor.ObjectEncoder;
import app.navigation.DialogHelper;
import encoderutil.DescriptorMaps;

public final class OffsetNestedMapEncoder implements ObjectEncoder {
    public static final OffsetNestedMapEncoder INSTANCE = new OffsetNestedMapEncoder();

    static {
        // builds the nested tag maps starting at tag 3; the result is not kept
        HashMap map = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(3));
        map = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(map, 4));
        map = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(map, 5));
        DescriptorMaps.finish(map);
    }

    @Override public void encode(Object obj, Object context) { throw DialogHelper.errorFor(obj); }
}
