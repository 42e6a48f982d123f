package app.usecase

import app.api.MyRepository
import app.mypage.MyCoupon
import jalvitro.mobile.domain.model.enums.CouponStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The member's coupons that can no longer be used (status UNAVAILABLE, shown as expired).
 */
class RegisteredCouponUseCase @Inject constructor(val repository: MyRepository) {
    fun execute(): Flow<List<MyCoupon>> = flow {
        emit(fetchCoupons(repository, CouponStatus.UNAVAILABLE))
    }
}
