/*
 * A factory chosen by type: 0 creates an AppLifecycleObserver and any other value a
 * UserRepository. The companion keeps one factory of each.
 */
package userauth

import com.kakao.sdk.user.AppLifecycleObserver

internal class UserServiceFactory(
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> AppLifecycleObserver()
            else -> UserRepository()
        }
    }

    companion object {
        val lifecycleFactory = UserServiceFactory(0)
        val userFactory = UserServiceFactory(1)
    }
}
