package app.card.ui

/**
 * 비밀번호 건너뛰기 옵션 초기화
 *
 * deleteSkipSecretUseCase를 호출하고,
 * 성공 시 UI 내 skip 상태값(passwordSkipYn)을 false로 초기화한다.
 */
internal suspend fun PasswordSetupViewModel.resetPaymentState(): Unit {
    // On failure passwordSkipYn keeps its current value.
    deleteSkipSecretUseCase.deleteSkipSecret()
        .onSuccess {
            // 요청 성공 시 UI 상태 반영
            passwordSkipYn.value = false
        }
}

/**
 * The launch-block form of [resetPaymentState] (the payment-card screen's password switch). The
 * continuation slot of the decompiled lambda is unused.
 */
fun ResetPaymentStateContinuation(
    viewModel: PasswordSetupViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.resetPaymentState() }
