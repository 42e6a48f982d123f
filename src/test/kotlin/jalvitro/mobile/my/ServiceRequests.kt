package jalvitro.mobile.my

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A service of the app on a client that answers every request 200 "{}" and adds its method and path to [sent]. */
fun <T> recordingService(baseUrl: String, service: Class<T>, sent: MutableList<String>): T {
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        sent += chain.request().method + " " + chain.request().url.encodedPath
        okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("{}".toResponseBody("application/json".toMediaType())).build()
    }.build()
    return Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(service)
}
