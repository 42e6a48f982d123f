package refund.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.RequestRefundAccountUseCase
import app.usecase.UpdateRefundAccountUseCase
import app.common.LocalizedStringResolver
import app.remoteconfig.UserSession
import app.form.FormState
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** 예금주 등록/수정 페이지에서 계좌를 등록하고 수정하는 등의 로직을 처리합니다. */
class RefundAccountViewModel(
	val savedState: SavedStateHandle,
	preferenceManager: UserSession,
	val resourceManager: LocalizedStringResolver,
	val requestAccountUseCase: RequestRefundAccountUseCase,
	val updateAccountUseCase: UpdateRefundAccountUseCase,
) : AppViewModel() {
	/** 등록 모드 여부 */
	val isRegister: StateFlow<Boolean> = savedState.getStateFlow("extra_is_register", true)

	/** 페이지 타이틀 */
	@Suppress("UNCHECKED_CAST")
	val titleBarState: StateFlow<TitleBarModel> = flow<TitleBarModel> {
		// The cast lets one collector type feed differently typed flows. Mode 0 only ever emits a
		// TitleBarModel, so the cast holds. The blank TitleBarModel stays until isRegister
		// delivers, and isRegister defaults to true.
		isRegister.collect(ResultLabelCollector(0, this as FlowCollector<Any?>, this@RefundAccountViewModel))
	}.stateIn(viewModelScope, SharingStarted.Eagerly, TitleBarModel())

	//<editor-fold desc="예금주 뷰 관리">
	/**
	 * 예금주 정보를 수집합니다.
	 *
	 * 예금주 정보는 로그인 정보에서 가져옵니다.
	 */
	val memberNameFlow: MutableStateFlow<String> = MutableStateFlow(
		preferenceManager.getLoginProfile()?.name ?: ""
	)

	/** 예금주 안내 문구 */
	@Suppress("UNCHECKED_CAST")
	val bankNameState: StateFlow<String> = flow<String> {
		// Mode 1 only emits Strings. The state stays empty until isRegister delivers.
		isRegister.collect(ResultLabelCollector(1, this as FlowCollector<Any?>, this@RefundAccountViewModel))
	}.stateIn(viewModelScope, SharingStarted.Eagerly, "")

	/**
	 * Mode 2 of the collector fills this subtitle, which starts empty.
	 */
	@Suppress("UNCHECKED_CAST")
	val subtitleState: StateFlow<String> = flow<String> {
		isRegister.collect(ResultLabelCollector(2, this as FlowCollector<Any?>, this@RefundAccountViewModel))
	}.stateIn(viewModelScope, SharingStarted.Eagerly, "")
	//</editor-fold>

	//<editor-fold desc="은행 뷰 관리">
	/** 선택한 은행 정보를 수집합니다. */
	val bankModelFlow: MutableStateFlow<BankModel?> = MutableStateFlow(null)

	/** 은행 정보 */
	val bankModelState: StateFlow<BankModel?> = bankModelFlow.asStateFlow()
	//</editor-fold>

	//<editor-fold desc="계좌번호 뷰 관리">
	/** 계좌번호 정보 */
	val accountFormFlow: MutableStateFlow<FormState> = MutableStateFlow(
		FormState(hint = resourceManager.getString(R.string.hint_refund_account_number))
	)

	/** 계좌번호 정보 */
	val accountFormState: StateFlow<FormState> = accountFormFlow.asStateFlow()
	//</editor-fold>

	//<editor-fold desc="이벤트">
	/** 이벤트 */
	val navigationEvents: MutableSharedFlow<BankModel?> = MutableSharedFlow()
	/**
	 * This read-only view is for observers. It has no replay, so events emitted while nobody
	 * collects are lost.
	 */
	val navigationEventsFlow: SharedFlow<BankModel?> = navigationEvents.asSharedFlow()

	/** 제출 버튼 활성화 여부 */
	val canSubmitState: StateFlow<Boolean> = combine(
		bankModelState,
		accountFormState,
	) { bankModel, form ->
		!bankModel?.code.isNullOrEmpty() //은행 선택 여부
		&& !form.text.isNullOrEmpty() //계좌 번호
	}.stateIn(viewModelScope, SharingStarted.Eagerly, false)

	/**
	 * This is public and mutable so the request and update jobs can emit into it. With no replay
	 * or buffer, emit suspends until every collector takes the value, and the value is dropped
	 * when none collect.
	 */
	val resultEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
	val resultEventsFlow: SharedFlow<Unit> = resultEvents.asSharedFlow()
	//</editor-fold>

	/** Title bar back: closes the screen. */
	fun onBack() = navigateBack()
}
