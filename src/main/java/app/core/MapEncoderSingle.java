/*
 * Supplies a single shared encoder whose static initializer finishes one CameraTypeKey map tagged
 * 1. Calling encode never returns normally, throwing whatever DialogHelper.errorFor builds.
 */
package app.core;

import descriptor.ObjectEncoder;
import app.navigation.DialogHelper;
import encoderutil.DescriptorMaps;

public final class MapEncoderSingle implements ObjectEncoder {
    public static final MapEncoderSingle INSTANCE = new MapEncoderSingle();

    static {
        // builds the tag map; the result is not kept
        DescriptorMaps.finish(DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(1)));
    }

    @Override public void encode(Object obj, Object context) { throw DialogHelper.errorFor(obj); }
}
