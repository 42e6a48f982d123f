package app.profile;

import com.google.protobuf.J_2;
import com.google.protobuf.v0_2;

public abstract class CounterEntry {
    // Map entry with a string key and an int64 value defaulting to 0
    public static final J_2 counterEntry = new J_2(v0_2.STRING, v0_2.INT64, 0L);
}
