package countryselect

import app.ui.cells.CountryCell

/**
 * Answers the sheet's selection events (CountryBottomSheetViewModel.events): the country now
 * marked selected is handed to the sheet's listener and the sheet closes.
 */
class ListEventHandler(private val fragment: CountryBottomSheetFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(selected: Boolean) {
        if (!selected) return
        val country = fragment.viewModel.countryListState.currentList()
            .filterIsInstance<CountryCell>()
            .firstOrNull { it.item.isSelect }
            ?.item
        if (country != null) {
            fragment.listener?.invoke(country)
        }
        fragment.dismissAllowingStateLoss()
    }
}
