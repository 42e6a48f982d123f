package app.member.edit

/**
 * Emits the current `countryCodeState.value` on `closeEvents`.
 */
internal suspend fun MemberEditViewModel.emitCountryCodeCoroutine() {
    // Emits null when no code has been loaded or chosen yet.
    closeEvents.emit(countryCodeState.value)
}
