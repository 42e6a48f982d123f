package json.adapter;

import java.util.Date;
import java.util.HashMap;

import descriptor.ObjectEncoder;
import descriptor.ValueEncoder;
import registry.TypeRegistry;

/**
 * Registry of JSON encoders. Encoders for individual classes are registered using
 * {@link AdapterRegistry#register(Class, ObjectEncoder)}.
 */
public final class AdapterRegistry implements TypeRegistry {
    public static final ReflectiveAdapter defaultAdapter = new ReflectiveAdapter();
    public static final ValueWriter stringAdapter = new ValueWriter(0);
    public static final ValueWriter booleanAdapter = new ValueWriter(1);
    public static final DateAdapter dateAdapter = new DateAdapter();

    /**
     * A type sits in at most one of these two maps, because each registration removes it from the
     * other.
     */
    public final HashMap customAdapters = new HashMap<>();
    public final HashMap builtinAdapters = new HashMap<>();

    public final ReflectiveAdapter fallback = defaultAdapter;

    public boolean serializeNulls = false;

    public AdapterRegistry() {
        registerBuiltinAdapters();
    }

    private void registerBuiltinAdapters() {
        registerAdapter(String.class, stringAdapter);
        registerAdapter(Boolean.class, booleanAdapter);
        // Done in the constructor, so a later register call for String, Boolean or Date replaces
        // these.
        registerAdapter(Date.class, dateAdapter);
    }

    private void registerAdapter(
            Class type,
            ValueEncoder valueEncoder) {
        builtinAdapters.put(type, valueEncoder);
        // Remove any custom adapter, just in case we're overriding one.
        customAdapters.remove(type);
    }

    /**
     * Registers an object encoder for the {@code type} specified, replacing any built-in value encoder for it.
     */
    @Override
    public TypeRegistry register(Class type, ObjectEncoder adapter) {
        customAdapters.put(type, adapter);
        // Keeps the one-map rule, so the object encoder is used in place of the built-in value
        // encoder.
        builtinAdapters.remove(type);
        return this;
    }
}
