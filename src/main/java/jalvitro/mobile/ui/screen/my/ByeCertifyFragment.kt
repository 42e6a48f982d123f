/*
 * Runs a phone-certification step for withdrawal, using two view models: one for withdrawal and
 * one for phone verification, whose model is bound into the layout. The withdrawal view model's
 * status flow chooses which dialog to show. Any confirmation popup reports back through the child
 * result key "main", and only an ALERT_BYE result calls withdraw. On the first bState emission
 * with a non-empty userCi, the user is checked and the certification activity is started, and its
 * result goes back through onCertifyResult. A global withdrawal-completed event pops back to the
 * my destination, and the country-code event opens a country sheet.
 */
package jalvitro.mobile.ui.screen.my

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.confirm.changeCountry
import androidx.navigation.fragment.findNavController
import app.confirm.PhoneVerifyViewModel
import app.mypage.WithdrawFragmentBase
import app.mypage.WithdrawReasonViewModel
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import app.ui.binding.FrameContainerBinding
import app.ui.binding.RecaptchaFormBinding
import app.confirm.PhoneVerifyViewModel as VerifyModel
import app.ui.actions.ViewTouchHandler
import com.iamport.sdk.IamportCertActivity
import com.iamport.sdk.IamportParam
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ByeCertifyFragment : WithdrawFragmentBase() {

    /**
     * Drives status, withdrawal and certification, and also serves as the screen's navigator.
     */
    val viewModel: WithdrawReasonViewModel by viewModels()
    override val navigator: WithdrawReasonViewModel get() = viewModel

    /**
     * A separate fragment-scoped model that holds only the phone form's state and its country
     * events.
     */
    val infoViewModel: PhoneVerifyViewModel by viewModels()

    /** The Iamport certification screen; its result tells the view model whether it completed. */
    val certifyResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onCertifyResult(result.resultCode == android.app.Activity.RESULT_OK)
    }

    // fragment_bye_certify's binding (DataBinderMapperImpl: PaymentFormBinding, a FrameContainerBinding).
    private fun ViewDataBinding.setVerifyViewModel(model: VerifyModel) = (this as FrameContainerBinding).setContentModel(model)
    /**
     * These accessors cast the binding to FrameContainerBinding on every read, so the inflated
     * layout must be that binding type.
     */
    private val ViewDataBinding.clRoot get() = (this as FrameContainerBinding).rootLayout
    private val ViewDataBinding.toolbarContainer get() = (this as FrameContainerBinding).toolbarContainer
    /**
     * This root view is the only view handed to the ViewTouchHandler set on the root layout below.
     */
    private val RecaptchaFormBinding.contentLayout: View get() = root

    override fun onStart() {
        super.onStart()
        // Drop light status/navigation bar and layout-fullscreen flags
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Only the three listed bits are cleared, using and with the inverse, so any other system
        // UI flags stay as they were. This runs on every start, including returns from the
        // certification activity.
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility and flags.inv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVerifyViewModel(infoViewModel)
        // The reset runs before the country check below, so the check sees the state left by the
        // reset.
        infoViewModel.reset(Constants.VerifyType.AUTH_RESIGN)
        // Until a pick, the phone's country is the device language's (as sign-up's and find id's phone steps start), so its control reads "KR+82".
        if (infoViewModel.phoneCountry.value == null) app.common.PhoneCountryProvider.getDefaultCountry()?.let { infoViewModel.phoneCountry.value = infoViewModel.phoneNumberCountryManager.toPhoneCountry(it) }
        binding.clRoot.setOnTouchListener(ViewTouchHandler(arrayOf(binding.toolbarContainer.contentLayout)))

        viewLifecycleOwner.lifecycleScope.launch {
            // Each dialog is shown at once, so collectLatest cancelling an older emission affects
            // only AUTH_COMPLETE's wait. That wait is launched in its own coroutine and is
            // cancelled only with the view.
            viewModel.fcStatus.collectLatest { it ->
                when (it) {
                    FcStatus.POST_BAN_ACCOUNT -> {
                        // The body text is the post_bye_f_d format string filled with the view
                        // model's userNmBir.
                        PopUpGuideDialog(R.string.post_bye_title, String.format(getString(R.string.post_bye_f_d, viewModel.userNmBir)),
                            2, true).show(this@ByeCertifyFragment.childFragmentManager, "PostBanAccountGuide")
                    }
                    FcStatus.AUTH_COMPLETE -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // After half a second the failure popup appears only if the status is
                            // still AUTH_COMPLETE. Any status change within that time, for example
                            // to ACCOUNT_CONFIRMED, suppresses it.
                            delay(500)
                            if (viewModel.fcStatus.value == FcStatus.AUTH_COMPLETE) {
                                // This popup also answers under "main", but its ALERT_FAIL_BYE
                                // event does not equal ALERT_BYE's name, so the listener below
                                // does not withdraw for it.
                                Popup1BtnWarningTwoTitleDialog("main", WEvent.ALERT_FAIL_BYE).show(this@ByeCertifyFragment.childFragmentManager, "ByeFailPopUp")
                            }
                        }
                    }
                    FcStatus.ACCOUNT_NOT_CONFIRMED -> {
                        AccountConfirmAlertDialog().show(this@ByeCertifyFragment.childFragmentManager, "ConfirmAlertDialog")
                    }
                    FcStatus.ACCOUNT_CONFIRMED -> {
                        // This is the same confirmation popup the view model's events open below,
                        // so both paths end in the same "main" result.
                        CommonWarningPopup.show(this@ByeCertifyFragment.childFragmentManager, WEvent.ALERT_BYE)
                    }
                    else -> {}
                }
            }
        }
        viewModel.titleBarModel.onBackEvent = { doBack(NavWrapper(findNavController(), viewModel)) }

        // The certify card's signal (RefreshSignalEmitter) asks to confirm the withdrawal; confirming
        // (ALERT_BYE, the popup's "main" result) sends it. No evidence beyond the popups' ALERT_BYE
        // for the card opening the confirmation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { CommonWarningPopup.show(childFragmentManager, WEvent.ALERT_BYE) }
        }
        // The result listener is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again on recreation without duplicating.
        childFragmentManager.setFragmentResultListener("main", viewLifecycleOwner) { _, result ->
            if (result.getString(KEY_WITHDRAW_EVENT) == WEvent.ALERT_BYE.name) viewModel.withdraw()
        }
        // Once the withdrawal is done (its session cleared), the screen returns to the my tab, which
        // then shows the logged-out card. No evidence beyond ShowMessageAfterDelay's event for where.
        viewLifecycleOwner.lifecycleScope.launch {
            app.dialog.EventBus.events.collect {
                // The check is by identity against the event object, and popping with inclusive
                // false keeps my as the top destination.
                if (it === app.dialog.WithdrawCompletedEvent) findNavController().popBackStack(R.id.my, false)
            }
        }

        // The phone form's country code (its CountryCodeClick) opens the country sheet; the picked country
        // becomes the verification's phone country (PhoneVerifyViewModel.changeCountry, no oversea notice).
        viewLifecycleOwner.lifecycleScope.launch {
            infoViewModel.events.collect { event ->
                val tag = countryselect.CountryBottomSheetFragment::class.java.simpleName
                // Other events are ignored, and so is a repeat tap while a sheet with this tag is
                // still in the parent manager, so at most one sheet is open.
                if (event !== app.confirm.CountryCodeClick || parentFragmentManager.findFragmentByTag(tag) != null) return@collect
                countryselect.CountryBottomSheetFragment().apply {
                    // With no country chosen yet, the sheet receives an empty country code.
                    arguments = androidx.core.os.bundleOf("bottom_sheet_item" to jalvitro.mobile.domain.model.ui.members.CountryCodeModel(infoViewModel.phoneCountry.value?.countryCode ?: ""))
                    // The change runs in the verification model's own scope, so it completes even
                    // if the sheet or view is gone by then.
                    listener = { picked -> infoViewModel.viewModelScope.launch { infoViewModel.changeCountry(jalvitro.mobile.domain.model.ui.members.CountryCodeModel(picked.countryCode), true) } }
                }.show(parentFragmentManager, tag)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bState.collectLatest {
                // isFirstOpen lives in the view model, so this block runs once per view model even
                // across view recreation. If bState is null or userCi is empty on that first
                // emission, no later emission retries.
                if (!viewModel.isFirstOpen) return@collectLatest
                viewModel.isFirstOpen = false
                if (viewModel.bState.value?.userCi?.isNotEmpty() == true) {
                    viewModel.pauseProgress()
                    // A false result skips the certification and dismisses the progress. A true
                    // result leaves the progress paused while the activity runs.
                    val ciOk = viewModel.retrieveByeUserInfo()
                    if (ciOk) {
                        certifyResult.launch(Intent(activity, IamportCertActivity::class.java).also { intent ->
                            intent.putExtra("data", IamportParam().apply {
                                viewModel.bState.value?.run {
                                    // If conf is null, userCode becomes an empty string.
                                    userCode = conf?.splitKey ?: ""
                                    pg = pgCode
                                    merchantUid = orderId
                                    nid = key
                                    // key is sent twice: as is in nid, and Base64-encoded from its
                                    // UTF-8 bytes in niceCustomData.
                                    niceCustomData = Base64.encodeToString(key.toByteArray(), 11)
                                }
                            }.getIntentData())
                        })
                    } else {
                        viewModel.dismissProgress()
                    }
                }
            }
        }
    }
}
