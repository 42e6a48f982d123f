/*
 * Shows the account's social logins as a toggle list and links new ones. Two fragment result
 * listeners handle a member dialog and an Apple page. The view model's triggerEvent flow opens
 * dialogs or a bottom sheet, starts Line or Apple sign-in, or shows a completion popup. Each
 * sign-in callback fills token, user id, provider name and edited email on the view model before
 * calling snsSignIn, so those four fields must be set first. On each view creation, a Line login
 * activity launcher is registered and stored in the shared LineLoginLaunchers.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.viewstate.ViewStateBinder
import app.core.LineLoginLaunchers
import app.mypage.MyInfoSnsViewModel as MyInfoViewModel
import app.mypage.MyInfoResultListener
import app.ui.BaseToolbarFragment
import auth.LineLoginCallback
import jalvitro.mobile.domain.model.enums.MemberProviderType as SnsPlatform
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyInfoFragment : app.ui.HiltToolbarFragment(R.layout.fragment_my_info) {

    val viewModel: MyInfoViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewStateBinder.bindRecyclerAdapter(binding.rvSns, viewModel.toggleCells)
        // Back goes to doBack with the same view model that feeds the toggle list.
        viewModel.titleBar.setOnBackEvent { doBack(NavWrapper(findNavController(), viewModel)) }
        setFragmentResultListener("myInfoMain") { requestKey, bundle ->
            when (requestKey) {
                "myInfoMain" -> {
                    // MyInfoMain 다이얼로그가 끝난 후 실행될 로직
                    if (viewModel.loadingBar.value == false) {
                        AppDataBridge.put("myInfo", Bundle())
                    }
                    // The member form's "refresh" result reloads the accounts and the summary (kind 0).
                    MyInfoResultListener(this, 0)(requestKey, bundle)
                }
            }
        }

        setFragmentResultListener("apple") { requestKey, bundle ->
            when (requestKey) {
                "apple" -> {
                    // This follows the same pattern as the member result, but uses the MyInfoApple
                    // key and kind 1.
                    if (viewModel.loadingBar.value == false) {
                        AppDataBridge.put("MyInfoApple", Bundle())
                    }
                    // The Apple page's token links the Apple account.
                    MyInfoResultListener(this, 1)(requestKey, bundle)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.triggerEvent.collectLatest {
                when (it) {
                    WEvent.ALERT_DG -> {
                        // The explicit null Bundle selects the navigate overload that takes an id
                        // and arguments.
                        findNavController().navigate(R.id.bottom_sheet_myinfo_dg, null as Bundle?)
                    }
                    WEvent.ALERT_APPLE_SNS -> {
                        InfoMainDialog.Builder(R.string.myinfo_main_link_apple, R.string.myinfo_main_link_apple_m, canPreview = false, isLoginRequired = true)
                            .build().show(childFragmentManager, "AppleMsg5DetectDialog")

                    }
                    WEvent.ALERT_LINE_SNS ->{
                        InfoMainDialog.Builder(R.string.myinfo_main_link_line, R.string.myinfo_main_link_line_m, canPreview = false, isLoginRequired = true)
                            .build().show(childFragmentManager, "LineMsg5DetectDialog")
                    }
                    WEvent.LINE_LOGIN -> {
                        // Missing token, id or email values become empty strings, and the email
                        // passes through snsEmailEditor before it is stored.
                        val onLineUser: (LineSdk.LineUser) -> Unit = { user ->
                            viewModel.snsToken = user.idToken ?: ""
                            viewModel.snsId = user.userId ?: ""
                            viewModel.snsGb = SnsPlatform.LINE.name
                            viewModel.socialEmail = snsEmailEditor(user.email ?: "")
                            viewModel.snsSignIn()
                        }
                        // The same lambda is given as both LineSdk callbacks, so whichever one
                        // fires leads to the same sign-in.
                        LineSdk(requireActivity(), onLineUser, onLineUser).latest()
                    }
                    WEvent.APPLE_LOGIN -> {
                        // 애플 로그인 실행
                        val onAppleUser: (AppleSdk.AppleUser) -> Unit = { user ->
                            viewModel.snsToken = user.idToken ?: ""
                            viewModel.snsId = user.userId ?: ""
                            viewModel.snsGb = SnsPlatform.APPLE.name
                            viewModel.socialEmail = snsEmailEditor(user.email ?: "")
                            viewModel.snsSignIn()
                        }
                        // Like the Line case, a single lambda serves both AppleSdk callbacks.
                        AppleSdk(requireContext(), onAppleUser, onAppleUser).startLogin()
                    }
                    WEvent.COMPLETE -> {
                        // The popup body is aligned to the start edge rather than centred.
                        NotifyPopup.Builder(R.string.myinfo_main_link, R.string.myinfo_main_link_complete_p, R.string.action_confirm, textAlign = Gravity.START)
                            .setOnConfirm {
                                lifecycleScope.launch {
                                    // If the tab bar is visible, MainTabs refreshes to my with all
                                    // four animations set to 0, popping down to my without
                                    // removing it. Otherwise the nav controller navigates to my
                                    // with the same pop-up target.
                                    if (TabNavManager.getVisibility(this@MyInfoFragment) == TabNavVisibility.VISIBLE) {
                                        MainTabs.refresh(NavOptions.Builder().setEnterAnim(0).setExitAnim(0).setPopEnterAnim(0).setPopExitAnim(0)
                                            .setPopUpTo(R.id.my,false).build())
                                    } else {
                                        findNavController().navigate(R.id.my, null,
                                            NavOptions.Builder().setPopUpTo(R.id.my,false).build())
                                    }
                                }
                            }
                            .build().show(this@MyInfoFragment.childFragmentManager, "compPopup")
                    }
                    else -> {}
                }
            }
        }

        // This callback and the failure one below are wrapped by LineLoginCallback, with a third
        // argument of true, as the launcher's result handler.
        val onSuccess: () -> Unit = {
            viewModel.onLineSuccess()
        }
        val onFailure: () -> Unit = {
            viewModel.onAppleFailure()
        }
        // The launcher is reassigned on each view creation, so the shared holder always refers to
        // this fragment's latest registration.
        LineLoginLaunchers.launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LineLoginCallback(onSuccess, onFailure, true))
    }

    companion object {
        const val defaultIndex = 0
    }
}
