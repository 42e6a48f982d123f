package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.selsadex.Bank
import jalvitro.mobile.domain.model.network.selsadex.Extinction
import jalvitro.mobile.domain.model.network.selsadex.RefundAccount
import jalvitro.mobile.domain.model.network.selsadex.RefundAccounts
import jalvitro.mobile.domain.model.network.selsadex.RefundInfo
import jalvitro.mobile.domain.model.network.selsadex.RefundStatuses
import jalvitro.mobile.domain.model.network.selsadex.RequestRefund
import jalvitro.mobile.domain.model.network.selsadex.SelsaDex
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 현금 시스템
 */
interface SystemCashesService {
    /**
     * 만료 기준일 조회
     */
    @GET("extinctions")
    suspend fun getExtinctionsCash(): Response<Extinction.RS>

    /**
     * 현금 히스토리 조회
     */
    @GET(".")
    suspend fun getSelsaDexHistory(
        @Query(value = "type") types: String
    ): Response<SelsaDex.RS>

    /**
     * 현금 히스토리 조회 페이징
     */
    @GET("next")
    suspend fun getSelsaDexHistoryNext(
        @Query(value = "type") types: String,
        @Query(value = "next") next: String,
    ): Response<SelsaDex.RS>

    /**
     * 계좌 여러개 조회
     */
    @GET("refund-accounts")
    suspend fun getRefundAccounts(): Response<RefundAccounts.RS>

    /**
     * 계좌 등록
     */
    @POST("refund-accounts")
    suspend fun requestRefundAccount(
        @Body model: RefundAccount.RQ
    ): Response<RefundAccount.RS>

    /**
     * 계좌 업데이트
     */
    @PUT("refund-accounts/{id}")
    suspend fun updateRefundAccount(
        @Path(value = "id") id: Long,
        @Body model: RefundAccount.RQ
    ): Response<RefundAccount.RS>

    /**
     * 계좌 금융사 리스트
     */
    @GET("refund-accounts/banks")
    suspend fun getBanks(): Response<Bank.RS>

    /**
     * 환불 요청
     */
    @POST("refunds")
    suspend fun requestRefund(): Response<RequestRefund.RS>

    /**
     * 환불 정보 조회
     */
    @GET("refunds")
    suspend fun getRefundsInfo(): Response<RefundInfo.RS>

    /**
     * 환불 상태 조회
     */
    @GET("status")
    suspend fun getRefundStatus(
        @Query(value = "status") statuses: String
    ): Response<RefundStatuses.RS>
}
