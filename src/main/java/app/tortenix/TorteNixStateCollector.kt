package app.tortenix

import kotlinx.coroutines.flow.update

/**
 * Обновляет состояния экрана по сводке трёх сумм
 */
internal suspend fun SelsaDexViewModel.collectCashState() {
    // При ошибке состояния не меняются
    getCashInfoUseCase.getCashSummary().onSuccess { (closingAmount, refundableAmount, pendingAmount) ->
        showLoadMoreState.update { closingAmount > 0 }

        headerTextState.update { formatSelsaDex(closingAmount) }
        footerTextState.update { formatSelsaDex(refundableAmount) }
        subtitleState.update { formatSelsaDex(pendingAmount) }

        // This flag follows refundableAmount, while the load-more flag follows closingAmount.
        showEmptyState.update { refundableAmount > 0 }
    }
}
