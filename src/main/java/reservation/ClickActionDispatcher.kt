/*
 * Routes a single-argument callback to one of many UI actions chosen by an integer case.
 * ClickActionDispatcher is built with a target object and a caseId, and each invoke(p1) casts
 * target (and p1 where it is used) to the types that case expects. The case then closes a screen,
 * posts navigation, launches a coroutine through CoroutineLauncher, updates view-model state or
 * hands a result back to a dialog host. Most cases return Unit, but case 4 returns a Boolean. The
 * longest case turns a face mesh frame into alignment and head-pose checks, redraws the overlay
 * and pushes four flags to the detector fragment's navigator, using the private FaceMesh and
 * FaceGeometry helpers at the bottom.
 */
package reservation
import app.ui.logAttributionEvent

import app.ui.AppViewModel as ActionViewModel
import app.ui.actions.BackPressHandler
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import banner.BannerTemplateItem
import app.ui.layout.BannerVisibilityTracker
import app.calendar2.CalendarBottomSheet
import app.calendar2.CalendarSelectEvent
import app.calendar2.CalendarViewModel
import app.card.ui.CardViewModel
import app.card.ui.PasswordSetupViewModel
import app.ui.AppViewModel as BaseHolder
import app.confirm.PhoneVerifyViewModel
import app.confirm.SubmitPhoneCoroutine
import app.core.BundleFactory
import app.core.FaceGeometry
import app.coroutines.CoroutineLauncher
import detection.FaceDetectionCallback
import app.dialog.EventBus
import app.dialog.MoveAction
import app.explore.MainRootSingleEvent
import brisavel.BrisaVelCoroutine
import app.analysis.BrisaVelViewModel
import facedetector.CallbackHolder
import app.lorvora.BrisaVelViewModel as FaceGuideViewModel
import app.ui.AppViewModel
import com.google.mlkit.vision.facemesh.FaceMesh
import app.filter.OnClickItem
import app.filter2.BottomSheetViewModel
import app.filter2.HiltBaseFragment
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.root.LoginRootFragment
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay
import jalvitro.mobile.ui.screen.card.AgreementCardFragment
import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import jalvitro.mobile.ui.screen.search.SearchFragment
import hospital.ui.HospitalListViewModel
import ai.analysis.inputage.AgeInputViewModel
import app.receipt.upload.InviteLinkListener
import app.logging.Logger2
import app.main.MainViewModel
import menu.MenuCoroutine
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel as MenuViewModel
import dialoghost.DialogHostResolver
import app.viewmodel3.HiltCardFragment
import app.viewmodel3.OptionIdleState
import app.viewmodel3.OptionSelectedState
import option.OptionState
import app.config4.CurveCodeLists
import overlay.FaceGraphic
import remoteconfig.RemoteConfigValues
import app.review.ReviewListViewModel
import app.search2.RegionFilterClick as RegionFilterCoroutine
import app.ixvinix.async.IxviNixMainViewModel as AsyncViewModel
import app.support2.AbstractLogger
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Closes the screen of a view model whose title-bar back runs this dispatcher (as CardViewModel and
 * PasswordSetupViewModel define close() = finish()).
 */
private fun AppViewModel.close() = finish()

/**
 * Adapter that dispatches invoke() to per-case strategies.
 *
 * @property target Primary target instance receiving delegate callbacks.
 * @property caseId Discriminator selecting the delegate strategy.
 */
class ClickActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
    // A caseId paired with the wrong target type fails with ClassCastException at the cast, before
    // that case has any side effect. p1 is cast the same way, so a null p1 where a non-null type
    // is expected also throws. Any caseId without its own branch falls to the final else branch.
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // Closes through the host that DialogHostResolver resolves for the fragment rather
            // than through the fragment itself; p1 is ignored here, as in cases 1 and 22.
            DialogHostResolver.resolve(target as ReservationPhoneFragment).close()
            Unit
        }

        1 -> {
            DialogHostResolver.resolve(target as ReviewDetailFragment).close()
            Unit
        }

        2 -> {
            // p1 must be a non-null Boolean; false makes this case a no-op.
            val ab = p1 as Boolean
            (target as ReviewListViewModel).run {
                if (ab) {
                    // Two attribution events are logged for one click, both with null extras and
                    // the flag false, before the navigation is posted.
                    logAttributionEvent(AttributionKeys.RECEIPT_WriteLanleVexClick, null, null, false)
                    logAttributionEvent(AttributionKeys.MY_WriteLanleVexButtonClick, null, null, false)

                    val type = LanleVexType.LanleVex
                    // The review type travels in the bundle under extra_receipt_review_type, and
                    // EventBus receives a MoveAction to destination 2131361942 carrying that
                    // bundle.
                    val arg = BundleFactory.create("extra_receipt_review_type" to type)
                    EventBus.post(MoveAction(2131361942, arg))
                }
            }
            Unit
        }

        3 -> {
            val phone = p1 as String
            (target as PhoneVerifyViewModel).run {
                // Submission runs in viewModelScope, so invoke returns before SubmitPhoneCoroutine
                // finishes; cases 5, 8 and 12 launch their coroutines with the same argument shape
                // (null, null, coroutine, 3).
                CoroutineLauncher.launch(this.viewModelScope, null, null, SubmitPhoneCoroutine(this, phone, null), 3)
            }
            Unit
        }

        4 -> {
            val message = p1 as Pair<*, *>
            // Returns true only when the pair's first element is the very same instance as the
            // logger's sink, since === compares identity and not equals, so this case acts as a
            // predicate rather than an action.
            message.first === (target as AbstractLogger).sink
        }

        5 -> {
            // p1 may be null because the cast allows it; it only feeds the log step, and the
            // region filter coroutine is launched from the fragment's lifecycleScope whatever its
            // value.
            val rq = p1 as Interesting.RQ?

            rq.toString()
            Logger2.info()

            (target as SearchFragment).run {
                CoroutineLauncher.launch(this.lifecycleScope, null, null, RegionFilterCoroutine(this, null), 3)
            }
            Unit
        }

        6 -> {
            (target as LoginRootFragment).run {
                // Runs the back-press logic of a BackPressHandler bound to this fragment with the
                // value 12 immediately, without waiting for a system back event.
                BackPressHandler(this, 12).handleOnBackPressed()
            }
            Unit
        }

        7 -> {
            val event = p1 as MainRootSingleEvent

            (target as MainRootFragment).run {
                // Dispatches on the event type's ordinal: 0 navigates to event.value, 1 unwinds
                // the stack, and any other ordinal throws NoWhenBranchMatchedException.
                when (event.type.ordinal) {
                    0 -> {
                        val pageValue = event.value as Int
                        // For the six listed destinations, the stack is first popped up to and
                        // including 2131363135. Navigating to 2131363149, for example, replaces
                        // everything from 2131363135 upward instead of stacking on top of it,
                        // while other destinations are pushed onto the current stack.
                        val isKeepFragmentDialog = pageValue in listOf(
                            2131363135,
                            2131363149,
                            2131363129,
                            2131363177,
                            2131363174,
                            2131363196
                        )
                        if (isKeepFragmentDialog) {
                            navController.popBackStack(2131363135, true)
                        }

                        // event.bundle is cast to Bundle when it is present; otherwise the
                        // navigation passes null arguments.
                        event.bundle?.let {
                            navController.navigate(pageValue, it as Bundle, null)
                        } ?: navController.navigate(pageValue, null, null)
                    }

                    1 -> {
                        val ignoreFragmentId = listOf(2131363196)
                        // Pops repeatedly while the current destination is 2131363196, so several
                        // stacked copies are all removed. The loop stops once a different
                        // destination, or none (a null id), is current.
                        while (navController.currentDestination?.id in ignoreFragmentId) {
                            navController.popBackStack()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }

        8 -> {
            (target as MenuViewModel).run {
                // The menu coroutine is launched on this view model before close() is called on
                // it.
                CoroutineLauncher.launch(this.viewModelScope, null, null, MenuCoroutine(this, null), 3)
                close()
            }
            Unit
        }

        9 -> {
            (target as HospitalListViewModel).close()
            Unit
        }

        10 -> {
            (target as ActionViewModel).close()
            Unit
        }

        11 -> {
            (target as AnalysesResultFragment).run {
                val data = p1 as AnalysisScreenUiModel
                bindAnalysis(data)
                val shared = sharedViewModel
                shared.onAnalysisLoaded(data)
            }
            Unit
        }

        12 -> {
            val text = p1 as String
            (target as BrisaVelViewModel).run {
                CoroutineLauncher.launch(this.viewModelScope, null, null, BrisaVelCoroutine(this, text, null), 3)
            }
            Unit
        }

        13 -> {
            (target as BaseHolder).close()
            Unit
        }

        14 -> {
            (target as MainViewModel).let { viewModel ->
                val remoteConfig = RemoteConfigValues.experimentUsabilityChange()
                val reviewTabDefaultFilter =
                    remoteConfig?.reviewTabDefaultFilter
                if (reviewTabDefaultFilter?.inExperiment == true) {
                    val experimentVariant = reviewTabDefaultFilter.variant

                    viewModel.updateUserProperty(
                        UserProperty(
                            experimentVariant = experimentVariant,
                        )
                    )
                }
            }
            Unit
        }

        15 -> {
            (target as CallbackHolder).run {
                // An empty list takes the else branch, which clears the overlay so no mesh is left
                // on screen. When several faces are found, only the first is evaluated.
                val faces = p1 as List<FaceMesh>
                if (faces.isNotEmpty()) {
                    val face = faces[0]
                    val graphicOverlay = this.graphicOverlay as GraphicOverlay
                    // These are the face bounds in overlay coordinates. The guide view's screen
                    // position is converted below into the same space by subtracting the overlay's
                    // screen origin, so the two rectangles can be compared.
                    val faceBitmap = FaceGeometry.faceRect(face, graphicOverlay)

                    val previewLocation = IntArray(2)
                    graphicOverlay.getLocationOnScreen(previewLocation)
                    val previewLeft = previewLocation[0].toFloat()
                    val previewTop = previewLocation[1].toFloat()

                    val guideLocation = IntArray(2)
                    val guide = this.guideLineView as AppCompatImageView
                    guide.getLocationOnScreen(guideLocation)
                    // For example, an overlay at screen (0,100) and a guide at (40,300) give a
                    // guide origin of (40,200) in preview space.
                    val guideLeftInPreview = guideLocation[0].toFloat() - previewLeft
                    val guideTopInPreview = guideLocation[1].toFloat() - previewTop

                    // Represent the guide frame area in preview (overlay) coordinates.
                    val guideFrameInPreview = RectF(
                        guideLeftInPreview,
                        guideTopInPreview,
                        guideLeftInPreview + guide.width,
                        guideTopInPreview + guide.height
                    )

                    val intersection = RectF()
                    // Coverage is the share of the guide frame, not of the face, that the face box
                    // overlaps, and setIntersect returns false when the two don't overlap, giving
                    // 0. For example, a 200x300 guide has an area of 60000; a 150x240 overlap of
                    // 36000 gives 60, which just meets the threshold below.
                    val coveragePercent = if (intersection.setIntersect(
                            faceBitmap,
                            guideFrameInPreview
                        )
                    ) {
                        val guideArea = guideFrameInPreview.width() * guideFrameInPreview.height()
                        val intersectionArea = intersection.width() * intersection.height()
                        ((intersectionArea / guideArea) * 100).toInt()
                    } else {
                        0
                    }


                    // Compute the face area ratio relative to the guide frame.
                    val faceArea = faceBitmap.width() * faceBitmap.height()
                    val guideArea =
                        guideFrameInPreview.width() * guideFrameInPreview.height()
                    // A 180x280 face has an area of 50400, and over a guide of 60000 that gives
                    // 0.84, within 0.5..1.1. A zero-area guide makes the ratio infinite or NaN,
                    // which fails that range.
                    val sizeRatio = faceArea / guideArea

                    Logger2.debug()
                    Logger2.debugLine()

                    // Both checks are needed for alignment: a face box that fully covers the guide
                    // but is more than 1.1 times its area still fails.
                    val isAligned = sizeRatio in 0.5f..1.1f && coveragePercent >= 60

                    val leftEAR = FaceGeometry.eyeAspectRatio(face, CurveCodeLists.primaryCodes)
                    val rightEAR = FaceGeometry.eyeAspectRatio(face, CurveCodeLists.secondaryCodes)
                    // The mean of both eyes' ratios is what the ready flag tests below, against
                    // 0.20.
                    val avgEAR = (leftEAR + rightEAR) / 2.0

                    val landmarks = face.landmarks
                    // With eye corners at (100,200) and (200,210), roll is atan2(10, 100), about
                    // 5.7 degrees, which is inside ±10.
                    val leftEyeOuter =
                        landmarks[33].position
                    val rightEyeOuter =
                        landmarks[263].position
                    // Roll is computed from the slope between the eye corners.
                    val roll = Math.toDegrees(
                        atan2(
                            (rightEyeOuter.y - leftEyeOuter.y).toDouble(),
                            (rightEyeOuter.x - leftEyeOuter.x).toDouble()
                        )
                    ).toFloat()

                    val leftEye =
                        landmarks[33].position
                    val rightEye =
                        landmarks[263].position
                    val noseTip =
                        landmarks[1].position

                    val eyeWidth = abs(rightEye.x - leftEye.x)
                    val eyeCenterX = (leftEye.x + rightEye.x) / 2f
                    val horizontalOffset = noseTip.x - eyeCenterX
                    // Yaw divides the nose tip's horizontal offset from the eye midpoint by the
                    // eye width, then multiplies by 40. With eyes at x 100 and 200 and the nose at
                    // 155, (155-150)/100*40 gives 2. Equal eye x values make eyeWidth 0 and the
                    // result infinite or NaN, which fails the pose range.
                    val yaw = (horizontalOffset / eyeWidth) * 40

                    val eyeCenterY = (leftEye.y + rightEye.y) / 2f
                    val lipTop = landmarks[13].position
                    val faceHeight = lipTop.y - eyeCenterY
                    val verticalOffset = noseTip.y - eyeCenterY
                    // Pitch scales by the distance from the eye line down to the upper lip and
                    // flips the sign. With an eye midpoint at y 205, the lip at 285 and the nose
                    // at 245, -(40/80*40) gives -20, inside -25..-5; a nose level with the eyes
                    // gives 0 and fails.
                    val pitch = -((verticalOffset / faceHeight) * 40)

                    val mesh = face

                    Logger2.debugLine()

                    // Pose correctness is computed independently of alignment, and the two are
                    // reported to the navigator as separate flags.
                    val isPoseCorrect = roll in -10f..10f &&
                            pitch in -25f..-5f &&
                            yaw in -10f..10f


                    // The overlay is cleared on every frame, and the mesh graphic is added only
                    // for an aligned face. That addition happens under graphicOverlay.lock, which
                    // guards the graphics list here.
                    if (isAligned) {
                        graphicOverlay.clear()
                        val facRotateGraphic = FaceGraphic(graphicOverlay, context as Context, mesh)
                        synchronized(graphicOverlay.lock) {
                            graphicOverlay.graphics.add(facRotateGraphic)
                        }
                    } else {
                        graphicOverlay.clear()
                    }
                    // postInvalidate requests a redraw and, unlike invalidate, may be called from
                    // a non-UI thread.
                    graphicOverlay.postInvalidate()

                    (appScope as FaceDetectionCallback).run {
                        val boundingBox = FaceGeometry.faceRect(face, graphicOverlay)
                        (fragment as FaceDetectorFragment).run {
                            // Four states are updated per frame: readyFlag from the eye ratio,
                            // busyFlag from alignment, detectedFlag from pose, and faceBounds from
                            // bounds recomputed with the same helper as above.
                            navigator.readyFlag.updateState(null, avgEAR > 0.20)
                            navigator.busyFlag.updateState(null, isAligned)
                            navigator.detectedFlag.updateState(null, isPoseCorrect)
                            navigator.faceBounds.updateState(null, boundingBox)
                        }
                    }
                } else {
                    val faceGraphic = this.graphicOverlay as GraphicOverlay
                    faceGraphic.clear()
                    faceGraphic.postInvalidate()
                }
            }
            Unit
        }

        16 -> {
            (target as BannerVisibilityTracker).run {
                val template = p1 as BannerTemplate
                // Wraps the template in a BannerTemplateItem before handing it to the tracker's
                // callback.
                callback.invoke(BannerTemplateItem(template))
            }
            Unit
        }

        17 -> {
            (target as AgeInputViewModel).submit()
            Unit
        }

        18 -> {
            (target as AsyncViewModel).close()
            Unit
        }

        19 -> {
            (target as FaceGuideViewModel).close()
            Unit
        }

        21 -> {
            val state = p1 as OptionState?

            val host = (target as HiltCardFragment)
            when (state) {
                // A null state, or any other value, reaches the else branch and throws, so
                // dismiss() runs only for the two known states. If injectorSlot is null, the
                // result is dropped but the dialog still closes.
                OptionSelectedState -> host.injectorSlot?.onResult(true)
                OptionIdleState -> host.injectorSlot?.onResult(false)
                else -> throw NoWhenBranchMatchedException()
            }


            host.dismiss()
            Unit
        }

        22 -> {
            DialogHostResolver.resolve(target as AgreementCardFragment).close()
            Unit
        }

        23 -> {
            (target as CardViewModel).close()
            Unit
        }

        24 -> {
            (target as PasswordSetupViewModel).close()
            Unit
        }

        25 -> {
            val state = p1 as CalendarSelectEvent?

            if (state != null) {
                val host = (target as CalendarBottomSheet)
                // Only a non-null event delivers its date to binding2 and dismisses the sheet; a
                // null event leaves the sheet open.
                host.binding2?.onResult(state.date)

                host.dismiss()
            }
            Unit
        }

        26 -> {
            val selectedDate = p1 as LocalDate

            (target as CalendarViewModel).run {
                // Wraps the date in the same CalendarSelectEvent type that case 25 accepts.
                dayEvents.value = CalendarSelectEvent(selectedDate)
            }
            Unit
        }

        27 -> {
            val item = p1 as OnClickItem?

            if (item is OnClickItem) {
                val host = (target as HiltBaseFragment)
                host.binding4?.onResult(item.item)

                host.dismiss()
            }
            Unit
        }

        28 -> {
            val item = p1 as FilterTagCell

            (target as BottomSheetViewModel).run {
                // Stores the tapped cell as an OnClickItem, the type that case 27 unwraps through
                // item.item.
                selectedItem.value = OnClickItem(item)
            }
            Unit
        }

        else -> {
            // Every caseId without its own branch lands here and needs a non-null String link.
            val link = p1 as String
            (target as InviteLinkListener).invoke(link)
            Unit
        }
    }
}

/** The mesh points of a detected face, by index (33/263 eye corners, 1 nose tip, 13 upper lip). */
private val FaceMesh.landmarks get() = allPoints

/** The face's bounding box in overlay coordinates (see [FaceGeometry.toOverlayBounds]). */
private fun FaceGeometry.faceRect(face: FaceMesh, overlay: GraphicOverlay) = toOverlayBounds(face, overlay)

/** [FaceGeometry.eyeAspectRatio] for the raw index lists of CurveCodeLists (Integers). */
private fun FaceGeometry.eyeAspectRatio(face: FaceMesh, eyeIndices: List<*>) =
    eyeAspectRatio(face, eyeIndices.map { it as Int })
