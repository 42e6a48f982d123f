/*
 * Loads the available coupons straight through the API and pushes the results into
 * CouponViewModel: an empty flag, a count event, a user property and the list rows. A response
 * that is not 200 is still read by parsing its error body as Coupons.RS, so a failure payload is
 * handled the same way. Any exception, a missing body or a failed payload ends the action without
 * changes.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.CouponStatus
import jalvitro.mobile.domain.model.network.my.Coupons
import jalvitro.mobile.domain.model.template.CouponTemplate
import app.my.card.CouponCautionCell
import app.my.card.MyCouponCell
import retrofit2.Response

class FetchCouponsAction(private val viewModel: CouponViewModel) {
    suspend operator fun invoke() {
        val response: Response<Coupons.RS> =
            viewModel.getCouponsUseCase.repository.api.getCoupons(CouponStatus.AVAILABLE)

        // an error body is parsed as the same response type; unreadable bodies count as no result
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Coupons.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        result?.let {
            if (it.isFailed()) return
            val coupons: List<CouponTemplate> = it.payload.coupons
            // Set to true when there are no coupons, and to false otherwise.
            viewModel.couponsSelected.value = coupons.isEmpty()

            // With three coupons this posts "3", and with none it posts an empty string.
            viewModel.availableCountEvent.value = when (coupons.isEmpty()) {
                true -> ""
                else -> coupons.size.toString()
            }
            // The count is reset to null right after it is posted, so observers that start
            // observing later see null rather than the count.
            viewModel.availableCountEvent.value = null

            viewModel.updateUserProperty(
                UserProperty(
                    couponCount = coupons.size
                )
            )

            // The caution cell always comes first, followed by one MyCouponCell per converted
            // coupon. With zero coupons the list holds only the caution cell.
            viewModel.couponsListAdapter.submitList(buildList {
                add(CouponCautionCell(viewModel::showCouponCautionDialog))
                addAll(DataModelMapper.convert(true, it.payload).map(::MyCouponCell))
            }, null)
        }
    }
}
