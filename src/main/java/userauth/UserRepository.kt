/*
 * Builds two UserApi services, one from ApiFactory's kapiWithOAuth client and one from
 * kapiWithOAuthNoLog, and takes ThemeConfig's default spec as tokenManager. The companion holds a
 * lazy instance that UserServiceFactory.userFactory creates on first access.
 */
package userauth

import app.config2.ThemeConfig
import authnetwork.kapiWithOAuth
import authnetwork.kapiWithOAuthNoLog
import com.kakao.sdk.user.UserApi
import network.ApiFactory

class UserRepository {

    val userApi: UserApi
    val userApiNoLog: UserApi
    val tokenManager: ThemeConfig

    init {
        userApi = ApiFactory.kapiWithOAuth.create(UserApi::class.java)
        userApiNoLog = ApiFactory.kapiWithOAuthNoLog.create(UserApi::class.java)
        tokenManager = ThemeConfig.defaultSpec.value as ThemeConfig
    }

    companion object {
        val lazyFactory = lazy(UserServiceFactory.userFactory)
    }
}
