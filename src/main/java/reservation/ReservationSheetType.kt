package reservation

/** Bottom sheets the reservation screen opens through its single events. */
enum class ReservationSheetType {
    /** The reservation information sheet (ActionDispatcher kind 15). */
    INFO_BOTTOM_SHEET,
}

/**
 * The single event that opens [sheet]: the event type of the same name, with no position and the
 * sheet as its value. ReservationSingleEventType must hold that name (asked of its owner).
 */
fun ReservationSingleEvent(sheet: ReservationSheetType): ReservationSingleEvent =
    ReservationSingleEvent(ReservationSingleEventType.valueOf(sheet.name), -1, sheet)
