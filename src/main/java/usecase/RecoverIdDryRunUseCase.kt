package usecase

import app.api.AuthRepository
import jalvitro.mobile.domain.model.network.auth.RecoverId

/**
 * The find-ID check (recover-id/dry-run): whether the verified phone or e-mail belongs to a member,
 * without recovering anything. Returns normally when it does; otherwise throws as [RecoverIdUseCase].
 */
class RecoverIdDryRunUseCase(val repository: AuthRepository) {
    suspend operator fun invoke(rq: RecoverId.RQ) {
        recoverIdReply(repository.authService.recoverIdDryRun(rq))
    }
}
