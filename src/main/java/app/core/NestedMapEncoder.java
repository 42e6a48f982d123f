/*
 * Supplies a single shared encoder whose static initializer wraps a CameraTypeKey map tagged 1
 * inside one tagged 2 and finishes the outer map. Calling encode never returns normally.
 */
package app.core;

import java.util.HashMap;

import descriptor.ObjectEncoder;
import app.navigation.DialogHelper;
import encoderutil.DescriptorMaps;

public final class NestedMapEncoder implements ObjectEncoder {
    public static final NestedMapEncoder INSTANCE = new NestedMapEncoder();

    static {
        // builds the nested tag maps; the result is not kept
        HashMap map = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(1));
        map = DescriptorMaps.mapOf(CameraTypeKey.class, DescriptorMaps.tagAfter(map, 2));
        DescriptorMaps.finish(map);
    }

    @Override public void encode(Object obj, Object context) { throw DialogHelper.errorFor(obj); }
}
