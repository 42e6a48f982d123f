/*
 * Builder subclass with no members of its own; it only hands the default instance to
 * GeneratedMessageLite.Builder.
 */
package app.profile;

public final class ProfileBuilderHolder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProfileBuilderHolder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
