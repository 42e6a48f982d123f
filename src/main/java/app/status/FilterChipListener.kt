package app.status

import android.os.Parcelable

/**
 * Receives a click on a filter chip built by the chip binding adapters, with the item the chip was
 * made from.
 */
interface FilterChipListener {
    fun onClickChip(item: Parcelable)
}
