/*
 * Serializes inference statistics into an ObjectWriter as three named fields: the log event key,
 * the event count and the duration stats. The static initializer creates each field descriptor
 * with a property map holding SearchSection tags 1, 2 and 3. The encode method writes the fields
 * in that same order, reading each one from the view model.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

import descriptor.ObjectWriter;
import descriptor.FieldDescriptor;
import descriptor.ObjectEncoder;
import encoderutil.DescriptorMaps;
import app.hash.HashCombiner;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    public static final FieldDescriptor logEventField;
    public static final FieldDescriptor eventCountField;
    public static final FieldDescriptor durationStatsField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Casts both arguments, so any other object or writer type fails with ClassCastException.
        ReceiptViewModel receiptViewModel = (ReceiptViewModel) obj;
        ObjectWriter encoderContext = (ObjectWriter) context;
        ReservationEventType logEventKey = receiptViewModel.logEventKey;
        encoderContext.add(logEventField, logEventKey);
        encoderContext.add(eventCountField, receiptViewModel.eventCount);
        encoderContext.add(durationStatsField, receiptViewModel.inferenceDurationStats);
    }

    static {
        // The descriptor names logEventKey, eventCount and inferenceDurationStats get tags 1, 2
        // and 3; each property map is copied before the descriptor takes it.
        HashMap logEventMap = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(1));
        logEventField = new FieldDescriptor("logEventKey", HashCombiner.copyProperties(logEventMap));

        HashMap eventCountMap = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(2));
        eventCountField = new FieldDescriptor("eventCount", HashCombiner.copyProperties(eventCountMap));

        HashMap durationMap = DescriptorMaps.mapOf(CameraTypeKey.class, new SearchSection(3));
        durationStatsField = new FieldDescriptor("inferenceDurationStats", HashCombiner.copyProperties(durationMap));
    }
}
