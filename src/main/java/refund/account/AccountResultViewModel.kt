/*
 * Backs the account result screen: it shows an error message taken from saved state and closes the
 * screen on back. A back press goes through onBack, which emits on closeEvents, and
 * AccountResultCollector delivers those events to the fragment.
 */
package refund.account

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** 예금주 정보 결과화면 뷰 모델입니다. */
class AccountResultViewModel(
	savedStateHandle: SavedStateHandle,
	resourceManager: LocalizedStringResolver,
) : AppViewModel() {
	/** 에러 메시지 */
	val errorMessage: StateFlow<String> = savedStateHandle.getStateFlow("extra_error_message", "")
	/**
	 * True only when the saved message is non-empty; it starts eagerly so the value is ready
	 * before any collector attaches.
	 */
	val errorVisible: StateFlow<Boolean> = errorMessage
		.map { it.isNotEmpty() }
		.stateIn(viewModelScope, SharingStarted.Eagerly, false)

	/** 페이지 타이틀 */
	val titleBarModel = TitleBarModel().apply {
		init(
			title = resourceManager.getString(R.string.title_account_result),
			isBack = true,
		)
		onBackEvent = this@AccountResultViewModel::onBack
	}

	/** 화면 닫기 이벤트 */
	val closeEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
	/**
	 * closeEvents has no replay, so an emit made while no collector is active is dropped.
	 */
	val closeEventsFlow: SharedFlow<Unit> = closeEvents.asSharedFlow()

	/** A back press closes the screen through closeEvents. */
	fun onBack(view: View) {
		viewModelScope.launch { NavigationEventEmitter(this@AccountResultViewModel)() }
	}
}
