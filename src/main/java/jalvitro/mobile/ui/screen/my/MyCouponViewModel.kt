/*
 * Drives a coupon screen with two sections, coupons and registered coupons, each backed by its own
 * DiffListAdapter and loading flag. Both sections are placed in adapterList during init.
 * Construction then calls adapterList.load() and loadCoupons(); registered coupons load only when
 * loadRegisteredCoupons is called. Click handlers turn taps into MyCouponEvent values emitted on
 * eventFlow6, which is also exposed as eventFlowView.
 */
package jalvitro.mobile.ui.screen.my

import Ec.SubmitAction
import Fa.GetCouponsUseCase
import Fa.RegisteredCouponUseCase
import Hc.CalendarSelectionHelper
import Vc.BalloonHolder
import app.diff.DiffListAdapter
import ac.ClickAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ec.MyCouponLoadCoroutine
import ec.MyCouponRefreshCoroutine
import ec.MyCouponViewType
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import na.InputFieldHolder
import resource.ResourceManager
import vb.CouponSectionItem
import vb.RegisteredCouponSectionItem

class MyCouponViewModel(
    val getCouponsUseCase: GetCouponsUseCase,
    val registeredCouponUseCase: RegisteredCouponUseCase,
    val resourceManager: ResourceManager
) : BaseViewModel() {
    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.my_coupon_title)
        )
    }

    val viewType = MutableLiveData(MyCouponViewType.LIST)
    val adapterList = BalloonHolder()
    /**
     * The filter starts with a single InputModel whose state is Constants.FilterState.COMPLETE.
     */
    val couponFilter = InputFieldHolder<InputModel>().apply {
        addInput(InputModel().apply { state = Constants.FilterState.COMPLETE })
    }
    val couponPaging = CalendarSelectionHelper()
    val couponPagingView = couponPaging

    val registeredPaging = CalendarSelectionHelper()
    val registeredPagingView = registeredPaging

    val couponAdapter = DiffListAdapter(HashDiffItemCallback())
    val couponLoading = MutableLiveData(false)
    val registeredAdapter = DiffListAdapter(HashDiffItemCallback())
    val registeredLoading = MutableLiveData(false)

    val linkItem = HyperLinkItem(
        title = R.string.my_coupon_registered_title,
        text = R.string.my_coupon_registered_submit,
        icon = 2131099759,
        descriptionStyle = R.style.Body1
    )

    init {
        // Coupons are added before registered coupons, so the two sections sit at indices 0 and 1
        // of adapterList.items.
        adapterList.items.add(
            CouponSectionItem(
                couponAdapter,
                couponLoading
            )
        )
        adapterList.items.add(
            RegisteredCouponSectionItem(
                registeredAdapter,
                registeredLoading
            )
        )

        adapterList.load()

        loadCoupons()
    }

    /**
     * Casts the tapped item to Coupon and emits GoCouponMore with its couponId; emit is a suspend
     * function, so it runs inside a launched coroutine.
     */
    val couponClickListener = ClickAction { item ->
        viewModelScope.launch {
            eventFlow6.emit(MyCouponEvent.GoCouponMore((item as Coupon).couponId))
        }
    }

    /**
     * Emits GoRegisteredDetail with the coupon id and the submitted code, or an empty string when
     * the code is null. The lambda returns true at once, before the launched emission runs.
     */
    val registeredClickListener = SubmitAction { item, code ->
        viewModelScope.launch {
            eventFlow6.emit(
                MyCouponEvent.GoRegisteredDetail((item as RegisteredCoupon).couponId, code ?: "")
            )
        }
        true
    }

    /**
     * Declared after the click listeners, but those lambdas read it only when invoked, and by then
     * it is initialized.
     */
    val eventFlow6 = MutableSharedFlow<MyCouponEvent>()
    val eventFlowView = eventFlow6


    fun loadCoupons() {
        viewModelScope.launch(block = MyCouponLoadCoroutine(this))
    }

    fun loadRegisteredCoupons() {
        viewModelScope.launch(block = MyCouponRefreshCoroutine(this))
    }

}
