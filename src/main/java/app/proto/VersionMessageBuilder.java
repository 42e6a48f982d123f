/*
 * Passes the instance it is given to the superclass and adds no state of its own; a() returns the
 * inherited field a and clone delegates to d_3.
 */
package app.proto;

public final class VersionMessageBuilder extends com.google.crypto.tink.shaded.protobuf.x_2
        implements com.google.crypto.tink.shaded.protobuf.U_2 {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.z_2 a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    public VersionMessageBuilder(com.google.crypto.tink.shaded.protobuf.z_2 defaultInstance) {
        super(defaultInstance);
    }
}
