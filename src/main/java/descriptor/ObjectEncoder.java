package descriptor;

import java.io.IOException;

/**
 * Writes the fields of an object of one registered type into the context it is given (an
 * {@link ObjectWriter}).
 */
public interface ObjectEncoder {
    void encode(Object object, Object context) throws IOException;
}
