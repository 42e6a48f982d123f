package app.profile;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class CounterEntry {
    // Map entry with a string key and an int64 value defaulting to 0
    public static final MapEntryLite<String, Long> counterEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
