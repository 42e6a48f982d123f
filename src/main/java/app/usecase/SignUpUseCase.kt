package app.usecase

import jalvitro.mobile.data.network.api.AuthService
import jalvitro.mobile.domain.model.network.auth.SignUp

/**
 * Holds the auth service for sign-up; callers read the reply (code and payload) themselves.
 */
class SignUpUseCase(val repository: AuthService) {
    suspend operator fun invoke(request: SignUp.RQ) = repository.signUp(request)
}
