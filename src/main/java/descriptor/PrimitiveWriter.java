package descriptor;

import java.io.IOException;

/**
 * Context handed to a {@link ValueEncoder}: writes one bare value.
 */
public interface PrimitiveWriter {
    PrimitiveWriter writeString(String value) throws IOException;

    PrimitiveWriter writeBoolean(boolean value) throws IOException;
}
