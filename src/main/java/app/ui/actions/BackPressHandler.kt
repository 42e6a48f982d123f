/*
 * Handles the system back press for many screens with one callback class. caseIndex picks the
 * branch, and each branch casts the held fragment to the one screen type it serves, so a caseIndex
 * paired with the wrong fragment throws ClassCastException, and any index outside 0–18 is treated
 * as a WebFragment. Many branches first undo an open state, such as a bottom sheet, a pager page
 * or a loading flag, and navigate back only on a later press. Others ask through a two-button
 * dialog whose positive action is a callback object.
 */
package app.ui.actions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analyses.loading.AnalysesLoadingCallback
import androidx.fragment.app.setFragmentResult
import app.core.BundleFactory
import app.imagepicker.AppUtils
import app.photoeditor.EditorStateTask
import app.receipt.upload.AlertResultCallback
import app.receipt.upload.WebFragmentTask
import app.ui.BaseFragment
import callback.CallbackTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jalvitro.mobile.R
import jalvitro.mobile.photoeditor.PhotoEditFragment
import jalvitro.mobile.ui.root.LoginRootFragment
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.interest.InterestHomeFragment
import jalvitro.mobile.ui.screen.interest.InterestMyFragment
import jalvitro.mobile.ui.screen.interest.pager
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import jalvitro.mobile.ui.screen.my.MyCouponFragment
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment
import jalvitro.mobile.ui.screen.refund.account.AccountResultFragment
import jalvitro.mobile.ui.screen.refund.requset.RefundResultFragment
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlinx.coroutines.launch
import lanlevex.ReceiptWriteActions
import android.widget.Toast

/**
 * Created enabled, and no branch disables it, so while registered it takes every back press and
 * the default back behavior does not run.
 */
class BackPressHandler(private val fragment: BaseFragment, val caseIndex:Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when(caseIndex){
            0->fragment.run {
                val now = System.currentTimeMillis()
                // Two presses within 2000 ms finish the activity. A press at 10,000 ms after one
                // recorded at 8,500 ms gives 1,500 ≤ 2000 and exits. A slower press only records
                // its own time and shows a toast.
                if (now - (fragment as HomeFragment).lastBackPressedTime <= 2000) {//종료
                    fragment.requireActivity().finish()
                } else {
                    (fragment as HomeFragment).lastBackPressedTime = System.currentTimeMillis()
                    Toast.makeText(fragment.requireContext(), 2132017309, Toast.LENGTH_SHORT).show()
                }
            }
            1->fragment.run {
                // On the first page, back opens the confirm dialog. On any later page it steps one
                // page left, for example from page 3 to page 2, without leaving the screen.
                if ((fragment as InterestHomeFragment).binding.pager.currentItem == 0) {
                    (fragment as InterestHomeFragment).showConfirmDialog()
                } else {
                    with((fragment as InterestHomeFragment).binding.pager) {
                        currentItem -= 1
                    }
                }
            }
            2->fragment.run {
                // Only a false loadingState is intercepted: that press sets it to true and stays
                // on the screen, and the next press pops the back stack.
                if ((fragment as InterestMyFragment).interestViewModel.value.loadingState.value == false) {
                    (fragment as InterestMyFragment).interestViewModel.value.loadingState.value = true
                } else {
                    findNavController().popBackStack()
                }
            }
            3->fragment.run {
                val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                    ((fragment as HospitalMapFragment).binding as app.ui.binding.ScreenDetailBinding).bottomLayout
                )
                // Any state other than collapsed, such as expanded or half-expanded, is collapsed
                // first. Only a press while the sheet is already collapsed navigates back.
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    (fragment as HospitalMapFragment).navigator.navigateBack()
                }
            }
            4->fragment.run {
                // Focus is cleared and the soft keyboard hidden through the input view's window
                // token before navigator.onBackPressed runs, in the same press, while the view
                // still has that token.
                val v = ((fragment as MyCouponFragment).binding as app.ui.binding.InputScreenBindingBase).inputView
                v.clearFocus()
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                (fragment as MyCouponFragment).navigator.onBackPressed()
            }
            5->fragment.run {
                (fragment as InputRecommenderFragment).recommenderViewModel.value.showSkipDialog()
            }

            6->fragment.run{
                (fragment as AccountResultFragment).apply {
                    // The "cashRefresh" result is set before popping, so a listener registered for
                    // that key can react. Popping to my_result_fragment with inclusive false
                    // removes everything above it and keeps it on top. Case 7 does the same for
                    // the refund screen.
                    setFragmentResult("cashRefresh", BundleFactory.create())
                    findNavController().popBackStack(R.id.my_result_fragment, false)
                }
            }
            7 -> fragment.run {
                (fragment as RefundResultFragment).apply {
                    setFragmentResult("cashRefresh", BundleFactory.create())
                    findNavController().popBackStack(R.id.my_result_fragment, false)
                }
            }
            8 -> fragment.run {
                (fragment as ReservationMobileFragment).run {
                    // Any page past the first jumps straight to page 0, for example from page 2 to
                    // page 0, not one step back. Only a press on page 0 leaves the screen.
                    if (binding.pager.currentItem > 0) {
                        binding.pager.currentItem = 0
                    } else {
                        navigator.navigateBack()
                    }

                }
            }
            9 -> fragment.run {
                // Strings come from the navigator's stringProvider. The positive button runs a
                // CallbackTask built around a ReceiptWriteActions for this fragment, and no
                // negative callback is given.
                val viewModel = (fragment as ReceiptWriteFragment).navigator
                val callback = ReceiptWriteActions(fragment, 2)
                val strings = viewModel.stringProvider
                viewModel.notifyTwoBtn(
                    message = strings.getString(2132018896),
                    posStringId = strings.getString(2132019313),
                    negStringId = strings.getString(2132019315),
                    posCallback = CallbackTask(callback, 14)
                )

            }
            10 -> fragment.run {
                (fragment as WriteReviewFragment).navigator.showBackButtonAlert(CallbackTask(fragment, 16))
            }
            11 -> fragment.run {
                (fragment as SearchFragment).navigator.handleBack()
            }
            12 -> fragment.run {
                // The inner controller is lazyLoader.value. On the success dialog the fragment's
                // own findNavController() is popped. Anywhere else, onLeave runs and then the
                // inner controller is popped.
                val currentDest = ((fragment as LoginRootFragment).lazyLoader.value as androidx.navigation.NavController).currentDestination
                if (currentDest?.id == R.id.dialog_insignia_success) {
                    with((fragment as LoginRootFragment).rootViewModel.value) {
                        // The deeplink is consumed only if one is pending and
                        // preferences.isActive() is false. Otherwise it stays pending.
                        if (deeplinkStateManager.hasPending() && !preferences.isActive()) {
                            deeplinkStateManager.consume("consumeDeeplinkInLoginRootFunc")
                        }
                    }

                    findNavController().popBackStack()
                } else {
                    (fragment as LoginRootFragment).onLeave()
                    ((fragment as LoginRootFragment).lazyLoader.value as androidx.navigation.NavController).popBackStack()
                }
            }
            13->fragment.run{
                // This bare cast throws for any other fragment type and smart-casts fragment to
                // MainRootFragment for the rest of the block.
                fragment as MainRootFragment
                // On these five destinations, back does not pop. Instead it selects the
                // navigation_chart menu item and navigates to a fixed destination through
                // AppUtils. On any other destination, or when the current destination is null, the
                // main controller is popped.
                val shouldExitApp = listOf(
                    R.id.MAIN,
                    R.id.InterestRootFragment,
                    R.id.Search,
                    R.id.MY_GRAPH,
                    R.id.RecommenderTreatmentFragment
                ).contains(fragment.navController.currentDestination?.id)
                if (shouldExitApp) {
                    fragment.selectMenuItem(R.id.navigation_chart)
                    AppUtils.navigateTo(fragment.navController, 2131361910)
                } else {
                    fragment.navController.popBackStack()
                }
                Unit
            }
            14->fragment.run{

                val mBehavior =
                    (fragment as PhotoEditFragment).mBehavior

                // The checks run in order. A visible sheet is hidden first. Next, a network error
                // pops at once. Next, pending undo history asks for confirmation, with the
                // positive button running CallbackTask(fragment, 21). Otherwise EditorStateTask is
                // launched in lifecycleScope, so it is cancelled if the fragment's lifecycle is
                // destroyed.
                if (mBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                    mBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } else if ((fragment as PhotoEditFragment).navigator.isNetworkError.value) {
                    findNavController().popBackStack()
                } else if ((fragment as PhotoEditFragment).navigator.hasUndo.value) {
                    (fragment as PhotoEditFragment).navigator.notifyTwoBtn(
                        message = getString(2132018771),
                        posStringId = getString(2132017547),
                        negStringId = getString(2132017534),
                        posCallback = CallbackTask(fragment, 21)
                    )
                } else {
                    (fragment as PhotoEditFragment).lifecycleScope.launch(
                        block = EditorStateTask(fragment as PhotoEditFragment)
                    )
                }

            }
            // Leaving the loading screen always asks first. The positive button runs
            // AnalysesLoadingCallback for this fragment, and no negative callback is given.
            15->fragment.run {
                (fragment as AnalysesLoadingFragment).navigator
                    .notifyTwoBtn(
                        message = getString(2132017230),
                        posStringId = getString(2132017234),
                        negStringId = getString(2132017534),
                        posCallback = AnalysesLoadingCallback(fragment as AnalysesLoadingFragment, 0)
                    )
                Unit
            }
            16->fragment.run {
                (fragment as AnalysesResultFragment).showAccessDialog()
            }
            17 -> fragment.run{
                (fragment as FaceDetectorFragment).showErrorDialog()
                Unit
            }
            18 -> fragment.run{
                (fragment as AnalysesInputAgeFragment).navigator.onBackClick()
            }
            else->{
                (fragment as WebFragment).run {
                    // A page that has not finished loading has no script to answer: back goes back or closes at once.
                    if (!isPageLoaded) return goBackOrClose()
                    // Let the page decide how to handle the back press
                    val task = WebFragmentTask(this, 7)
                    // The script's return value is passed to AlertResultCallback together with the
                    // WebFragmentTask. WebView delivers it on the UI thread.
                    binding.webView.evaluateJavascript(
                        "javascript:Action.showAlertBack();",
                        AlertResultCallback(this, task)
                    )
                }
            }
        }

    }
}
