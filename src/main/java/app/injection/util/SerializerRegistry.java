/*
 * Creates the shared defaultSerializer and typedHolder once, at class load, each constructed with
 * 0.
 */
package app.injection.util;

import java.util.HashMap;

import app.notification.TypedHolder;

public abstract class SerializerRegistry {
    public static final He.c_2 defaultSerializer;
    public static final TypedHolder typedHolder;

    static {
        defaultSerializer = new He.c_2(0);
        new HashMap();
        new HashMap();
        typedHolder = new TypedHolder(0);
    }
}
