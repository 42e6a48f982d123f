package jalvitro.mobile.my

import jalvitro.mobile.data.network.api.MembersService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The members service's SNS account requests are built: a plain GET, and a DELETE naming the account in the path. */
class MembersServiceTest {
    @Test
    fun snsRequestsAreBuiltWithTheAccountIdInThePath() {
        val sent = mutableListOf<String>()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().method + " " + chain.request().url.encodedPath
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/members/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MembersService::class.java)
        assertEquals(200, runBlocking { api.sns() }.code())
        assertEquals(200, runBlocking { api.snsDelete("5") }.code())
        assertEquals(listOf("GET /members/sns", "DELETE /members/sns/5"), sent)
    }
}
