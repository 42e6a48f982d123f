/*
 * Drives a once-per-second countdown for three different phone-verification view models. On every
 * tick it writes the formatted remaining time, a counting-down message and an enabled flag into
 * that view model's state, and on finish it writes a reset state. The owner is cast on every
 * callback, so an instance must be built with a matching what value. Nothing is cached between
 * ticks; each tick rereads the view model's current seconds and count.
 */
package app.login.find

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.confirm.PhoneVerifyViewModel
import app.logging.Logger2
import app.signup.SignUpPhoneViewModel
import app.util.DateTimes
import jalvitro.mobile.R
import kotlinx.coroutines.flow.update

/**
 * what picks the owner type: 0 is FindViewModel, 1 is PhoneVerifyViewModel, anything else is
 * SignUpPhoneViewModel. A mismatched owner throws ClassCastException on the first tick. Ticks come
 * every 1000 ms.
 */
class FindCountdownTimer(
    private val owner: ViewModel,
    millis: Long,
    private val what: Int,
) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        when (what) {
            0 -> {
                val viewModel = owner as FindViewModel
                // True once the remaining time is at or below seconds*1000 minus count*1000. For
                // example, resendSecondsState 60 and verifyCountState 1 give 59000, so the flag
                // turns true from the first tick with 59000 ms or less left.
                val isInTime = (millisUntilFinished <= (
                    (viewModel.resendSecondsState.value.toInt() * 1000).toLong() -
                        viewModel.verifyCountState.value.toInt() * 1000
                    ))
                viewModel.isCodeSentState.update { isInTime }

                viewModel.codeInputState.update {
                    // Remaining time is rendered with the pattern from R.string.mmss_format, read
                    // fresh on each tick.
                    DateTimes.formatMillis(millisUntilFinished, viewModel.resManager.getString(R.string.mmss_format))
                }

                // Logs timerText, which is read separately from the codeInputState just written.
                Logger2.tag(FindViewModel::class.java.simpleName).d(viewModel.timerText.value)
                viewModel.setVerifyError(viewModel.resManager.getString(R.string.counting_down))
            }

            1 -> {
                val viewModel = owner as PhoneVerifyViewModel
                viewModel.setLoading(millisUntilFinished <= (
                    (viewModel.countdownSeconds.value.toInt() * 1000).toLong() -
                        viewModel.attemptCount.value.toInt() * 1000
                    ))
                viewModel.inputText.update {
                    DateTimes.formatMillis(millisUntilFinished, viewModel.resManager.getString(R.string.mmss_format))
                }

                Logger2.tag(PhoneVerifyViewModel::class.java.simpleName).d(viewModel.timerText.value)
                viewModel.hintText.update { viewModel.resManager.getString(R.string.counting_down) }
            }

            else -> {
                val viewModel = owner as SignUpPhoneViewModel
                // This uses the same threshold as case 0, but built from retryCount and
                // attemptCount. For example, retryCount 30 and attemptCount 0 give 30000, so the
                // flag is true on any tick with 30000 ms or less left.
                val isInTime = millisUntilFinished <= (
                    (viewModel.retryCount.value.toInt() * 1000).toLong() -
                        viewModel.attemptCount.value.toInt() * 1000
                    )
                viewModel.sendEnabled.update { isInTime }

                val formattedTime = DateTimes.formatMillis(
                    millisUntilFinished,
                    viewModel.resourceManager.getString(R.string.mmss_format),
                )

                viewModel.buttonText.update { viewModel.resourceManager.getString(R.string.counting_down) }
                // formattedTime is computed once and reused for both the log and hint.
                Logger2.d(formattedTime)

                viewModel.hint.update { formattedTime }
            }
        }
    }

    override fun onFinish() {
        // 타이머가 종료되었을 때 UI 상태를 초기화
        when (what) {
            // On timeout the flag is forced true regardless of the counts, and the alternate phone
            // field is marked as an error showing the default button text.
            0 -> {
                val viewModel = owner as FindViewModel
                viewModel.isCodeSentState.update { true }
                viewModel.phoneInputStateAlt.update {
                    it.copy(
                        text = viewModel.resManager.getString(R.string.button_text_default),
                        isError = true,
                        isValid = false,
                    )
                }
                viewModel.setVerifyError(viewModel.resManager.getString(R.string.countdown_timeout))
            }

            1 -> {
                val viewModel = owner as PhoneVerifyViewModel
                true.let { viewModel.setLoading(it) }
                viewModel.passwordFieldState.update {
                    it.copy(
                        text = viewModel.resManager.getString(R.string.button_text_default),
                        isError = true,
                        isValid = false,
                    )
                }
            }

            else -> {
                // 타이머가 끝났을 때 버튼 상태 복원
                val viewModel = owner as SignUpPhoneViewModel
                // Sends are re-enabled, and updateSendButton gets the default text along with
                // false.
                viewModel.sendEnabled.update { true }
                viewModel.updateSendButton(
                    viewModel.resourceManager.getString(R.string.button_text_default),
                    false,
                )
            }
        }
    }
}
