package app.ui.actions

import kotlinx.coroutines.flow.update

// 결과가 성공이면 첫 값과 개수(0 초과 여부)를 각 상태에 반영
suspend fun HomeViewModel.applyResult() {
    fetchHomeFloating().onSuccess { result ->
        val response = result as Pair<*, *>
        val stamp = response.second as Number
        // A count above zero gives true, so 3 gives (first, true) and 0 gives (first, false).
        selectedTagState.update { response.first as Boolean to (stamp.toInt() > 0) }
        floatingCountState.update { stamp.toInt() }
    }
}
