/*
 * Dispatches taps on developer-menu cells. Each handler instance is built with a fixed action id,
 * and invoke picks one branch by that id for every cell passed in. Most branches first hand the
 * cell title to the owning view model's launchJob. They then do one of four things: start a
 * collector coroutine in the view model's scope, navigate through DialogHelper or EventBus, send
 * on a channel, or show a dialog. The handler keeps no state of its own; everything it reads or
 * changes lives on the owner view model, its preferences and its context.
 */
package app.developer

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import app.core.BundleFactory
import dialog.showOneButtonDialog
import dialog.showTwoButtonDialog
import event.BrowserChannel
import app.dialog.EventBus
import app.dialog.EventChannel
import app.dialog.InappBrowserAction
import app.dialog.MoveAction
import event.SignalChannel
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.TrackingOtherApp
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.MemberTemplate
import java.util.Date
import kotlin.text.x_2
import kotlinx.coroutines.launch
import app.navigation.DialogHelper
import app.list2.ModelWrapper

/**
 * Implementing Function1 lets an instance stand wherever a (Any?) -> Unit callback is expected.
 * The action id is fixed at construction, so one handler per menu entry is needed.
 */
class DebugMenuActionHandler(
    private val owner: DeveloperMenuViewModel,
    private val actionId: Int
) : Function1<Any?, Unit> {

    /**
     * Every branch casts param with as, so a null or any value that is not a
     * DeveloperDefaultMenuCell throws before the branch does anything.
     */
    override fun invoke(param: Any?) {
        when (actionId) {
            0 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // launch returns at once, so invoke does not wait for the collector. The coroutine
                // lives in viewModelScope and is cancelled when the view model is cleared; the
                // other collect branches below follow the same pattern.
                owner.viewModelScope.launch { owner.collectRefreshActivationStateSignal() }
            }
            1 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectResetActivationStateSignal() }
            }
            2 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectActivationStateSignal() }
            }
            3 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectClearActivationStateSignal() }
            }
            4 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // Sample HEIF/HEIC images opened in the photo viewer
                val heifUrls = List(53) { index -> "https://cdn.example/front/test/heif/C" + x_2.F(3, (index + 1).toString()) + ".heic" }
                val miafUrls = List(7) { index -> "https://cdn.example/front/test/heif/MIAF" + x_2.F(3, (index + 1).toString()) + ".heic" }
                val multilayerUrls = List(5) { index -> "https://cdn.example/front/test/heif/multilayer" + x_2.F(3, (index + 1).toString()) + ".heic" }
                // The combined list holds 53 + 7 + 5 + 11 = 76 URLs, in that order, so the
                // generated names come first and the fixed sample files last.
                val sampleUrls = heifUrls + miafUrls + multilayerUrls + listOf(
                    "https://filesampleshub.com/download/image/heif/sample1.heif",
                    "https://filesampleshub.com/download/image/heif/sample2.heif",
                    "https://filesampleshub.com/download/image/heif/sample3.heif",
                    "https://heic.digital/download-sample/shelf-christmas-decoration.heic",
                    "https://heic.digital/download-sample/sewing-threads.heic",
                    "https://heic.digital/download-sample/chef-with-trumpet.heic",
                    "https://heic.digital/download-sample/childrens-show-theater.heic",
                    "https://heic.digital/download-sample/soundboard.heic",
                    "https://heic.digital/download-sample/greyhounds-looking-for-a-table.heic",
                    "https://heic.digital/download-sample/classic-car.heic",
                    "https://heic.digital/download-sample/old-safe-wall.heic"
                )
                // The list index becomes each ImageTemplate's id, so ids run 0 to 75 in the same
                // order as sampleUrls.
                val images = sampleUrls.mapIndexed { index, url -> ImageTemplate(index, url) }
                // extra_select_index 2 opens the viewer on the third image, which is the third URL
                // built by the first generator. The images are wrapped in an ArrayList so the
                // bundle receives a concrete list type.
                DialogHelper.navigate(
                    R.id.action_global_photoViewerFragment,
                    BundleFactory.of("extra_select_index" to 2, "extra_images" to ArrayList(images)),
                    EventBus
                )
            }
            5 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // merchantUid appends the current epoch milliseconds, e.g. a time of 12345 gives
                // "muid_aos_12345". Two taps within the same millisecond would therefore produce
                // the same id.
                val identifyModel = IdentifyRequestModel(pg = IdentifyRequestModel.PgType.INISIS, merchantUid = "muid_aos_" + Date().time)
                EventBus.send(MoveAction(R.id.identifyBottomSheetDialogFragment, BundleFactory.of("extra_identify_iamport" to identifyModel)))
            }
            6 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // Same request as branch 5 except for the pg type; both go to the same bottom
                // sheet under the same bundle key.
                val identifyModel = IdentifyRequestModel(pg = IdentifyRequestModel.PgType.DANAL, merchantUid = "muid_aos_" + Date().time)
                EventBus.send(MoveAction(R.id.identifyBottomSheetDialogFragment, BundleFactory.of("extra_identify_iamport" to identifyModel)))
            }
            7 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // The browser is opened by sending an action on BrowserChannel with a fixed
                // address rather than by navigating directly.
                BrowserChannel.send(InappBrowserAction("https://www.oliveyoung.co.kr"))
            }
            8 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectWarningSignal() }
            }
            9 -> {
                val item = param as DeveloperDefaultMenuCell
                // Unlike the other branches, this one skips launchJob and passes the whole cell,
                // not just its title, to the collector.
                owner.viewModelScope.launch { owner.collectPointRewardSignal(item) }
            }
            10 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // The member template is read from the owner's preferences at tap time. When it is
                // null, nothing runs after launchJob and no collector starts.
                val template: MemberTemplate? = owner.preferences.getMemberTemplate()
                if (template != null) {
                    // Pretty printing makes the JSON multi-line and indented before it is handed
                    // to the collector as a string.
                    val gson = GsonBuilder().setPrettyPrinting().create()
                    val json = gson.toJson(template)
                    owner.viewModelScope.launch { owner.collectMidSignal(json) }
                }
            }
            11 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectTokenSignal() }
            }
            12 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_faceDetectorFragment, null, EventBus)
            }
            13 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectPushSignal() }
            }
            14 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_noticeFragment, null, EventBus)
            }
            15 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_eventFragment, null, EventBus)
            }
            16 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectLogSignal() }
            }
            17 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_serverEventFragment, null, EventBus)
            }
            18 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                EventBus.send(MoveAction(R.id.action_global_detailedTermsFragment, BundleFactory.of("EXTRA_TERMS_TYPE" to ModelWrapper.BrisaVel)))
            }
            19 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.aiSimilarityGroupFragment, null, EventBus)
            }
            20 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                owner.viewModelScope.launch { owner.collectDeviceSignal() }
            }
            21 -> {
                // The cast result is discarded but still enforces the cell type. This branch never
                // calls launchJob.
                param as DeveloperDefaultMenuCell
                // An app counts as installed when it has a launch intent
                val context: Context = owner.context
                // The first lookup goes through the local context and the second through
                // owner.context directly; both read the same owner context.
                val isGangnamInstalled = context.packageManager.getLaunchIntentForPackage(TrackingOtherApp.GANGNAM_UNNI.packageName) != null
                val isBabitalkInstalled = owner.context.packageManager.getLaunchIntentForPackage(TrackingOtherApp.BABITALK.packageName) != null
                // The message concatenates the two Booleans, so each line shows true or false for
                // one package.
                owner.showOneButtonDialog(
                    title = "강남언니/바비톡 설치여부",
                    message = "강남언니 설치여부 : " + isGangnamInstalled + "\n바비톡 설치여부 : " + isBabitalkInstalled,
                    confirmText = "확인",
                    onConfirm = PhotoEditViewModel(4)
                )
            }
            22 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                val channel: EventChannel = SignalChannel
                // The channel is sent itself as the payload, so receivers get the SignalChannel
                // object rather than a separate event.
                channel.send(channel)
            }
            23 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // Like the other collect branches, this only starts the collector; any result
                // handling happens inside the owner's method.
                owner.viewModelScope.launch { owner.collectStorageSignal() }
            }
            24 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // This branch only asks for confirmation and removes nothing itself. Any removal
                // is left to the positive-button callback built from the owner.
                owner.showTwoButtonDialog(
                    message = "캐시 폴더를 제거하시겠습니까?",
                    positiveText = "네",
                    negativeText = "아니요",
                    onPositive = DialogCallbackLambda(owner, 1)
                )
            }
            25 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                // Branches 25 to 28 are identical apart from the destination id, each navigating
                // with no arguments.
                DialogHelper.navigate(R.id.action_global_ticketHistoryFragment, null, EventBus)
            }
            26 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_myAnswerFoldFragment, null, EventBus)
            }
            27 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_myCouponFoldFragment, null, EventBus)
            }
            28 -> {
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_myInquiryFoldFragment, null, EventBus)
            }
            else -> {
                // The else branch catches every id outside 0 to 28, including negative ones, so an
                // unexpected id still navigates instead of doing nothing.
                val item = param as DeveloperDefaultMenuCell
                owner.launchJob(item.title)
                DialogHelper.navigate(R.id.action_global_memberInformationFragment, null, EventBus)
            }
        }
    }
}
