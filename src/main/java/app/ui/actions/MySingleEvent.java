/*
 * Defines a value type for a navigation event whose type, position and value are constants rather
 * than fields, so every instance carries the same data. equals returns true for any two instances,
 * and hashCode is the same for all of them.
 */
package app.ui.actions;

public final class MySingleEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MySingleEvent)) {
            return false;
        }
        MyEventType myEventType = MyEventType.NAVIGATION;
        return Integer.valueOf(0).equals(0) && Integer.valueOf(2131363174).equals(Integer.valueOf(2131363174));
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(2131363174).hashCode() + ((Integer.valueOf(0).hashCode() + (MyEventType.NAVIGATION.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MySingleEvent(type=" + MyEventType.NAVIGATION + ", position=" + Integer.valueOf(0) + ", value=" + Integer.valueOf(2131363174) + ")";
    }
}
