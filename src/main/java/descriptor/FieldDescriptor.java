/*
 * Pairs a field name with a map from annotation type to annotation instance. equals and hashCode
 * use both parts, so two descriptors with the same name but different annotations are unequal.
 * create() gives a descriptor with an empty map, and builder() returns a Ya.a_2 started from the
 * name.
 */
package descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<? extends Annotation>, Annotation> properties;

    public FieldDescriptor(String name, Map<Class<? extends Annotation>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Ya.a_2 builder(String name) {
        return new Ya.a_2(name);
    }

    public static FieldDescriptor create(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        // Returns the map's entry for that type, or null when the key is absent under the usual
        // Map contract.
        return (T) properties.get(annotationType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor other = (FieldDescriptor) o;
        return name.equals(other.name) && properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the annotation values, not their type keys.
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                "}";
    }
}
