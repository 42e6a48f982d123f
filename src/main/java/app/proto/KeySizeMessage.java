/*
 * Protobuf message holding two int fields, keySize_ and version_, under field numbers 2 and 3. One
 * default instance is created when the class loads, and newBuilder, parseFrom and k all work from
 * it. k answers the runtime's requests for the field schema, fresh instances, a builder and the
 * shared parser. Only setKeySize and getKeySize touch the fields in this class.
 */
package app.proto;

import app.support.StringUtils;

public final class KeySizeMessage extends com.google.crypto.tink.shaded.protobuf.z_2 {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final KeySizeMessage DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.a0_2 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        KeySizeMessage message = new KeySizeMessage();
        DEFAULT_INSTANCE = message;
        com.google.crypto.tink.shaded.protobuf.z_2.v(KeySizeMessage.class, message);
    }

    /**
     * Writes the field directly on the given message with no range check, so any int, including
     * negative values, is stored.
     */
    public static void setKeySize(KeySizeMessage message, int keySize) {
        message.keySize_ = keySize;
    }

    public static KeySizeMessageBuilder newBuilder() {
        return (KeySizeMessageBuilder) DEFAULT_INSTANCE.j();
    }

    public static KeySizeMessage parseFrom(com.google.crypto.tink.shaded.protobuf.j_2 input, com.google.crypto.tink.shaded.protobuf.q_2 extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.F_2 {
        // The parse starts from the shared default instance; a checked F_2 from the runtime is
        // passed on to the caller.
        return (KeySizeMessage) t(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Dispatches the protobuf runtime's per-message operations by index.
    @Override
    public final Object k(int method) {
        switch (StringUtils.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The fields are named here as strings, so renaming keySize_ or version_ means
                // updating this array as well.
                return new com.google.crypto.tink.shaded.protobuf.e0_2(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                // A fresh message has both fields at 0.
                return new KeySizeMessage();
            case 4:
                return new KeySizeMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                com.google.crypto.tink.shaded.protobuf.a0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeMessage.class) {
                        // Re-reads inside the lock because another thread may have set PARSER
                        // between the first check and taking the lock; the volatile field makes
                        // that write visible, so only one parser is ever stored.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.y_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        // Returns 0 until setKeySize has been called, since that is the default value of an int
        // field.
        return this.keySize_;
    }
}
