/*
 * Holds a static int table sized to the number of ReservationDetailEventType constants, filled
 * once when the class loads.
 */
package reservation;

// Maps ReservationAction ordinals to switch case labels.
public abstract class ReservationActionSwitchMap {
    public static final int[] $SwitchMap$reservation$ReservationAction;

    static {
        // Every slot starts at 0, which no case label uses; only index 0 is set to 1, for
        // CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET.
        int[] map = new int[ReservationDetailEventType.values().length];
        try {
            ReservationDetailEventType action = ReservationDetailEventType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$reservation$ReservationAction = map;
    }
}
