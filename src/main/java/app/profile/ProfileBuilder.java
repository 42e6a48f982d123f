/*
 * Builder that writes fields of a SessionEvent message; every setter first calls i() and then
 * passes the cast message to the matching static SessionEvent mutator.
 */
package app.profile;

public final class ProfileBuilder extends com.google.protobuf.q_2 {
    public ProfileBuilder(com.google.protobuf.s_2 defaultInstance) {
        super(defaultInstance);
    }

    public final void setProfile(SessionEvent sessionEvent) {
        i();
        SessionEvent.setProfile((SessionEvent) this.b, sessionEvent);
    }

    /**
     * Value comes before key; key.getClass() throws NullPointerException on a null key before i()
     * runs or the counter map changes.
     */
    public final void putCounter(long value, String key) {
        key.getClass();
        i();
        SessionEvent.mutableCounters((SessionEvent) this.b).put(key, value);
    }

    public final void setTimestamp(long timestamp) {
        i();
        SessionEvent.setTimestamp((SessionEvent) this.b, timestamp);
    }

    public final void setLimit(long limit) {
        i();
        SessionEvent.setLimit((SessionEvent) this.b, limit);
    }

    public final void setName(String name) {
        i();
        SessionEvent.setName((SessionEvent) this.b, name);
    }
}
