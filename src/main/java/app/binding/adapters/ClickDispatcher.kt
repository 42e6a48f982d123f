/*
 * Runs one click action per target, chosen by the integer kind passed at construction: onClick
 * switches on kind, casts the target to the type that branch expects, and acts on it. The actions
 * log attribution events, show bottom sheets only when one is not already present under the same
 * tag, copy a "select all" checkbox onto related checkboxes or view-model state, navigate, and
 * start share or licenses activities. The listener holds no state of its own, and everything it
 * changes lives in the target's bindings, view models or fragment managers. A kind with no branch
 * makes the click do nothing.
 */
package app.binding.adapters

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import zendesk.android.Zendesk
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import app.bottomsheet.InfoBottomSheetFragment
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import com.kizitonwose.calendar.core.DayPosition as DayType
import callbacks.AppScope
import app.core.BundleFactory
import app.list.DiffListManager
import app.list2.TermsCell
import app.ui.binding.FragmentCommonTermsBinding as CommonTermsBinding
import app.ui.binding.AbstractPhotoEditorBinding
import app.ui.binding.FragmentRefundTermsBinding as RefundTermsBinding
import app.ui.binding.FilterFormBinding
import dialoghost.DialogHostResolver
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.home.MyFragment
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import jalvitro.mobile.ui.screen.login.start.StartFragment
import jalvitro.mobile.ui.screen.my.PolicyFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.term.CommonTermsFragment
import app.language.LanguageDialogFragment
import app.listsheet.LambdaDispatcher
import app.listsheet.ListBottomSheetFragment
import loginmethod.LoginMethodBottomSheet
import navigation.navigateSafely
import webview.FullscreenChromeClient

/** Click listener that runs the action selected by [kind] on [target]. */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        // Kinds are neither in numeric order nor contiguous, so a new action needs an unused
        // number and a target of the type its branch casts to.
        when (kind) {
            0 -> (target as LoginRequiredState).onLoginRequired.invoke()
            4 -> {
                val sheet = target as LoginMethodBottomSheet
                // Login starts through the sheet's own view model before the sheet is dismissed.
                sheet.loginViewModel.loginWith(Constants.Provider.SYSTEM)
                sheet.dismiss()
            }
            25 -> {
                val fragment = target as WriteReviewFragment
                fragment.navigator.logAttributionEvent(AttributionKeys.MY_UploadPhotoClick, isUnique = false)
                val parentFragmentManager = fragment.parentFragmentManager
                // Ids 1000 and 2000 identify the two choices, and they reach the sheet only
                // through its arguments bundle.
                val items = listOf(
                    ListBottomSheetItem(1000L, 2132018455),
                    ListBottomSheetItem(2000L, 2132018456),
                )
                val onItemSelected = AppScope(fragment, 19)
                // The sheet is shown with the tag this lookup searches for, so tapping again while
                // the sheet is open does not stack a second one.
                if (parentFragmentManager.findFragmentByTag("WriteReviewFragment") == null) {
                    val sheet = ListBottomSheetFragment()
                    sheet.arguments = BundleFactory.of("bottom_sheet_list" to items)
                    sheet.listener = onItemSelected
                    sheet.show(parentFragmentManager, "WriteReviewFragment")
                }
            }
            // Each click makes one rotateImage call with 90.
            26 -> (target as AbstractPhotoEditorBinding).cropView.rotateImage(90)
            27 -> (target as FaceDetectorFragment).showErrorDialog()
            6 -> {
                val fragment = target as FindIdCompleteFragment
                fragment.attributionTracker.logEvent(AttributionKeys.FIND_PwFindClick, once = false)
                // The destination gets a title string and a type key of "pw", and navigation goes
                // through the host that is resolved from the fragment.
                navigateSafely(
                    DialogHostResolver.resolve(fragment),
                    2131361908,
                    BundleFactory.of("title" to fragment.getString(2132019196), "bundle_key_type" to "pw"),
                )
            }
            8 -> {
                val fragment = target as TermsFragment
                val binding = fragment.binding as FilterFormBinding
                // A checkbox toggles itself before its click listener runs, so this reads the new
                // state. That state is copied to the four required boxes, while the marketing box
                // keeps its value and is only reported to the view model.
                val checked = binding.checkAll.isChecked
                for (box in listOf(
                    binding.checkTerms,
                    binding.checkPrivacy,
                    binding.checkAge,
                    binding.checkThirdParty,
                )) {
                    box.isChecked = checked
                }
                fragment.viewModel.onAllChecked(checked, binding.checkMarketing.isChecked)
            }
            28 -> {
                val fragment = target as CommonTermsFragment
                val viewModel = fragment.viewModel
                val checked = (fragment.requireBinding() as CommonTermsBinding).selectAllCheckbox.isChecked
                // Both flags and every row in the current list get the same value, so the header
                // and rows agree; with an empty list only the two flags change.
                viewModel.allChecked.value = checked
                viewModel.requiredChecked.value = checked
                for (cell in (viewModel.uiModels.value as DiffListManager).currentList()) {
                    (cell as TermsCell).uiModel.checked.value = checked
                }
            }
            10 -> {
                val fragment: Fragment = target as PolicyFragment
                fragment.requireActivity()
                    .startActivity(Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java))
                // The title is set right after the start call, using a string from the fragment's
                // context.
                OssLicensesMenuActivity.setActivityTitle(fragment.requireContext().getString(2132019332))
            }
            9 -> {
                val fragment = target as StartFragment
                fragment.attributionTracker.track(AttributionKeys.JOIN_StartWithDifferentMethodClick)
                val childFragmentManager = fragment.childFragmentManager
                val simpleName = LoginMethodBottomSheet::class.java.simpleName
                // The class's simple name is both the lookup tag and the show tag, which keeps
                // repeated taps from adding more sheets to the child fragment manager.
                if (childFragmentManager.findFragmentByTag(simpleName) == null) {
                    LoginMethodBottomSheet().show(childFragmentManager, simpleName)
                }
            }
            5 -> {
                val dialog = target as LanguageDialogFragment
                val viewModel = dialog.viewModel
                // commit writes synchronously, so the flag is stored before the language update
                // and the dismissal.
                viewModel.preferences.prefs.edit().putBoolean("show_language_popup", true).commit()
                // The non-null assertion throws if the selected locale reports no language.
                val language = viewModel.selectedLanguage.value.locale.language!!
                viewModel.languageUpdater.update(language)
                // This form of dismissal still works after the dialog's state has been saved.
                dialog.dismissAllowingStateLoss()
            }
            12 -> {
                val binding = target as RefundTermsBinding
                // This follows the same rule as kind 8, but on two boxes that belong directly to
                // the binding.
                val checked = binding.checkAll.isChecked
                binding.checkRefundTerms.isChecked = checked
                binding.checkPrivacyTerms.isChecked = checked
            }
            3 -> {
                (target as MyFragment).viewModel()
                    .logAttributionEvent(AttributionKeys.CS_CsContactClickAtMyPage, isUnique = false)
                // The help button opens the support conversation of the Zendesk messaging SDK.
                Zendesk.instance.messaging.showMessaging((target as MyFragment).requireContext())
            }
            // Custom Webview
            24 -> {
                // Only requires the listener to be set; nothing else happens on click
                (target as FullscreenChromeClient).webviewChromeClientListener.javaClass
            }

            7 -> {
                (target as GraphicItem).let {
                    // A day whose position is not a month date returns early, so the holder is
                    // never invoked for it.
                    if (it.day.type != DayType.MonthDate) return
                    (it.holder as LambdaDispatcher).invoke(it.day.date)
                }
            }
            1 -> {
                (target as InfoBottomSheetFragment).let {
                    // A missing item or a null title ends the click without sharing anything.
                    val text = (it.viewModel.bottomSheetItem.value as InfoBottomSheetItem?)?.title ?: return

                    val context = it.requireContext()
                    val share = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                    }
                    // The chooser is created with a null title, so the share goes through the
                    // system picker.
                    context.startActivity(Intent.createChooser(share, null))
                }
            }
        }
    }
}
