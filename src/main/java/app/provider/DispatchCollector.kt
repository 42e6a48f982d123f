package app.provider

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.consultation.viewmodel.ReviewPageRequest
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.mypage.MyInfoPermissionLambda
import app.mypage.ShowCommonDialogCoroutine
import app.mypage.ShowScrapPermissionCoroutine
import app.listsheet.ListBottomSheetFragment
import app.ui.binding.FragmentRefundTermsBinding
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.mobile.ui.screen.my.MyCouponFragment
import jalvitro.mobile.ui.screen.my.MyInfoFragment
import jalvitro.mobile.ui.screen.my.MyScrapFragment
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment
import jalvitro.mobile.ui.screen.refund.account.AccountResultFragment
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment
import jalvitro.mobile.ui.screen.refund.requset.RefundResultFragment
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment
import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.review.write.rvImages
import kotlinx.coroutines.flow.FlowCollector
import recommender.RecommenderViewModel
import reservation.ReservationPhoneEvent
import reservation.ReservationPhoneEventType

/**
 * One collector shared by many screens; id picks the screen the receiver is cast to and how the
 * emitted value is handled. A receiver or value of another type throws ClassCastException, which
 * fails the collecting coroutine.
 */
class DispatchCollector(
    private val receiver: Any,
    private val id: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            11 -> {
                // A coupon event reloads the available coupons.
                (receiver as MyCouponFragment).navigator.handleMyCouponsAction()
            }
            12 -> {
                // Each provider starts its own SDK login; the result comes back through the
                // fragment's login callbacks.
                val fragment = receiver as MyInfoFragment
                when (value as MemberProviderType) {
                    MemberProviderType.KAKAO -> ShowScrapPermissionCoroutine(fragment)
                    MemberProviderType.NAVER -> MyInfoPermissionLambda(fragment)
                    MemberProviderType.GOOGLE -> ShowCommonDialogCoroutine(fragment)
                    // LINE and FACEBOOK logins have no launcher in this screen.
                    else -> Unit
                }
            }
            14 -> {
                // Every scrap state value reloads the lists, as the refresh flow does.
                val fragment = receiver as MyScrapFragment
                fragment.viewModel.loadData(value as Boolean)
            }
            16 -> {
                // Opens the receipt review screen for the consultation's event.
                val request = value as ReviewPageRequest
                val reviewType = LanleVexType.EventReview(request.eventId)
                EventBus.post(
                    MoveAction(
                        R.id.action_to_receipt_review_type,
                        BundleFactory.create(Pair("extra_receipt_review_type", reviewType))
                    )
                )
            }
            17 -> {
                // The stored invite code fills the input; an absent code arrives as "".
                (receiver as RecommenderViewModel).inviteCodeState.value = value as String
            }
            18 -> {
                // Same as a back press: posts cashRefresh, then pops back to my_result_fragment,
                // which stays on the stack.
                val fragment = receiver as AccountResultFragment
                fragment.setFragmentResult("cashRefresh", BundleFactory.create())
                fragment.findNavController().popBackStack(R.id.my_result_fragment, false)
            }
            19 -> {
                // Identification passed and the account screen opens, so the agreement boxes
                // are cleared for a return to this screen.
                val binding = (receiver as RefundTermsFragment).binding as FragmentRefundTermsBinding
                binding.firstCheckBox.isChecked = false
                binding.thirdCheckBox.isChecked = false
                binding.secondCheckBox.isChecked = false
            }
            21 -> {
                // Same as case 18, for the refund result screen.
                val fragment = receiver as RefundResultFragment
                fragment.setFragmentResult("cashRefresh", BundleFactory.create())
                fragment.findNavController().popBackStack(R.id.my_result_fragment, false)
            }
            22 -> {
                // A refund that completed at once closes the request screen; cashRefresh tells the
                // screen below to reload its balance.
                val fragment = receiver as RequestRefundFragment
                fragment.setFragmentResult("cashRefresh", BundleFactory.create())
                fragment.findNavController().popBackStack()
            }
            24 -> {
                val fragment = receiver as ReservationPhoneFragment
                val event = value as ReservationPhoneEvent
                when (event.type) {
                    ReservationPhoneEventType.CALL_PHONE -> {
                        // Missing content, hospital or number ends the call silently.
                        val content = event.value as HospitalContent? ?: return
                        val hospital = content.hospital ?: return
                        val number = hospital.callMix ?: return
                        // Opens the dialer; a failure is shown in a dialog rather than thrown.
                        val dialed = runCatching {
                            fragment.requireActivity().startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel://$number")))
                        }
                        if (dialed.exceptionOrNull() != null) {
                            fragment.navigator.showOneButtonDialog(message = fragment.getString(R.string.error_phone_call_failed))
                        }
                    }
                }
            }
            25 -> {
                // Sent shortly after an image is attached: the image list scrolls to its last item.
                val fragment = receiver as WriteReviewFragment
                fragment.binding.rvImages.smoothScrollToPosition(fragment.adapter.itemCount - 1)
            }
            27 -> {
                // The capture button was pressed: the screen is busy until the shot is handled.
                val fragment = receiver as FaceDetectorFragment
                fragment.viewModel.isBusy.value = true
                fragment.cameraPreviewManager.capture()
            }
            28 -> {
                // The loading state shows or hides the full-screen progress dialog.
                (receiver as MainActivity).setLoadingVisible(value as Boolean)
            }
            29 -> {
                // The category comes with its sort items; the sort sheet lists them.
                val fragment = receiver as TimelineListFragment
                val items = (value as Pair<*, *>).second as List<*>
                val manager = fragment.childFragmentManager
                // Only one sort sheet at a time.
                if (manager.findFragmentByTag("TimelineListFragment") == null) {
                    val sheet = ListBottomSheetFragment()
                    sheet.arguments = BundleFactory.create(Pair("bottom_sheet_list", ArrayList(items)))
                    sheet.show(manager, "TimelineListFragment")
                }
            }
            else -> {
                throw IllegalArgumentException("DispatchCollector: unknown id $id")
            }
        }
    }
}
