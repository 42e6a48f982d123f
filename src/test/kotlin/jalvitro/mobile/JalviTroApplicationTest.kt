/*
 * Checks that the runner's application is a JalviTroApplication, that its injection has run, and
 * that its preference manager already holds an API configuration.
 */
package jalvitro.mobile

import jalvitro.mobile.testing.AppTestRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class JalviTroApplicationTest {
    @Test
    fun startsWithItsInjectedSession() {
        val app = RuntimeEnvironment.getApplication() as JalviTroApplication
        assertTrue(app.injected)
        assertNotNull(app.preferenceManager.apiConfiguration)
    }
}
