package app.mypage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.input.ObservableLiveData as ObservableInput
import app.list.DiffListManager
import app.list.ItemListController
import app.my.card.MyCouponAvailableCard
import app.my.card.MyCouponUnAvailableCard
import app.ui.AppViewModel
import app.usecase.MyCouponsUseCase
import app.usecase.RegisteredCouponUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants.FilterState
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.screen.my.ListLayoutState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CouponViewModel(
    val getCouponsUseCase: MyCouponsUseCase,
    private val registeredCouponUseCase: RegisteredCouponUseCase,
    val resourceManager: LocalizedStringResolver
) : AppViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.have_coupon)
        )
    }

    /**
     * Starts in list layout.
     */
    val listLayoutState = MutableLiveData(ListLayoutState.NORMAL)

    val couponAdapter = ItemListController()

    /**
     * The filter starts as COMPLETE. It changes only when a load finds no coupon cards.
     */
    val filterInput = ObservableInput<InputModel>().apply {
        bindObservable(InputModel().apply {
            this.state = FilterState.COMPLETE
        })
    }

    val couponsResult = CouponResultHolder()
    val couponsResultFlow = couponsResult

    val registeredResult = CouponResultHolder()
    val registeredResultFlow = registeredResult

    val couponsListAdapter = DiffListManager(
        diffCallback = HashDiffItemCallback<MyCoupon>()
    )
    val couponsSelected = MutableLiveData(false)

    val registeredListAdapter = DiffListManager(
        diffCallback = HashDiffItemCallback<MyCoupon>()
    )
    val registeredSelected = MutableLiveData(false)

    val hyperLinkItem = HyperLinkItem(
        R.string.flat_coupon_info,
        R.string.flat_coupon_info_guide,
        R.color.colorPurpleB700,
        R.style.B700_13_00_170
    )

    init {
        // Order fixes the layout: the available coupons card comes first and the unavailable card
        // second.
        couponAdapter.items.add(MyCouponAvailableCard(couponsListAdapter, couponsSelected))
        couponAdapter.items.add(MyCouponUnAvailableCard(registeredListAdapter, registeredSelected))
        couponAdapter.refresh()
        handleMyCouponsAction()
    }

    /**
     * Runs from init and again through retryAction. Each call launches a new coroutine. Only
     * coupons whose state is exactly "AVAILABLE" are kept.
     */
    fun handleMyCouponsAction() {
        viewModelScope.launch {
            getCouponsUseCase.execute()
                .map { couponList ->
                    couponList
                        .filter { it.state == "AVAILABLE" }
                        .map { it.toUiModel() }
                }
                .catch(::catchError)
                .collectLatest { cards ->
                    couponsResult.load()
                    // Clear then add replaces the previous result instead of accumulating across
                    // reloads.
                    couponsResult.items.clear()
                    couponsResult.items.addAll(cards)
                    couponsResult.refresh()

                    // With no MyCouponCard in the result, the filter switches to EMPTY_AVAILABLE.
                    // A non-empty result leaves filterInput as it was.
                    if (couponsResult.items.filterIsInstance<MyCouponCard>().isEmpty()) {
                        filterInput.setValue(InputModel().apply {
                            state = FilterState.EMPTY
                        })
                    }
                }
        }
    }

    /**
     * Not started in init; it runs only through onClickAction. Only coupons whose state is exactly
     * "EXPIRED" are kept.
     */
    fun handleRegisteredCouponAction() {
        viewModelScope.launch {
            registeredCouponUseCase.execute()
                .map { couponList ->
                    couponList
                        .filter { it.state == "EXPIRED" }
                        .map { it.toUiModel() }
                }
                .catch(::catchError)
                .collectLatest { cards ->
                    registeredResult.load()
                    registeredResult.items.clear()
                    registeredResult.items.addAll(cards)
                    registeredResult.refresh()

                    // With no MyCouponCard in the result, the filter switches to
                    // EMPTY_UNAVAILABLE. A non-empty result leaves filterInput unchanged.
                    if (registeredResult.items.filterIsInstance<MyCouponCard>().isEmpty()) {
                        filterInput.setValue(InputModel().apply {
                            state = FilterState.EMPTY
                        })
                    }
                }
        }
    }

    fun reloadCoupons() {
        viewModelScope.launch {
            FetchCouponsAction(this@CouponViewModel)()
        }
    }


    val retryAction = { handleMyCouponsAction() }
    val onClickAction = { handleRegisteredCouponAction() }

    val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = refreshEvents
    // CouponStateCollector collects the reload signals under this name.
    val couponEvents get() = refreshEvents

    // MyCouponFragment observes the available coupons' result under this name.
    val couponResultFlow get() = couponsResult

    // RegisterCouponCoroutine reaches the registered-coupon use case under this name.
    val registerCouponUseCase get() = registeredCouponUseCase

    /** Which part of the coupon screen shows: the coupon lists (LIST) or the code input (ADD). */
    val listViewVisibilityState = MutableLiveData(jalvitro.mobile.domain.model.enums.CouponType.LIST)

    /**
     * The code input's text listener (InputScreenBinding): keeps the typed code in filterInput's
     * model; a non-blank code enables registering (COMPLETE), a blank one resets it (DEFAULT).
     */
    val inputListener: (Any?, Any?) -> Unit = { _, text ->
        filterInput.value?.let { model ->
            val code = text?.toString().orEmpty()
            model.setData(code)
            model.setState(if (code.isBlank()) FilterState.DEFAULT else FilterState.COMPLETE)
        }
    }

    /** Reloads the registered (expired) coupons, as onClickAction does. */
    fun loadRegisteredCoupons() = handleRegisteredCouponAction()

    // A failed coupon load goes to the shared error handling of AppViewModel.
    private fun <T> catchError(collector: FlowCollector<T>, throwable: Throwable) {
        onUnhandledError(throwable)
    }

    /** Reloads the available coupons (RegisterCouponCoroutine after a registration). */
    fun loadCoupons() = handleMyCouponsAction()

    /** The dialog button's retry (RegisterCouponCoroutine hands it as a function reference). */
    fun retryAction() = handleMyCouponsAction()

    /** A coupon event (isIdentify: no evidence beyond RegisterCouponCoroutine of what it changes). */
    fun trackAttributionEvent(
        eventKey: jalvitro.mobile.domain.attribution.AttributionKeys,
        payload: jalvitro.mobile.domain.attribution.AttributionProperties?,
        isIdentify: Boolean,
    ) = trackAttributionEvent(eventKey, payload)

    /** The coupon code input's model, as the Java actions (ViewModelAction) name it: the same holder as [filterInput]. */
    @JvmField
    val inputModel = filterInput

    /** True once the coupon input was cleared (ViewModelAction); the screen then empties its input view. */
    @JvmField
    val inputClearedEvent = MutableLiveData<Boolean>()

    /**
     * Back to the state the screen starts in: the filter as init builds it (COMPLETE), before both lists
     * reload (ViewModelAction kind 0). No evidence beyond ViewModelAction for more.
     */
    fun resetState() {
        filterInput.setValue(InputModel().apply {
            this.state = FilterState.COMPLETE
        })
    }

    /** The screen mode (coupon list or code entry), as ShowListCoroutine names it: [listViewVisibilityState]. */
    @JvmField
    val screenMode = listViewVisibilityState

    /** The string resolver, as ShowListCoroutine names it. */
    @JvmField
    val resourceProvider = resourceManager

    /** The title bar, as ShowListCoroutine names it. */
    @JvmField
    val toolbarState = titleBarModel

    /** The available coupons' count as text ("" for none), posted by each load and cleared at once (FetchCouponsAction). */
    val availableCountEvent = MutableLiveData<String?>()

    /** The coupon cautions, as the caution row's tap shows them (CouponCautionCell, FetchCouponsAction). */
    fun showCouponCautionDialog() = showOneButtonDialog(
        title = resourceManager.getString(R.string.w31_r3_coupon_caution),
        message = resourceManager.getString(R.string.flat_coupon_info),
    )

    /** Reloads the coupon list shown in list mode (ShowListCoroutine). */
    fun reloadList() = handleMyCouponsAction()
}
