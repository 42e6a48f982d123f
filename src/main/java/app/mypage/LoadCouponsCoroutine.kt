/*
 * Fetches unavailable coupons directly through the repository's API. When the status isn't 200,
 * the error body is decoded with Gson. If no body can be read, the call returns quietly. On a
 * non-failed result it sets registeredSelected from whether the coupon list is empty. It then
 * publishes a list that starts with a caution cell, followed by one coupon cell per converted
 * item.
 */
package app.mypage

import com.google.gson.Gson

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.CouponStatus
import jalvitro.mobile.domain.model.network.my.Coupons

import retrofit2.Response

import app.api.MyRepository
import app.my.card.CouponCautionCell
import app.my.card.MyCouponCell

internal class LoadCouponsCoroutine(private val viewModel:CouponViewModel) {
    suspend operator fun invoke() {
        val response: Response<Coupons.RS> =
            (viewModel.getCouponsUseCase.repository as MyRepository).api.getCoupons(CouponStatus.UNAVAILABLE)
        // error responses carry the same body shape as successful ones
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Coupons.RS::class.java) }
            }
        } catch (e: Exception) {
            // Parse or read errors end the call here, leaving couponsResult and registeredSelected
            // unchanged.
            null
        } ?: return
        if (rs.isFailed().not()) {
            val couponsList = rs.payload.coupons
            viewModel.registeredSelected.value = couponsList.isEmpty()

            val listBuilder = ArrayList<CompoundableListItem>()
            listBuilder += CouponCautionCell(viewModel::showCouponCautionDialog)

            DataModelMapper.convert(isShowOnGoing = false,rs.payload).map { cellItem -> MyCouponCell(cellItem) }
                .toCollection(listBuilder)

            viewModel.couponsResult.value = listBuilder.toList()
        }
    }
}
