package app.member.edit

/**
 * Collects the service summary, with the identity-verification action
 * ([IdentifyClickAction] case 0) at hand.
 */
internal suspend fun MemberEditViewModel.observeProfileCoroutine() {
    val identifyAction = IdentifyClickAction(this, 0)
    getServiceSummaryUseCase.getServiceSummary()
        .collect { summary ->
            if (summary != null && !summary.identification) {
                // Runs on every emitted summary that needs identity verification, so each emission
                // opens it again.
                identifyAction()
            }
        }
}
