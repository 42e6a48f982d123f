/*
 * Event holding a ReservationEventType, with equality, hashing and text built from type and value.
 */
package reservation

class ReservationEvent(val type: ReservationEventType) {
    /**
     * Always null, since it has no setter or constructor parameter, so two events are equal
     * exactly when their types match.
     */
    val value: Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationEvent) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservationPhoneEent(type=$type, value=$value)"
    }
}
