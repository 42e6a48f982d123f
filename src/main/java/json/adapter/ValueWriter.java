package json.adapter;

import java.io.IOException;

import descriptor.PrimitiveWriter;
import descriptor.ValueEncoder;

/**
 * Adapter for things which map directly to a writer (such as String or Boolean), nothing in between.
 */
public final class ValueWriter implements ValueEncoder {
    // 0 writes Strings, any other value writes Booleans.
    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object object, Object writer) throws IOException {
        // The object must match kind or the cast throws ClassCastException, and writer must be a
        // PrimitiveWriter.
        switch (kind) {
            case 0:
                String value = (String) object;
                ((PrimitiveWriter) writer).writeString(value);
                break;
            default:
                Boolean boxed = (Boolean) object;
                ((PrimitiveWriter) writer).writeBoolean(boxed);
                break;
        }
    }
}
