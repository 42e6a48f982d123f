package app.review

/**
 * The tabs of my reviews, in tab order: reviews still to write first, then written ones.
 */
enum class ReviewStatus {
    WRITABLE,
    WRITTEN;

    companion object {
        /** The position of the status's tab ("extra_tab_index"). */
        @JvmStatic
        fun tabIndexOf(status: ReviewStatus): Int = status.ordinal
    }
}
