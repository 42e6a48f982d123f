/*
 * Serializes a detection event into an ObjectWriter as four named fields. The static initializer
 * gives each field descriptor a property map holding SearchSection with tags 1 to 4 in declaration
 * order, and encode then writes them in that order. Only the error code and the cold-call flag
 * come from the event; the other two fields are written as null.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

import descriptor.ObjectWriter;
import descriptor.FieldDescriptor;
import descriptor.ObjectEncoder;
import encoderutil.DescriptorMaps;
import app.hash.HashCombiner;

public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    public static final FieldDescriptor errorCodeField;
    public static final FieldDescriptor imageInfoField;
    public static final FieldDescriptor isColdCallField;
    public static final FieldDescriptor detectorOptionsField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Casts both arguments, so passing any other event or writer type fails with
        // ClassCastException.
        ReservationEventType event = (ReservationEventType) obj;
        ObjectWriter encoderContext = (ObjectWriter) context;
        DetectorErrorCode detectionEvent = event.errorCode;
        encoderContext.add(errorCodeField, detectionEvent);
        // Image info and detector options are always written as null, whatever the event holds.
        encoderContext.add(imageInfoField, null);
        encoderContext.add(isColdCallField, event.isColdCall);
        encoderContext.add(detectorOptionsField, null);
    }

    static {
        // Each descriptor takes its name and a copied property map; errorCode gets tag 1,
        // imageInfo 2, isColdCall 3 and detectorOptions 4.
        HashMap errorCodeProps = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(1));
        errorCodeField = new FieldDescriptor("errorCode", HashCombiner.copyProperties(errorCodeProps));

        HashMap imageInfoProps = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(2));
        imageInfoField = new FieldDescriptor("imageInfo", HashCombiner.copyProperties(imageInfoProps));

        HashMap isColdCallProps = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(3));
        isColdCallField = new FieldDescriptor("isColdCall", HashCombiner.copyProperties(isColdCallProps));

        HashMap detectorOptionsProps = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(4));
        detectorOptionsField = new FieldDescriptor("detectorOptions", HashCombiner.copyProperties(detectorOptionsProps));
    }
}
