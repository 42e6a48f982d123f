/*
 * Posts a DeepLTranslations.RQ to v2/translate and returns the raw Response for the caller to
 * check.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.deepl.DeepLTranslations
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeepLService {

    @POST("v2/translate")
    suspend fun translateContents(@Body rq: DeepLTranslations.RQ): Response<DeepLTranslations.RSTranslations>
}
