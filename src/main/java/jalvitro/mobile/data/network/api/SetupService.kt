/*
 * Declares Retrofit suspend calls for app setup: preloading data, reading metadata, registering
 * the device and reporting external packages.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.setup.Devices
import jalvitro.mobile.domain.model.network.setup.ExtPackages
import jalvitro.mobile.domain.model.network.setup.Initializations
import jalvitro.mobile.domain.model.network.setup.Metas
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * metas uses a leading slash, so Retrofit resolves it from the host root and skips any path in the
 * base URL. The other calls stay relative.
 */
interface SetupService {

    /**
     * 필요 데이터 사전 로드
     */
    @GET("initialization")
    suspend fun initialization(): Response<Initializations.RS>

    /**
     * 메타 정보 조회
     */
    @GET("/metas")
    suspend fun metas(): Response<Metas.RS>

    /**
     * 디바이스 관리
     */
    @PUT("devices")
    suspend fun devices(
        @Body body: Devices.RQ,
    ): Response<Devices.RS>


    /**
     * Replies with the common ResultRS rather than a device-specific type.
     */
    @POST("devices/ext-packages")
    suspend fun externalPackages(
        @Body body: ExtPackages.RQ
    ): Response<ResultRS>

}
