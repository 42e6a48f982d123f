/*
 * One Retrofit GET of latest-status. The caller must check whether the Response succeeded.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.domain.LatestStatus
import retrofit2.Response
import retrofit2.http.GET

interface DomainService {

    /**
     * 구글&도메인 최신정보 확인
     */
    @GET("latest-status")
    suspend fun latestStatus(): Response<LatestStatus.RS>

}
