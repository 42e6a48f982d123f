package countryselect

/**
 * Answers the sheet's clear-search events (CountryBottomSheetViewModel.clearSearchEvents): the
 * search field is emptied, which shows the whole list again.
 */
class ClearSearchHandler(private val fragment: CountryBottomSheetFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(clear: Boolean) {
        if (clear) {
            fragment.binding.searchInput.text?.clear()
        }
    }
}
