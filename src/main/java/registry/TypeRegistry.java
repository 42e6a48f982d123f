package registry;

import descriptor.ObjectEncoder;

/**
 * Accepts encoders for individual classes.
 */
public interface TypeRegistry {
    TypeRegistry register(Class type, ObjectEncoder encoder);
}
