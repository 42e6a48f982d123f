package app.gallery

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Photo-picker contract for choosing up to [maxItems] images at once. The media picker registers
 * one per selection count and records in [index] the count it was last launched for.
 */
class MultiPickContract(
    var maxItems: Int
) : ActivityResultContracts.PickMultipleVisualMedia(maxItems) {

    /** The selection count of the launch in progress. */
    var index: Int = maxItems
}
