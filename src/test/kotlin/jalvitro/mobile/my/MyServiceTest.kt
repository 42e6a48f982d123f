package jalvitro.mobile.my

import jalvitro.mobile.data.network.api.MyService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The my service's place and trouble-category deletes are built: a DELETE naming the id in the path. */
class MyServiceTest {
    @Test
    fun deletesAreBuiltWithTheIdInThePath() {
        val sent = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().method + " " + chain.request().url.encodedPath
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MyService::class.java)
        assertEquals(200, runBlocking { api.places(41) }.code())
        assertEquals(200, runBlocking { api.trouble(31) }.code())
        assertEquals(listOf("DELETE /places/41", "DELETE /trouble-categories/31"), sent)
    }
}
