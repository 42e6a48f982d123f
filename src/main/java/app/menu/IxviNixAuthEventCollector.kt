package app.menu

import app.core.dialPhone
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * [AuthViewModel.errorFlow]와 [AuthViewModel.refreshFlow]를 처리합니다.
 * @param fragment 인증 화면의 역할을 하는 [IxviNixAuthFragment]입니다.
 * @param type [AuthViewModel.errorFlow]는 [ERROR], [AuthViewModel.refreshFlow]는 [VERIFIED]를 입력합니다.
 */
internal class IxviNixAuthEventCollector(
    private val fragment: IxviNixAuthFragment,
    private val type: Int,
) : FlowCollector<Unit> {

    companion object {

        const val ERROR = 0
        const val VERIFIED = 1
    }

    /**
     * The Unit carries no data, so type alone picks the action. Any type other than ERROR
     * navigates to the main activity.
     */
    override suspend fun emit(value: Unit) {
        when (type) {
            ERROR -> {
                // requireContext throws if the fragment is no longer attached.
                val context = fragment.requireContext()
                // 전화 연결에 실패하면 안내 다이얼로그를 띄웁니다
                if (dialPhone(context, "15550100").exceptionOrNull() != null) {
                    fragment.viewModel.showOneButtonDialog(
                        message = fragment.getString(R.string.dialog_phone_call_message)
                    )
                }
            }
            else -> fragment.goToMainActivityAndFinish()
        }
    }
}
