/*
 * Bundles many unrelated screen actions into one function object: each instance pairs a target
 * object with a case index, and `invoke` casts the target to the type that index expects and runs
 * that case's steps. Most cases return Unit. Cases 17, 18, 19, 20, 23 and 24 instead return a
 * value: a nav controller, a parent's navigator or an image loader. A target of the wrong type
 * fails with ClassCastException at the first cast. An index outside 0 to 28 throws
 * NoWhenBranchMatchedException. Instances keep no state beyond their two constructor values, so
 * the same object can be invoked repeatedly.
 */
package app.mypage
import app.ui.logAttributionEvent

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.binding.adapters.ScrollTask
import app.calendar.DispatchRunnable
import app.tortenix.TorteNixPageLoader
import app.tortenix.SelsaDexViewModel
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.deeplink.AppNavigator
import app.dialog.UrlActionHolder as BrowserEventBus
import app.dialog.InappBrowserAction
import app.dialog.EventBus as ScreenEventBus
import app.dialog.RootEvent.LogoutEvent as ScreenRefreshEvent
import app.mypage.MyInfoSnsViewModel as MyPageEventHandler
import app.logging.Logger2 as DebugLog
import app.member.edit.IdentifyClickAction
import androidx.navigation.fragment.NavHostFragment as DialogHost
import app.photoeditor.EditorViewModel
import app.photoeditor.NotifyFlowC
import app.ui.AppViewModel
import app.ui.binding.AbstractTabPagerBinding
import app.ui.binding.CheckoutFormBinding
import app.ui.binding.DetailContentBinding
import app.ui.binding.FragmentAnalysesInputAgeBinding as EditFormBinding
import app.ui.binding.RegistrationFormBinding
import app.ui.binding.SearchFormBinding
import reservation.launch
import app.ui.binding.ViewPagerContentBinding
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.remoteconfig.response.RemoteConfigServerHealth
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.image.YeotiImageUrlLoader
import jalvitro.mobile.photoeditor.PhotoEditFragment
import jalvitro.mobile.ui.root.LoginRootFragment
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment
import jalvitro.mobile.ui.screen.reservation.ReservationFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment
import jalvitro.mobile.ui.screen.ixvinix.description.IxviNixDescriptionFragment
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailFragment
import jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroFragment
import lanlevex.ReceiptWriteActions
import reservation.ReservationByHospitalViewModel
import reservation.ReservationDetailViewModel
import reservation.ReservationListLoader

/**
 * Runs one of several small actions on [target], selected by [caseIndex].
 */
public class SwitchAction(
    public final val target: Any,
    public final val caseIndex: Int,
) : () -> Any? {
    /**
     * Chooses the case by `caseIndex` and returns whatever that case evaluates to. Early `return
     * Unit` statements in cases 3 and 12 leave the function directly, skipping the rest of that
     * case.
     */
    public override fun invoke(): Any? {
        val target: Any = this.target
        val caseIndex: Int = this.caseIndex
        return when (caseIndex) {
            0 -> {
                // The cast only checks that the target has the expected type. It throws before the
                // event is posted if the wrong object was paired with index 0.
                target as MyPageEventHandler
                ScreenEventBus.post(ScreenRefreshEvent)
                Unit
            }

            1 -> {
                val viewModel: NotificationSettingsViewModel = target as NotificationSettingsViewModel
                // The attribution event is logged before navigation, so the click is recorded even
                // if opening the page does nothing.
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.MY_MarketingPolicyUrlClick,
                    null,
                    null,
                    false,
                    false,
                    30,
                )
                // The policy URL is built from the view model's configuration each time the action
                // runs, so it reflects the current configuration.
                AppNavigator.openWebPage(
                    viewModel.webviewUrlConfiguration.webFrontUrl.joinPolicyMarketing(),
                )
                Unit
            }

            2 -> {
                val viewModel: ChangePasswordViewModel = target as ChangePasswordViewModel
                // The navigation signal is emitted before the inputs are reset. Either input whose
                // current value is null is skipped rather than reset.
                viewModel.mutableNavigation.value = Unit
                val newPasswordInputModel: InputModel? = viewModel.newPasswordInput.value as InputModel?
                if (newPasswordInputModel != null) {
                    viewModel.resetState(newPasswordInputModel)
                }
                val confirmPasswordInput: InputModel? = viewModel.confirmPasswordInput.value as InputModel?
                if (confirmPasswordInput != null) {
                    viewModel.resetState(confirmPasswordInput)
                }
                Unit
            }

            3 -> {
                val viewModel: MyQuestionViewModel = target as MyQuestionViewModel
                // A null or empty `next` means there is no further page to load.
                val nextUrl: String? = viewModel.question.next
                if (nextUrl == null || nextUrl.length == 0) {
                    return Unit
                }
                // The load runs in `viewModelScope`, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { QuestionListLoader(viewModel).load() }
                Unit
            }

            4 -> {
                val viewModel: SelsaDexViewModel = target as SelsaDexViewModel
                // Starts the page loader in the view model's scope, passing the launcher's
                // remaining arguments as shown.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    TorteNixPageLoader(viewModel, null),
                    3,
                )
                Unit
            }

            5 -> {
                val binding: RegistrationFormBinding = target as RegistrationFormBinding
                // Clearing focus on both fields makes sure neither keeps focus after this action.
                binding.nameInput.clearFocus()
                binding.phoneInput.clearFocus()
                Unit
            }

            6 -> {
                (target as IdentifyClickAction).invoke()
                Unit
            }

            7 -> {
                val fragment: AccountRefundFragment = target as AccountRefundFragment
                (fragment.binding as CheckoutFormBinding).errorText.visibility = View.GONE
                Unit
            }

            8 -> {
                val fragment: ReportContentFragment = target as ReportContentFragment
                // Pops just the top destination of the nav controller that owns this fragment.
                DialogHost.findNavController(fragment).popBackStack()
                Unit
            }

            9 -> {
                (target as ReservationDetailFragment).requireActivity().finish()
                Unit
            }

            10 -> {
                val viewModel: ReservationDetailViewModel = target as ReservationDetailViewModel
                viewModel.refresh()
                Unit
            }

            11 -> {
                val fragment: ReservationFragment = target as ReservationFragment
                // Every step of the argument handling sits inside this try, so any exception is
                // logged instead of crashing the screen.
                try {
                    val arguments: Bundle? = fragment.arguments
                    // `containsKey` is checked because `getInt` returns 0 for a missing key.
                    // Without it, a missing tab would look like a request for tab 0; here a
                    // missing key gives null and the pager is left alone.
                    val selectTabPage: Int? =
                        if ((arguments != null && arguments.containsKey("EXTRA_SELECT_TAB"))) (arguments.getInt("EXTRA_SELECT_TAB")) else null
                    val arguments2: Bundle? = fragment.arguments
                    val selectTabType: String? =
                        if ((arguments2 != null)) (arguments2.getString("EXTRA_TYPE")) else null
                    // The page switch is posted to the pager's message queue rather than applied
                    // at once. The posted runnable reads the binding again when it runs.
                    if (selectTabPage != null) {
                        (fragment.binding as ViewPagerContentBinding).viewPager.post(
                            Runnable { (fragment.binding as ViewPagerContentBinding).viewPager.currentItem = selectTabPage }
                        )
                    }
                    // The navigator is told only when both a non-empty type and a page exist. For
                    // example, page 1 with no type moves the pager but skips `selectTab`.
                    if (selectTabType != null && (selectTabType.length != 0) && selectTabPage != null) {
                        fragment.navigator.selectTab(selectTabPage, selectTabType)
                    }
                    // Clearing the arguments means a later run of this case finds no
                    // EXTRA_SELECT_TAB or EXTRA_TYPE and leaves the current tab untouched. The
                    // if/else makes the try evaluate to Unit or null.
                    val arguments3: Bundle? = fragment.arguments
                    if (arguments3 != null) {
                        arguments3.clear()
                        Unit
                    } else {
                        null
                    }
                } catch (etc: java.lang.Exception) {
                    // A null exception message is replaced with a fixed text. An empty message
                    // still fails the `isEmpty` check below and is not logged.
                    var message: String? = etc.message
                    if (message == null) {
                        message = "Reservation Arguments Error"
                    }
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            // Any IllegalStateException from the Crashlytics call is swallowed, so
                            // a logging failure cannot escape this handler.
                            CrashlyticsLogger.getInstance().log("CrashlyticsUtil : " + message)
                        } catch (ignored: java.lang.IllegalStateException) {
                        }
                    }
                    Unit
                }
            }

            12 -> {
                val viewModel: ReservationByHospitalViewModel = target as ReservationByHospitalViewModel
                val pageable: PageableTemplate? = viewModel.pageable
                // A null `pageable` and a null `next` both become an empty string, so one length
                // check covers both cases.
                val next: String = (pageable?.next ?: "")
                if ((next.length == 0)) {
                    return Unit
                }
                DebugLog.d(arrayOfNulls<Any>(0))
                // The non-empty `next` URL is handed to the loader, which runs inside
                // `viewModelScope`.
                viewModel.viewModelScope.launch { ReservationListLoader(viewModel, next)(this) }
                Unit
            }

            13 -> {
                val binding: SearchFormBinding = target as SearchFormBinding
                binding.contentInput.clearFocus()
                // The title field is reached through its nested layout binding.
                binding.titleLayout.input.clearFocus()
                Unit
            }

            14 -> {
                (target as ReceiptWriteActions).invoke(true)
                Unit
            }

            15 -> {
                val binding: DetailContentBinding = target as DetailContentBinding
                binding.titleLayout.input.clearFocus()
                binding.contentLayout.input.clearFocus()
                Unit
            }

            16 -> {
                val fragment: WriteReviewFragment = target as WriteReviewFragment
                fragment.hideKeyboard()
                // The back-navigation click is logged after the keyboard is hidden and before any
                // pop, whichever pop runs.
                AppViewModel.logAttributionEvent(
                    fragment.navigator,
                    AttributionKeys.MY_GoBackPreviousPageClick,
                    null,
                    null,
                    false,
                    false,
                    22,
                )
                // Reservation reviews pop a single entry. Receipt reviews pop up to and including
                // backLanleVexDialog. All other types pop back to backWriteReviewDialog but
                // keep it.
                if (fragment.navigator.viewType == WriteReviewContent.WriteReviewViewType.RESERVATION_WRITE) {
                    DialogHost.findNavController(fragment).popBackStack()
                } else if (fragment.navigator.viewType == WriteReviewContent.WriteReviewViewType.RECEIPT) {
                    DialogHost.findNavController(fragment).popBackStack(R.id.backLanleVexDialog, true)
                } else {
                    DialogHost.findNavController(fragment).popBackStack(R.id.backWriteReviewDialog, false)
                }
                Unit
            }

            17 -> {
                val fragment: LoginRootFragment = target as LoginRootFragment
                // Looks up the nested NavHostFragment by id in the child fragment manager. The
                // cast throws if no fragment with that id is found, or if it has another type. The
                // case returns its nav controller.
                val navHostFragment: NavHostFragment =
                    fragment.childFragmentManager.findFragmentById(R.id.loginRootFragment) as NavHostFragment
                navHostFragment.navController
            }

            18 -> {
                val fragment: IxviNixAuthFragment = target as IxviNixAuthFragment
                // Expects the fragment to sit two parent levels below a MainRootFragment. Any
                // other nesting throws, either from `requireParentFragment` or from the cast. The
                // case returns that root's navigator.
                val requireParentFragment: MainRootFragment =
                    fragment.requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            19 -> {
                // Returns the loader created for this target.
                YeotiImageUrlLoader.createImageLoader(target as YeotiImageUrlLoader)
            }

            20 -> {
                // Uses the same two-level parent lookup as case 18, starting from the description
                // fragment.
                val requireParentFragment: MainRootFragment =
                    (target as IxviNixDescriptionFragment).requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            21 -> {
                (target as PhotoEditFragment).navigator.cancelEdit()
                Unit
            }

            22 -> {
                val viewModel: EditorViewModel = target as EditorViewModel
                // Starts the notifier coroutine in the editor's `viewModelScope`, passing the
                // launcher arguments in the same form as case 4.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    NotifyFlowC(viewModel, null),
                    3,
                )
                Unit
            }

            23 -> {
                // Uses the same two-level parent lookup, starting from the detail fragment.
                val requireParentFragment: MainRootFragment =
                    (target as IxviNixDetailFragment).requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            24 -> {
                // Uses the same two-level parent lookup, starting from the intro fragment.
                val requireParentFragment: MainRootFragment =
                    (target as IxviNixIntroFragment).requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            25 -> {
                val linkUrl: String? = (target as RemoteConfigServerHealth.ServerStatus).linkUrl
                // Nothing is posted when the status has no link, so the browser action never
                // receives null.
                if (linkUrl != null) {
                    BrowserEventBus.post(InappBrowserAction(linkUrl))
                }
                Unit
            }

            26 -> {
                val binding: EditFormBinding = (target as EditFormBinding)
                // Clears focus from both form inputs, age first and then name.
                binding.ageInput.clearFocus()
                binding.nameInput.clearFocus()
                Unit
            }

            27 -> {
                // The scroll runnable is posted to the scroll view itself, so it runs from the
                // view's message queue rather than immediately.
                val scrollView: View = ((target as AnalysesInputAgeFragment).binding as EditFormBinding).scrollView
                scrollView.post(DispatchRunnable(scrollView, 10))
                Unit
            }

            28 -> {
                val fragment: TimelineListFragment = target as TimelineListFragment
                try {
                    // Follows the same argument pattern as case 11 but reads only the tab index.
                    // The `containsKey` check again keeps a missing key from turning into tab 0.
                    val arguments: Bundle? = fragment.arguments
                    val selectTabPage: Int? =
                        if ((arguments != null && arguments.containsKey("EXTRA_SELECT_TAB"))) (arguments.getInt("EXTRA_SELECT_TAB")) else null
                    // The posted `ScrollTask` receives the page, the constant 8 and the fragment,
                    // and runs later on the pager's queue.
                    if (selectTabPage != null) {
                        (fragment.binding as AbstractTabPagerBinding).viewPager.post(
                            ScrollTask(selectTabPage, 8, fragment)
                        )
                    }
                    val arguments2: Bundle? = fragment.arguments
                    if (arguments2 != null) {
                        // Clearing the arguments stops a later run of this case from selecting the
                        // same tab again.
                        arguments2.clear()
                        Unit
                    } else {
                        null
                    }
                } catch (etc: java.lang.Exception) {
                    // Falls back to a timeline-specific text when the exception has no message,
                    // then logs it the same way as case 11.
                    var message: String? = etc.message
                    if (message == null) {
                        message = "Timeline Arguments Error"
                    }
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            CrashlyticsLogger.getInstance().log("CrashlyticsUtil : " + message)
                        } catch (ignored: java.lang.IllegalStateException) {
                        }
                    }
                    Unit
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
