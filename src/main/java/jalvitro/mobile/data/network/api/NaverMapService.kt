/*
 * Calls the Naver Maps reverse-geocoding path, passing the coordinate string and the output option
 * as query values exactly as the caller built them.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NaverMapService {

    @GET("map-reversegeocode/v2/gc")
    suspend fun reverseGeocode(
        @Query("coords") coords: String,
        @Query("output") output: String
    ): Response<NaverReverseGeocode.RSNaverReverseGeoCode>
}
