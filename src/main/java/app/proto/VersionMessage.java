/*
 * Protobuf message with a single int field, version_, under field number 1. One default instance
 * is created when the class loads, and both static accessors return it. k answers the runtime's
 * requests for the schema, new instances, a builder and a parser that is created lazily and
 * shared. No method in this class writes version_.
 */
package app.proto;

import app.support.StringUtils;

public final class VersionMessage extends com.google.crypto.tink.shaded.protobuf.z_2 {
    private static final VersionMessage DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.a0_2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        VersionMessage message = new VersionMessage();
        DEFAULT_INSTANCE = message;
        com.google.crypto.tink.shaded.protobuf.z_2.v(VersionMessage.class, message);
    }

    public static VersionMessage parseFrom(com.google.crypto.tink.shaded.protobuf.j_2 input, com.google.crypto.tink.shaded.protobuf.q_2 extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.F_2 {
        return (VersionMessage) t(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * getDefaultInstance and getInstance both return the one object created at class load, so
     * repeated calls give the identical instance.
     */
    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage getInstance() {
        return DEFAULT_INSTANCE;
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
                // The field is named by the string "version_", so a rename of the field must be
                // made here too.
                return new com.google.crypto.tink.shaded.protobuf.e0_2(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                // A new message starts with version_ at 0.
                return new VersionMessage();
            case 4:
                return new MessageBuilder(5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser.
                com.google.crypto.tink.shaded.protobuf.a0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        // Checks again under the lock so that two racing threads cannot each
                        // create and store a parser; volatile makes the stored reference visible
                        // to other threads.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.y_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinals with no case are rejected.
                throw new UnsupportedOperationException();
        }
    }
}
