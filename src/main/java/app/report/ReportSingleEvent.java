/*
 * Stateless event whose type is always MenuHeaderItem.RESULT and whose value is Boolean.TRUE.
 */
package app.report;

public final class ReportSingleEvent {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportSingleEvent)) {
            return false;
        }
        ReportSingleEvent reportSingleEvent = (ReportSingleEvent) other;
        reportSingleEvent.getClass();
        MenuHeaderItem type = MenuHeaderItem.RESULT;
        Boolean value = Boolean.TRUE;
        // Compares Boolean.TRUE with itself, so any two ReportSingleEvent instances are equal.
        return value.equals(value);
    }

    public final int hashCode() {
        // Boolean.TRUE hashes to 1231; the enum's identity hash times 31 is added, so the value
        // can differ between runs but agrees across instances.
        return Boolean.TRUE.hashCode() + (MenuHeaderItem.RESULT.hashCode() * 31);
    }

    public final String toString() {
        return "ReportSingleEvent(type=" + MenuHeaderItem.RESULT + ", value=" + Boolean.TRUE + ")";
    }
}
