package app.mypage
import app.ui.logAttributionEvent

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.binding.adapters.ScrollTask
import app.calendar.DispatchRunnable
import app.tortenix.TorteNixPageLoader
import app.tortenix.SelsaDexViewModel
import app.core.SourceMetadata
import app.coroutines.CoroutineLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.deeplink.AppNavigator
import app.dialog.BrowserEventBus
import app.dialog.InappBrowserAction
import app.dialog.ScreenEventBus
import app.dialog.ScreenRefreshEvent
import app.exif.ExifReader
import app.exif.io.ExifInputStream
import app.image.decode.BitmapDecoder
import app.image.decode.BitmapPaints
import app.image.decode.DecodeResult
import app.image.decode.ExceptionCatchingSource
import androidx.camera.core.impl.utils.ExifData
import app.image.decode.ExifMimeTypes
import app.image.decode.ResourceMetadata
import app.image.size.ImageSize
import app.image.util.SizeUtils
import app.io.Buffers
import app.io.SourceInputStream
import app.io.close.Closeables
import app.log.DebugLog
import app.math.Rounding
import app.member.edit.IdentifyClickAction
import androidx.navigation.fragment.NavHostFragment as DialogHost
import app.photoeditor.EditorViewModel
import app.photoeditor.NotifyFlowC
import app.ui.AppViewModel
import app.ui.binding.AbstractTabPagerBinding
import app.ui.binding.CheckoutFormBinding
import app.ui.binding.DetailContentBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.RegistrationFormBinding
import app.ui.binding.SearchFormBinding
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
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment
import jalvitro.mobile.ui.screen.reservation.ReservationFragment
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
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
    public override fun invoke(): Any? {
        val target: Any = this.target
        val caseIndex: Int = this.caseIndex
        // Each branch casts target to the type it expects, so a caseIndex paired with the wrong
        // target throws ClassCastException. Every index not listed, including negatives, falls
        // through to the bitmap decode branch.
        return when (caseIndex) {
            0 -> {
                target as MyPageEventHandler
                ScreenEventBus.post(ScreenRefreshEvent)
                Unit
            }

            1 -> {
                val viewModel: NotificationSettingsViewModel = target as NotificationSettingsViewModel
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.MY_MarketingPolicyUrlClick,
                    null,
                    null,
                    false,
                    false,
                    30,
                )
                AppNavigator.openWebPage(
                    viewModel.webviewUrlConfiguration.webFrontUrl.joinPolicyMarketing(),
                    null,
                    null,
                    null,
                    30,
                )
                Unit
            }

            2 -> {
                val viewModel: ChangePasswordViewModel = target as ChangePasswordViewModel
                // Both password inputs are reset after navigation is signalled. Either input may
                // be null and is then skipped.
                viewModel.mutableNavigation.value = true
                val newPasswordInputModel: InputModel? = viewModel.newPasswordInput.value as InputModel?
                if (newPasswordInputModel != null) {
                    ChangePasswordViewModel.resetState(newPasswordInputModel)
                }
                val confirmPasswordInput: InputModel? = viewModel.confirmPasswordInput.value as InputModel?
                if (confirmPasswordInput != null) {
                    ChangePasswordViewModel.resetState(confirmPasswordInput)
                }
                Unit
            }

            3 -> {
                val viewModel: MyQuestionViewModel = target as MyQuestionViewModel
                val nextUrl: String? = viewModel.question.next
                // A null or empty next link means there are no more pages, so nothing is loaded.
                if (nextUrl == null || nextUrl.length == 0) {
                    return Unit
                }
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    QuestionListLoader(viewModel),
                    3,
                )
                Unit
            }

            4 -> {
                val viewModel: SelsaDexViewModel = target as SelsaDexViewModel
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
                try {
                    val arguments: Bundle? = fragment.arguments
                    val selectTabPage: Int? =
                        if ((arguments != null)) (arguments.getInt("EXTRA_SELECT_TAB")) else null
                    val arguments2: Bundle? = fragment.arguments
                    val selectTabType: String? =
                        if ((arguments2 != null)) (arguments2.getString("EXTRA_TYPE")) else null
                    if (selectTabPage != null) {
                        (fragment.binding as ViewPagerContentBinding).viewPager.post(
                            com.facebook.appevents.ondeviceprocessing.a_2(7, fragment, selectTabPage)
                        )
                    }
                    // The navigator tab is selected only when both a non-empty type and a page are
                    // present.
                    if (selectTabType != null && (selectTabType.length != 0) && selectTabPage != null) {
                        fragment.navigator.selectTab(selectTabPage, selectTabType)
                    }
                    val arguments3: Bundle? = fragment.arguments
                    if (arguments3 != null) {
                        // Clearing the arguments means later runs find no extras and don't repeat
                        // the tab selection.
                        arguments3.clear()
                        Unit
                    } else {
                        null
                    }
                } catch (etc: java.lang.Exception) {
                    var message: String? = etc.message
                    if (message == null) {
                        // Gives the log line some text when the exception carries no message.
                        message = "Reservation Arguments Error"
                    }
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            // Only IllegalStateException from the logger is swallowed, so a
                            // logging failure doesn't replace the handled error.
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
                val next: String = (pageable?.next ?: "")
                // An empty next link, including a missing pageable, means there are no more pages
                // to load.
                if ((next.length == 0)) {
                    return Unit
                }
                DebugLog.d(arrayOfNulls<Any>(0))
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ReservationListLoader(viewModel, next),
                    3,
                )
                Unit
            }

            13 -> {
                val binding: SearchFormBinding = target as SearchFormBinding
                binding.contentInput.clearFocus()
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
                val navHostFragment: NavHostFragment =
                    fragment.childFragmentManager.findFragmentById(R.id.loginRootFragment) as NavHostFragment
                // Unlike most branches, this returns the NavController to the caller instead of
                // Unit.
                navHostFragment.navController
            }

            18 -> {
                val fragment: IxviNixAuthFragment = target as IxviNixAuthFragment
                val requireParentFragment: MainRootFragment =
                    fragment.requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            19 -> {
                YeotiImageUrlLoader.createImageLoader(target as YeotiImageUrlLoader)
            }

            20 -> {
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
                val requireParentFragment: MainRootFragment =
                    (target as IxviNixDetailFragment).requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            24 -> {
                val requireParentFragment: MainRootFragment =
                    (target as IxviNixIntroFragment).requireParentFragment().requireParentFragment() as MainRootFragment
                requireParentFragment.navigator
            }

            25 -> {
                val linkUrl: String? = (target as RemoteConfigServerHealth.ServerStatus).linkUrl
                // A status without a link opens nothing.
                if (linkUrl != null) {
                    BrowserEventBus.post(InappBrowserAction(linkUrl))
                }
                Unit
            }

            26 -> {
                val binding: EditFormBinding = (target as EditFormBinding)
                binding.ageInput.clearFocus()
                binding.nameInput.clearFocus()
                Unit
            }

            27 -> {
                val scrollView: View = ((target as AnalysesInputAgeFragment).binding as EditFormBinding).scrollView
                scrollView.post(DispatchRunnable(scrollView, 10))
                Unit
            }

            28 -> {
                val fragment: TimelineListFragment = target as TimelineListFragment
                try {
                    val arguments: Bundle? = fragment.arguments
                    val selectTabPage: Int? =
                        if ((arguments != null)) (arguments.getInt("EXTRA_SELECT_TAB")) else null
                    if (selectTabPage != null) {
                        (fragment.binding as AbstractTabPagerBinding).viewPager.post(
                            ScrollTask(selectTabPage, 8, fragment)
                        )
                    }
                    val arguments2: Bundle? = fragment.arguments
                    if (arguments2 != null) {
                        // Clearing the arguments means later runs find no extras and don't scroll
                        // to the tab again.
                        arguments2.clear()
                        Unit
                    } else {
                        null
                    }
                } catch (etc: java.lang.Exception) {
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

            else -> {
                // Decodes in two passes over one buffered source. The first pass reads only the
                // bounds and mime type, and the second decodes the pixels with sampling, scaling
                // and config chosen from them.
                val options: BitmapFactory.Options = BitmapFactory.Options()
                val decoder: BitmapDecoder = target as BitmapDecoder
                val decodeSource = decoder.source
                val exceptionSource = ExceptionCatchingSource(decodeSource.source())
                val bufferedSource = Buffers.buffer(exceptionSource)

                // First pass reads only the bounds and mime type.
                options.inJustDecodeBounds = true
                // The bounds pass reads from a peek of the buffer, so the full decode further down
                // still starts at the first byte.
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek()), null, options)
                // Read failures are recorded on the wrapping source rather than thrown through
                // BitmapFactory. They are rethrown here so that bounds from a failed read are
                // never used.
                val boundsException: Exception? = exceptionSource.exception
                if (boundsException != null) {
                    throw boundsException
                }
                // Must be reset before the real decode, otherwise the second pass would also
                // return bounds only.
                options.inJustDecodeBounds = false

                val outMimeType: String? = options.outMimeType
                val policyOrdinal: Int = decoder.exifPolicy.ordinal
                val exifData: ExifData
                // Policy ordinal 0 never reads EXIF. Ordinal 1 reads it only for mime types in
                // ExifMimeTypes.supported. Ordinal 2 always reads it.
                if (policyOrdinal == 0 ||
                    (policyOrdinal == 1 && (outMimeType == null || !ExifMimeTypes.supported.contains(outMimeType)))
                ) {
                    exifData = ExifData.NONE
                } else {
                    if (policyOrdinal != 1 && policyOrdinal != 2) {
                        // Policy ordinals above 2 have no handling and throw.
                        throw NoWhenBranchMatchedException()
                    }
                    val exifReader = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek())))
                    // EXIF orientation values 2, 4, 5 and 7 are the mirrored ones. For example, 4
                    // is a horizontal flip followed by a 180 degree turn, and 5 is a flip followed
                    // by 270.
                    val orientation: Int = exifReader.getAttributeInt(1, "Orientation")
                    val isFlipped: Boolean =
                        orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation: Int = when (exifReader.getAttributeInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = ExifData(isFlipped, rotation)
                }
                // Rechecked after the EXIF read, because that read goes through the same recording
                // source.
                val exifException: Exception? = exceptionSource.exception
                if (exifException != null) {
                    throw exifException
                }

                options.inMutable = false
                val decodeOptions = decoder.options
                val colorSpace = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                val rotationDegrees: Int = exifData.rotationDegrees
                var config: Bitmap.Config? = decodeOptions.config
                val isFlipped: Boolean = exifData.isFlipped
                // Transforming the bitmap later needs a mutable software config.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is only substituted for JPEG, which carries
                // none.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig: Bitmap.Config? = options.outConfig
                // A source that reports RGBA_F16 keeps its extra precision, unless a hardware
                // bitmap was asked for.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata: SourceMetadata = decodeSource.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // A resource asked for at original size is left to BitmapFactory, which scales it
                // from the resource density to the display density.
                if (metadata is ResourceMetadata && size == ImageSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth: Int = options.outWidth
                    if (outWidth > 0) {
                        val outHeight: Int = options.outHeight
                        if (outHeight > 0) {
                            // For a 90 or 270 degree rotation the stored width and height are
                            // swapped, so the target is compared against the image as it will be
                            // shown.
                            val srcWidth: Int = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                            val srcHeight: Int = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                            val scale = decodeOptions.scale
                            val dstWidth: Int =
                                if (size == ImageSize.ORIGINAL) srcWidth else SizeUtils.toPixels(size.width, scale)
                            val dstHeight: Int =
                                if (size == ImageSize.ORIGINAL) srcHeight else SizeUtils.toPixels(size.height, scale)
                            // Example: src 4000x3000 and dst 1000x1000 give highestOneBit(4)=4 and
                            // highestOneBit(3)=2. Scale ordinal 0 takes the minimum (2), and
                            // ordinal 1 takes the maximum (4).
                            val widthSampleSize: Int = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSampleSize: Int = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize: Int = when (scale.ordinal) {
                                0 -> Math.min(widthSampleSize, heightSampleSize)
                                1 -> Math.max(widthSampleSize, heightSampleSize)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // A source smaller than the target gives a quotient of 0 and
                            // highestOneBit(0)=0. That is raised to 1, because sampling cannot
                            // enlarge.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample: Double = sampleSize.toDouble()
                            val widthPercent: Double = dstWidth / (srcWidth / sample)
                            val heightPercent: Double = dstHeight / (srcHeight / sample)
                            // Continuing the example with sample 2: the percents are 1000/2000=0.5
                            // and 1000/1500≈0.667. Ordinal 0 takes 0.667 and yields 1333x1000,
                            // covering the target in both dimensions. Ordinal 1 with sample 4
                            // takes min(1.0, 1.333)=1.0 and yields 1000x750 unscaled.
                            var multiplier: Double = when (scale.ordinal) {
                                0 -> Math.max(widthPercent, heightPercent)
                                1 -> Math.min(widthPercent, heightPercent)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // With allowInexactSize the result is never enlarged beyond what
                            // sampling produced.
                            if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                                multiplier = 1.0
                            }
                            val isUnscaled: Boolean = multiplier == 1.0
                            options.inScaled = !isUnscaled
                            if (!isUnscaled) {
                                if (multiplier > 1.0) {
                                    // BitmapFactory scales by inTargetDensity/inDensity. Putting
                                    // Int.MAX_VALUE on one side keeps the ratio as precise as an
                                    // Int allows. For a multiplier of 2/3, inTargetDensity is
                                    // about 1431655765 against inDensity Int.MAX_VALUE.
                                    options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / multiplier)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * multiplier)
                                }
                            }
                        } else {
                            // Height is unknown, so the image is decoded at full size with no
                            // scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        // Width is unknown, so the image is decoded at full size with no scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // The buffered source is closed on both the failure path and the success path. On
                // failure the caught throwable is passed along and then rethrown.
                val decoded: Bitmap? = try {
                    BitmapFactory.decodeStream(SourceInputStream(bufferedSource), null, options)
                } catch (e: Throwable) {
                    Closeables.closeFinally(bufferedSource, e)
                    throw e
                }
                Closeables.closeFinally(bufferedSource, null)
                // A recorded read error takes precedence over the null check below, so the real
                // cause is reported.
                val decodeException: Exception? = exceptionSource.exception
                if (decodeException != null) {
                    throw decodeException
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // Setting the bitmap's density to the display's density means it draws at its
                // pixel size on this display.
                bitmap.density = context.resources.displayMetrics.densityDpi
                // Apply the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX: Float = bitmap.width / 2.0f
                    val centerY: Float = bitmap.height / 2.0f
                    if (isFlipped) {
                        // Post-operations apply in call order, so the mirror happens before the
                        // rotation. Both use the bitmap centre as pivot.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left: Float = rect.left
                    // Rotating about the centre moves a non-square image off the origin at 90 or
                    // 270 degrees. The translation brings the mapped bounds back to 0,0 inside the
                    // new canvas.
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // The output swaps width and height for 90 and 270 degrees. For example, a
                    // 400x300 input becomes 300x400.
                    val transformed: Bitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // Only the transformed copy is returned, so the source bitmap is released
                    // here.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the result was sampled down or density-scaled, that is,
                // not decoded at its native size.
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
        }
    }

}
