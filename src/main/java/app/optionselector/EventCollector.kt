/*
 * Turns each value from an option sheet flow into an action, then dismisses the sheet. Kind 0
 * expects the selected option list. Any other kind expects an error message string, which is
 * posted for display.
 */
package app.optionselector

import androidx.lifecycle.viewModelScope
import app.dialog.EventBus as ErrorLogger
import app.dialog.Text
import jalvitro.mobile.domain.model.network.event.SalesProductOption
import jalvitro.mobile.domain.model.review.LanleVexType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * オプション選択シートから流れてくるイベントを処理し、シートを閉じる
 *
 * kind 0: 選択されたイベント一覧, それ以外: エラーメッセージ
 */
class EventCollector(
    private val sheet: OptionsBottomSheet,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // イベントレビュー中の場合のみ、選択されたアイテム一覧をセット
                val selectedItems = value as List<SalesProductOption>
                val reviewViewModel = sheet.reviewViewModel
                // Any other review type skips saving, but the sheet still closes.
                val eventReview = reviewViewModel.reviewType.value as? LanleVexType.EventReview
                if (eventReview != null) {
                    // Runs in the view model's scope, so the save is not cut short when dismiss
                    // ends the sheet's view lifecycle.
                    reviewViewModel.viewModelScope.launch {
                        reviewViewModel.setSalesProducts(eventReview, selectedItems)
                    }
                }

                // ボトムシートを閉じる
                sheet.dismiss()
            }
            else -> {
                val errorMessage = value as String
                ErrorLogger.post(Text(errorMessage))
                sheet.dismiss()
            }
        }
    }
}
