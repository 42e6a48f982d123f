package jalvitro.mobile.my

import jalvitro.mobile.data.network.api.MembersService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The members service's SNS account requests are built: a plain GET, and a DELETE naming the account in the path. */
class MembersServiceTest {
    @Test
    fun snsRequestsAreBuiltWithTheAccountIdInThePath() {
        val sent = mutableListOf<String>()
        val api = recordingService("http://127.0.0.1/members/", MembersService::class.java, sent)
        assertEquals(200, runBlocking { api.sns() }.code())
        assertEquals(200, runBlocking { api.snsDelete("5") }.code())
        assertEquals(listOf("GET /members/sns", "DELETE /members/sns/5"), sent)
    }
}
