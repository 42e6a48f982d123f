/*
 * Loads the options for the current category and shows them grouped with the saved selection, or
 * reports the failure so the sheet closes.
 */
package app.optionselector

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.event.SalesProductOption
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun OptionSelectorViewModel.submitSelectedOptions() {
    searchEvent.loadSalesProductOption(categoryId.value)
        .mapCatching {
            // With nothing saved under this key, no option starts out selected.
            val currentList = savedState.get<List<SalesProductOption>>("bottom_sheet_selected_options")
                ?: emptyList()
            // Because this runs inside mapCatching, an exception here also reaches onFailure.
            buildSections(it, currentList)
        }.onSuccess {
            itemAdapter.submitList(it, null)
        }.onFailure { e ->
            // エラーが発生した時にボトムシートを閉じるイベントを発火
            (mutableCategoryEvents as MutableSharedFlow<Any?>).emit(
                e.message ?: app.getString(R.string.message_server_connection_failed)
            )
        }
}
