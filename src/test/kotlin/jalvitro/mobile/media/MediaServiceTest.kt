/*
 * Checks that the media service's status call puts both its ids in the request path. An OkHttp
 * interceptor records each request's path and answers it itself, and Retrofit builds the service
 * over that client.
 */
package jalvitro.mobile.media

import jalvitro.mobile.data.network.api.MediaService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The media service's status check names its media and job in the request path. */
class MediaServiceTest {
    @Test
    fun statusPutsMediaIdAndJobIdInThePath() {
        // Set by the interceptor during the call; runBlocking has finished the call before it is
        // read.
        var path: String? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            path = chain.request().url.encodedPath
            // A built 200 with body {} answers here, so no request reaches a network.
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/media/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MediaService::class.java)
        assertEquals(200, runBlocking { api.status("7", "9") }.code())
        // The base URL's /media/ prefix is kept, and status("7", "9") adds status/7/9 after it.
        assertEquals("/media/status/7/9", path)
    }
}
