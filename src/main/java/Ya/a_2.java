package Ya;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import descriptor.FieldDescriptor;

/**
 * Builder for {@link FieldDescriptor}: collects annotations keyed by their type, a later one of the
 * same type replacing the earlier.
 */
public final class a_2 {
    public final String name;
    public Map<Class<? extends Annotation>, Annotation> properties = null;

    public a_2(String name) {
        this.name = name;
    }

    public final <T extends Annotation> a_2 withProperty(T property) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        properties.put(property.annotationType(), property);
        return this;
    }

    /**
     * The descriptor gets an unmodifiable copy, so later withProperty calls do not change it.
     */
    public final FieldDescriptor build() {
        return new FieldDescriptor(
                name,
                properties == null
                        ? Collections.emptyMap()
                        : Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
