package textfilter

/**
 * A filter over a span of text: [filter] sees the characters [start, end) of the source and may
 * update [FilterDest.flags]; it returns whether the span passes on (TaggedLogger returns false when
 * the span equals its prefix). No evidence beyond app.logging.TaggedLogger.
 */
interface HospitalQueryState {
    fun filter(source: CharSequence, start: Int, end: Int, dest: FilterDest): Boolean

    /** The filter itself (TaggedLogger returns `this`). */
    fun self(): HospitalQueryState
}
