package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.event.Consultation
import jalvitro.mobile.domain.model.network.event.Event
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.event.SalesProductOption
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventService {

    /**
     * 이벤트 목록 조회 API
     */
    @GET("sales-events/search")
    suspend fun searchEvents(
        @Query("sort") sort: SortType,
        @Query("reservation") reservation: ReservationType,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("query") query: String?,
        @Query("place") place: String?,
        @Query("order") order: Boolean?,
        @Query("consultation") consultation: Boolean?,
        @Query("meta-id") metaIds: String?
    ): Response<EventSearch.RS>

    /**
     * 이벤트 목록 무한 스크롤 조회 API
     */
    @GET("sales-events/search/next")
    suspend fun searchEventsNext(@Query("next") next: String): Response<EventSearch.RS>

    /**
     * 검색 이벤트/병원 목록 이벤트 탭 조회 API
     *
     * @param sort 정렬 타입
     * @param reservation 예약 타입
     * @param latitude 위도
     * @param longitude 경도
     * @param query 검색어
     * @param place 장소
     * @param order 내림차순 여부
     * @param consultation 상담 여부
     * @param metaIds 메타 ID
     */
    @GET("sales-events/searchable")
    suspend fun searchableEvents(
        @Query("sort") sort: SortType,
        @Query("reservation") reservation: ReservationType,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("query") query: String?,
        @Query("place") place: String?,
        @Query("order") order: Boolean?,
        @Query("consultation") consultation: Boolean?,
        @Query("meta-id") metaIds: String?,
    ): Response<EventSearch.SearchableResponse>

    /**
     * 방금 본 상품
     */
    @GET("sales-events/recent-views")
    suspend fun recentlyEvent(): Response<Event.RS>

    /**
     * 유저 상담 목록 조회 API
     */
    @GET("sales-events/consultations")
    suspend fun getConsultations(): Response<Consultation.RS>

    /**
     * 유저 상담 목록 무한 스크롤 조회 API
     */
    @GET("sales-events/consultations/next")
    suspend fun getConsultationsMore(@Query("next") next: String?): Response<Consultation.RS>

    /**
     * 이벤트 상품 옵션 조회 API
     */
    @GET("sales-events/{event_id}")
    suspend fun getSalesProductOption(@Path("event_id") eventId: Long): Response<SalesProductOption.RS>

    /**
     * 스킨 로그 기반 병원의 이벤트 추천
     */
    @GET("recommends/my/skin-logs/sales-events-by-hospitals")
    suspend fun getRecommendsHospitalEvents(@Query("id") hospitalId: Long): Response<Event.RS>

}
