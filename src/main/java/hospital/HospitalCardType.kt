package hospital

import app.list.DiffListManager

/**
 * Card types of the hospital list. IxviNixDescriptionFragment.refresh resets the list to DEFAULT
 * only before paging starts over; no other type has evidence beyond that caller.
 */
enum class HospitalCardType {
    DEFAULT,
}

/** Replaces the hospital list's items with the given card types (then paging appends the rest). */
fun DiffListManager.setCardTypes(types: List<HospitalCardType>, commitCallback: Runnable?) {
    submitList(types, commitCallback)
}
