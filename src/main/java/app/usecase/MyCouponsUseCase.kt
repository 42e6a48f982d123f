/*
 * Fetches the member's coupons of one status and emits them once as a flow; fetchCoupons does the
 * request and mapping for this use case and for the unavailable-coupon one.
 */
package app.usecase

import app.api.MyRepository
import app.mypage.MyCoupon
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.CouponStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The member's usable coupons (status AVAILABLE). A failed response throws, so the caller's
 * catch handles it.
 */
class MyCouponsUseCase @Inject constructor(val repository: MyRepository) {
    fun execute(): Flow<List<MyCoupon>> = flow {
        emit(fetchCoupons(repository, CouponStatus.AVAILABLE))
    }
}

internal suspend fun fetchCoupons(repository: MyRepository, status: CouponStatus): List<MyCoupon> {
    val response = repository.api.getCoupons(status)
    val rs = response.body()
    // A failed HTTP status, an empty body or a failed flag all throw, so the flow ends with that
    // error instead of emitting.
    if (!response.isSuccessful || rs == null || rs.isFailed) {
        throw IllegalStateException("coupons request failed: ${response.code()}")
    }
    return DataModelMapper.convert(status == CouponStatus.AVAILABLE, rs.payload).map(::MyCoupon)
}
