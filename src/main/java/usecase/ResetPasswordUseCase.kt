package usecase

import app.api.AuthRepository
import jalvitro.mobile.domain.model.network.auth.ResetPassword

/**
 * Sends a password reset request through the auth service, as resetpw.flow's reset request does.
 * No evidence beyond ResetPwViewModel (which only receives it).
 */
class ResetPasswordUseCase(private val repository: AuthRepository) {

    suspend operator fun invoke(rq: ResetPassword.RQ) = repository.authService.resetPassword(rq)
}
