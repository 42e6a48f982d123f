package app.explore

import app.credential.ClearCredentialsRequest
import app.credential.CredentialClient
import app.kakao.KakaoClients
import app.kakao.UserRepository
import com.kakao.sdk.user.UserApi

/** The Kakao user client the root screen's logout signs out with. */
fun KakaoClients.userClient(): UserRepository = userRepository()

/** The user API of a Kakao user client. */
val UserRepository.userApi: UserApi get() = api

/** Clears the credential providers' sign-in state (Google sign-out on logout). */
suspend fun CredentialClient.clearCredentialState(request: ClearCredentialsRequest) = clearCredentials(request)
