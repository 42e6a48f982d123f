/*
 * Chooses by $r8$classId what to build from the stored ReservationEventType: id 0 yields a new
 * ReservationEventView around it, and any other id passes its value field to
 * ComponentFactory.create.
 */
package reflect;

import app.core.ComponentFactory;

import kotlin.jvm.functions.Function0;

public final class DescriptorProvider implements Function0 {
    public final int $r8$classId;
    public final ReservationEventType f$0;

    public DescriptorProvider(ReservationEventType reservationEventType, int i) {
        this.$r8$classId = i;
        this.f$0 = reservationEventType;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new ReservationEventView(this.f$0);
            default:
                return ComponentFactory.create(this.f$0.value);
        }
    }
}
