/*
 * Writes objects as JSON through Android's JsonWriter. writeValue picks a JSON form by runtime
 * type: null, numbers, arrays, collections, string-keyed maps, then registered encoders, enums and
 * finally the fallback encoder. Encoders call back into the add methods, writeString and
 * writeBoolean. Maps and object-typed add calls go through writeNamedValue, which applies the
 * null-skipping rule. IOExceptions from writeValue leave it unchecked through sneakyThrow.
 */
package json.adapter;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.NumberedEnum;

import descriptor.FieldDescriptor;
import descriptor.ObjectEncoder;
import descriptor.ObjectWriter;
import descriptor.PrimitiveWriter;
import descriptor.ValueEncoder;

/**
 * Core class, passed to {@link ObjectEncoder} implementations to serialize an object.
 */
public final class JsonValueWriter implements ObjectWriter, PrimitiveWriter {

    public final JsonWriter writer;
    /**
     * Object encoders keyed by exact class; their output is wrapped in a JSON object.
     */
    public final HashMap classAdapters;
    /**
     * Value encoders keyed by exact class; they write a bare value with no wrapping.
     */
    public final HashMap typeAdapters;
    public final ReflectiveAdapter fallback;
    /**
     * When true, a null value is skipped together with its property name.
     */
    public final boolean ignoreNullValues;
    public final boolean active;

    public JsonValueWriter(
            Writer writer,
            HashMap classAdapters,
            HashMap typeAdapters,
            ReflectiveAdapter fallback,
            boolean ignoreNullValues) {
        this.active = true;
        // Every write in this class goes through this wrapper around the caller's Writer.
        this.writer = new JsonWriter(writer);
        this.classAdapters = classAdapters;
        this.typeAdapters = typeAdapters;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Writes the property named {@link FieldDescriptor#name} with a value of {@code object}, using the registered
     * serializer. A null value is skipped when null values are ignored.
     */
    @Override
    public ObjectWriter add(FieldDescriptor descriptor, Object value)
            throws IOException {
        // Goes through writeNamedValue, so the null-skipping rule and the type dispatch of
        // writeValue both apply.
        return writeNamedValue(value, descriptor.name);
    }

    /**
     * Writes the property identified by name {@code fieldName} with the value {@code object}.
     */
    @Override
    public ObjectWriter add(FieldDescriptor descriptor, double value) throws IOException {
        String fieldName = descriptor.name;
        checkActive();
        writer.name(fieldName);
        checkActive();
        // Android's JsonWriter rejects NaN and infinite doubles unless it is lenient, so such
        // values throw here.
        writer.value(value);
        return this;
    }

    /**
     * Writes the property identified by name {@code fieldName} with the value {@code object}.
     */
    @Override
    public ObjectWriter add(FieldDescriptor descriptor, int value) throws IOException {
        String fieldName = descriptor.name;
        checkActive();
        writer.name(fieldName);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes the property identified by name {@code fieldName} with the value {@code object}.
     */
    @Override
    public ObjectWriter add(FieldDescriptor descriptor, boolean value) throws IOException {
        String fieldName = descriptor.name;
        checkActive();
        writer.name(fieldName);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes the property identified by name {@code fieldName} with the value {@code object}.
     */
    @Override
    public ObjectWriter add(FieldDescriptor descriptor, long value) throws IOException {
        String fieldName = descriptor.name;
        checkActive();
        writer.name(fieldName);
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes a String value.
     */
    @Override
    public PrimitiveWriter writeString(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes a boolean value.
     */
    @Override
    public PrimitiveWriter writeBoolean(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    /**
     * Writes a single value, choosing its JSON form by the value's type.
     */
    @SuppressWarnings({"unchecked"})
    public JsonValueWriter writeValue(Object object) {
        try {
            if (object == null) {
                writer.nullValue();
                return this;
            }
            // Numbers are checked before the encoder maps, so an encoder registered for a Number
            // class is never used.
            if (object instanceof Number) {
                writer.value((Number) object);
                return this;
            }
            Class<?> clazz = object.getClass();
            if (clazz.isArray()) {
                if (object instanceof byte[]) {
                    byte[] byteValue = (byte[]) object;
                    checkActive();

                    // Byte arrays become one Base64 string with no line breaks, so the bytes 1, 2,
                    // 3 are written as "AQID".
                    writer.value(Base64.encodeToString(byteValue, Base64.NO_WRAP));
                } else {
                    writer.beginArray();
                    if (object instanceof int[]) {
                        for (int i : (int[]) object) {
                            writer.value(i);
                        }
                    } else if (object instanceof long[]) {
                        for (long n: (long[]) object) {
                            checkActive();
                            writer.value(n);
                        }
                    } else if (object instanceof double[]) {
                        for (double n: (double[]) object) {
                            writer.value(n);
                        }
                    } else if (object instanceof boolean[]) {
                        for (boolean n: (boolean[]) object) {
                            writer.value(n);
                        }
                    } else if (object instanceof Number[]) {
                        // Boxed and object arrays recurse through writeValue, so each element gets
                        // the full type dispatch and a null element is written as null.
                        for (Number value : (Number[]) object) {
                            writeValue(value);
                        }
                    } else {
                        for (Object value : (Object[]) object) {
                            writeValue(value);
                        }
                    }
                    writer.endArray();
                }
                return this;
            }
            // A collection becomes a JSON array in its iteration order.
            if (object instanceof Collection) {
                Collection<Object> col = (Collection<Object>) object;
                writer.beginArray();
                for (Object value : col) {
                    writeValue(value);
                }
                writer.endArray();
                return this;
            }
            if (object instanceof Map) {
                Map<Object, Object> map = (Map<Object, Object>) object;
                writer.beginObject();
                for (Map.Entry<Object, Object> entry : map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // A key that is not a String fails this cast, which is rethrown as
                        // EncodingException naming the key and its type. Values go through
                        // writeNamedValue, so null map values are dropped when nulls are ignored.
                        String name = (String) key;
                        writeNamedValue(entry.getValue(), name);
                    } catch (ClassCastException e) {
                        throw new EncodingException(
                                String.format(
                                        "Only String keys are currently supported in maps, got %s of type %s instead.",
                                        key, key.getClass()), e);
                    }
                }
                writer.endObject();
                return this;
            }

            // Enum handling is deferred until no registered encoder matches the object.
            ObjectEncoder classEncoder = (ObjectEncoder) classAdapters.get(clazz);
            if (classEncoder != null) {
                writer.beginObject();
                classEncoder.encode(object, this);
                writer.endObject();
                return this;
            }
            ValueEncoder typeEncoder = (ValueEncoder)
                    typeAdapters.get(object.getClass());

            // A String or Boolean reaches the output only through an entry like this, since no
            // earlier branch handles those types.
            if (typeEncoder != null) {
                typeEncoder.encode(object, this);
                return this;
            }
            // Enums come after both lookups, so an encoder registered for an enum class takes
            // precedence. A NumberedEnum is written as its number, any other enum as its constant
            // name.
            if (object instanceof Enum) {
                if (object instanceof NumberedEnum) {
                    int number = ((NumberedEnum) object).getNumber();
                    checkActive();
                    writer.value(number);
                } else {
                    String name = ((Enum) object).name();
                    checkActive();
                    writer.value(name);
                }
                return this;
            }

            // Fall back to the default encoder, which is not expected to return.
            writer.beginObject();
            // The fallback encoder writes into an object that has been opened just above.
            fallback.encode(object, this);
            throw null;
        } catch (IOException e) {
            // IOException becomes unchecked here, so writeValue can be called without declaring
            // it.
            throw sneakyThrow(e);
        }
    }

    /**
     * With nulls ignored, a null value writes nothing, so a map with "a" mapped to null becomes
     * {}. Otherwise the name is followed by a JSON null, giving {"a":null}.
     */
    public JsonValueWriter writeNamedValue(Object object, String name) throws IOException {
        if (ignoreNullValues) {
            if (object != null) {
                checkActive();
                writer.name(name);
                writeValue(object);
            }
            return this;
        }
        checkActive();
        writer.name(name);
        if (object == null) {
            writer.nullValue();
        } else {
            writeValue(object);
        }
        return this;
    }

    public void checkActive() {
        // Every write first calls this check, which throws IllegalStateException whenever active
        // is false.
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original exception is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
