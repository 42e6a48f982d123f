package app.ixvinix

import app.api.IxviNixRepository as SkinLogRepository

/**
 * Whether the member is linked to a Fray account: the accounts endpoint lists the member's Fray
 * accounts, and an empty list means not linked.
 */
class IsFrayAuthorizedUseCase(private val ixviNixRepository: SkinLogRepository) {
    /**
     * Any exception is returned as a failed Result instead of being thrown; a response without a
     * body counts as not linked.
     */
    suspend operator fun invoke(): Result<Boolean> = runCatching {
        val response = ixviNixRepository.api.isFrayAuthorized()
        response.body()?.payload?.frayMembers?.isNotEmpty() == true
    }
}
