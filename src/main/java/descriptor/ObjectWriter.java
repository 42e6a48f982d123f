package descriptor;

import java.io.IOException;

/**
 * Context handed to an {@link ObjectEncoder}: adds the named fields of the object being written.
 */
public interface ObjectWriter {
    ObjectWriter add(FieldDescriptor descriptor, Object value) throws IOException;

    ObjectWriter add(FieldDescriptor descriptor, double value) throws IOException;

    ObjectWriter add(FieldDescriptor descriptor, int value) throws IOException;

    ObjectWriter add(FieldDescriptor descriptor, boolean value) throws IOException;

    ObjectWriter add(FieldDescriptor descriptor, long value) throws IOException;
}
