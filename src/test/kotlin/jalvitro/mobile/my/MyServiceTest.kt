package jalvitro.mobile.my

import jalvitro.mobile.data.network.api.MyService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The my service's place and trouble-category deletes are built: a DELETE naming the id in the path. */
class MyServiceTest {
    @Test
    fun deletesAreBuiltWithTheIdInThePath() {
        val sent = mutableListOf<String>()
        val api = recordingService("http://127.0.0.1/", MyService::class.java, sent)
        assertEquals(200, runBlocking { api.places(41) }.code())
        assertEquals(200, runBlocking { api.trouble(31) }.code())
        assertEquals(listOf("DELETE /places/41", "DELETE /trouble-categories/31"), sent)
    }
}
