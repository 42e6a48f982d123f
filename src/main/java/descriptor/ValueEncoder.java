package descriptor;

import java.io.IOException;

/**
 * Writes a value of one registered type as a single primitive into the context it is given (a
 * {@link PrimitiveWriter}).
 */
public interface ValueEncoder {
    void encode(Object object, Object context) throws IOException;
}
