package json.adapter;

import com.google.firebase.encoders.EncodingException;

import descriptor.ObjectEncoder;

/**
 * Fallback used when no encoder is registered for an object's class: it never writes anything and
 * always fails with an EncodingException naming the class.
 */
public final class ReflectiveAdapter implements ObjectEncoder {
    @Override
    public void encode(Object object, Object context) {
        throw new EncodingException(
                "Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}
