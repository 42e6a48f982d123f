/*
 * Registers the coupon code typed into the filter input. Empty input shows a pattern-error dialog.
 * Otherwise the code is stripped of disallowed characters and sent directly through the repository
 * API, with non-200 bodies decoded by Gson. On a SUCCESS code it records an attribution event.
 * Point coupons then get a two-button dialog, while other coupons refresh the coupon lists and
 * show a completion snackbar. Any other code shows the server message with a retry action.
 */
package app.mypage
import jalvitro.mobile.R

import com.google.gson.Gson

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CouponProperty
import jalvitro.mobile.domain.model.enums.CouponBenefitType
import jalvitro.mobile.domain.model.enums.CouponConditionType
import jalvitro.mobile.domain.model.network.my.RegisteredCoupon

import retrofit2.Response

import app.api.MyRepository

internal class RegisterCouponCoroutine(private val viewModel: CouponViewModel) {
    suspend operator fun invoke() {
        val code = viewModel.filterInput.value?.data.orEmpty()
        if (code.isEmpty()){
            viewModel.showOneButtonDialog(message = viewModel.resourceManager.getString(R.string.coupon_code_pattern_error))
            return
        }
        // keep only latin letters, digits and Hangul
        val pattern = "[^a-zA-Z0-9ㄱ-ㅣ가-힣]"
        // Example: " ab-12 가" becomes "ab12가". Spaces are already removed by the regex, so trim
        // changes nothing. Input made only of disallowed characters becomes empty and is still
        // sent, because the empty check ran on the raw code.
        val filteredCode = code.replace(pattern.toRegex(),"").trim()
        val response: Response<RegisteredCoupon.RS> =
            (viewModel.registerCouponUseCase.repository as MyRepository).api.registeredCoupon(RegisteredCoupon.RQ(filteredCode))
        // error responses carry the same body shape as successful ones
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, RegisteredCoupon.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        } ?: return
        if (rs.code == "SUCCESS") {
            // first throws if the coupon lacks a minimum-payment or maximum-discount condition; such
            // coupons are registered without the attribution event.
            try {
            viewModel.trackAttributionEvent(
                AttributionKeys.COUPON_FillCouponCodeComplete,
                CouponProperty(
                    rs.payload.coupon.id,
                    rs.payload.coupon.name,
                    rs.payload.coupon.conditions.first { it.type == CouponConditionType.MINIMUM_PAYMENT }.value,
                    rs.payload.coupon.conditions.first { it.type == CouponConditionType.MAXIMUM_DISCOUNT }.value,
                    rs.payload.coupon.usableStartAt,
                    rs.payload.coupon.usableEndAt,
                    couponType = rs.payload.coupon.benefitType.name,
                    couponValue =  rs.payload.coupon.benefitValue
                ),
                isIdentify = true,
            )
            } catch (e: NoSuchElementException) {
            }
            // Point coupons reload no lists, and both dialog buttons only clear
            // registeredSelected, which is already cleared here.
            if(rs.payload.coupon.benefitType == CouponBenefitType.POINT){
                viewModel.registeredSelected.value = false
                viewModel.showTwoButtonDialog(
                    message = viewModel.resourceManager.getString(R.string.coupon_point_register_dialog),
                    confirm = viewModel.resourceManager.getString(R.string.yes),
                    cancel = viewModel.resourceManager.getString(R.string.guide_on_point),
                    onConfirm = {viewModel.registeredSelected.value = false},
                    onCancel = {
                        viewModel.registeredSelected.value = false
                    }
                )
            }else {
                // Non-point coupons clear couponsSelected, run all three coupon loads and show the
                // completion snackbar.
                viewModel.couponsSelected.value = false
                viewModel.loadCoupons()
                viewModel.reloadCoupons()
                viewModel.showSnackbarResource(R.string.coupon_register_complete)
                viewModel.loadRegisteredCoupons()
            }

        } else {
            // Confirming this dialog calls retryAction, and rs.message is shown exactly as the
            // server returned it.
            viewModel.showOneButtonDialog(onConfirm = viewModel::retryAction, message = rs.message)
        }
    }
}
