package app.profile;

public final class ProfileBuilderHolder extends com.google.protobuf.q_2 {
    public ProfileBuilderHolder(com.google.protobuf.s_2 defaultInstance) {
        super(defaultInstance);
    }
}
