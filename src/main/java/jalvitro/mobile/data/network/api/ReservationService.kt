package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.network.reservation.Reservation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 시술예약(랑데뷰)
 */
interface ReservationService {

    /**
    * 예약 가능여부 확인
    *
    * 국가별 지원가능여부 분기 처리
    */
    @GET("reservations/reservable-status")
    suspend fun isReservableStatus(
        @Query(value = "home-country-code") homeCountryCode: Boolean
    ): Response<ResultRS>

    /**
     * 예약하기
     */
    @POST("reservations")
    suspend fun makeReservations(
        @Body model: MakeReservation.RQ
    ): Response<MakeReservation.RS>


    /**
     * 예약 상세
     */
    @GET("reservations/{reservationId}")
    suspend fun reservationsDetail(
        @Path(value = "reservationId") reservationId: Long
    ): Response<MakeReservation.RS>


    /**
     * 내 예약 목록
     */
    @GET("reservations")
    suspend fun reservations(
        @Query(value = "status") status: String?,
        @Query(value = "hospital-id") hospitalId: Long?,
    ): Response<Reservation.RS>

    /**
     * 내 예약 목록 페이징
     */
    @GET("reservations/next")
    suspend fun reservationsNext(
        @Query(value = "next") next: String,
    ): Response<Reservation.RS>

    /**
     * 예약 변경하기
     */
    @PUT("reservations/{reservationId}")
    suspend fun changeReservations(
        @Path(value = "reservationId") reservationId: Long,
        @Body model: MakeReservation.RQ
    ): Response<MakeReservation.RS>

    /**
     * 예약 삭제하기
     */
    @DELETE("reservations/{reservationId}")
    suspend fun cancelReservations(
        @Path(value = "reservationId") reservationId: Long,
    ): Response<MakeReservation.RS>

    /**
     * 예약 취소 요청하기
     */
    @PUT("reservations/{reservationId}/pay-reject")
    suspend fun cancelRequestReservations(
        @Path(value = "reservationId") reservationId: Long,
    ): Response<MakeReservation.RS>

    /**
     * 예약 확정하기
     */
    @PUT("reservations/{reservationId}/pay-complete")
    suspend fun confirmReservations(
        @Path(value = "reservationId") reservationId: Long,
    ): Response<MakeReservation.RS>
}
