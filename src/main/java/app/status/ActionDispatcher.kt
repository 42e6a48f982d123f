package app.status

import android.os.Parcelable

/**
 * Receiver of taps on the interest chips of the interest pages (InterestViewModel; the page cards
 * hand it the tapped InterestContentModel).
 */
interface ActionDispatcher {
    fun onInterestClick(item: Parcelable)
}
