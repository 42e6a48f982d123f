package app.developer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.FilePathUtils
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import java.io.File
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.EventBus
import app.navigation.DialogHelper
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.ImagesUseCase
import app.usecase.RecaptchaTokenUseCase
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.template.ImageTemplate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.adapter.createDiffListManager
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager

/**
 * View model of the developer menu screen. It reads and writes the developer settings kept in
 * [preferences] (UserSession) and [appState] (ApplicationStateManager), uploads test images, and
 * sends one-shot signals the developer screen collects.
 */
@HiltViewModel
class DeveloperMenuViewModel @Inject constructor(
    val context: Context,
    val preferences: UserSession,
    val appState: ApplicationStateManager,
    private val imagesUseCase: ImagesUseCase,
    private val recaptchaTokenUseCase: RecaptchaTokenUseCase,
) : AppViewModel() {

    /** Dispatcher the image uploads run on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The same I/O dispatcher under the name the developer screen's upload callbacks use. */
    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /**
     * The member summary request the developer token switch checks a token with (SwitchAccessTokenJob;
     * ViewModelModule's provider hands this view model a FetchMemberSummaryUseCase). Field-injected like
     * AppViewModel's dependencies.
     */
    @Inject
    lateinit var getSummaryUseCase: app.usecase.FetchMemberSummaryUseCase

    /** Images uploaded from the menu so far; shown together in the photo viewer. */
    val menuItems: MutableList<ImageTemplate> = mutableListOf()

    /** Images picked for the photo viewer; cleared once the viewer is opened. */
    val selectedImages: MutableList<ImageTemplate> = mutableListOf()

    /** Menu cells of the screen and the index of the selected one. */
    val menuFlow = MutableStateFlow<List<DeveloperMenuCell>>(emptyList())
    val selectedIndexFlow = MutableSharedFlow<Int>()

    // One-shot signals without replay: an emit suspends until the screen's collectors take it.
    val checkEvent = MutableSharedFlow<Unit>()
    val debugEvent = MutableSharedFlow<Unit>()
    val signalEvent = MutableSharedFlow<Unit>()
    val testEvent = MutableSharedFlow<Unit>()
    val triggerEvent = MutableSharedFlow<Unit>()
    val clearFlow = MutableSharedFlow<Unit>()
    val refreshFlow = MutableSharedFlow<Unit>()
    val resetFlow = MutableSharedFlow<Unit>()
    val warningFlow = MutableSharedFlow<Unit>()
    val stringFlow = MutableSharedFlow<String>()
    val textFlow = MutableSharedFlow<String>()

    /** The token picked in the token sheet (typed or tapped). */
    val selectedToken = MutableStateFlow<String?>(null)

    /** Title of the menu entry that ran last; "" until one ran (TagSearchBinding hides the recent button for ""). */
    val lastMenuTitle = MutableStateFlow<String?>("")

    /**
     * The menu list the developer screen shows (TagSearchBinding binds it to the list and submits the
     * search matches to it); it starts with every menu cell.
     */
    val menuCells: DiffListManager = createDiffListManager(ItemDiffCallback(), menuFlow.value, null)

    /** Every menu cell, unfiltered: the search screen restores it when the query is cleared. */
    val allMenuItems: List<Any> get() = menuFlow.value

    /** Title of the menu entry that ran last; the search screen's button reopens it ("" hides the button). */
    val recentDevMenuState: StateFlow<String?> get() = lastMenuTitle

    /** Text of the search screen's "recent menu" button: the title of the entry that ran last. */
    val recentDevMenuView: StateFlow<String?> get() = lastMenuTitle

    /** A token typed or tapped in the token sheet: the app switches to its member (SwitchAccessTokenJob). */
    fun setSelectedToken(token: String) {
        selectedToken.value = token
        viewModelScope.launch { SwitchAccessTokenJob(this@DeveloperMenuViewModel, token)() }
    }

    /** Records which menu entry ran, by its title. */
    fun launchJob(title: String) {
        lastMenuTitle.value = title
    }

    /** Records which menu entry ran, by its description. */
    fun onMenuSelected(description: String) {
        lastMenuTitle.value = description
    }

    /** Records which developer switch changed, by its label. */
    fun onSwitchChanged(label: String) {
        lastMenuTitle.value = label
    }

    /** Shows or hides the shared loading indicator for work the developer screen runs. */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    suspend fun uploadImagesUseCase(rq: Images.RQ) = imagesUseCase.getImages(rq)

    suspend fun getCaptchaApiUseCase(action: RecaptchaAction): Result<String?> =
        recaptchaTokenUseCase.getToken(action)

    /**
     * Opens the photo viewer on the uploaded images: the one in [body] when given, otherwise all
     * images uploaded from the menu so far.
     */
    fun registerReview(body: Images.RS? = null) {
        val images = if (body != null) {
            arrayListOf(ImageTemplate(1L, body.payload.endpoint.url, false))
        } else {
            ArrayList(menuItems)
        }
        val bundle: Bundle = bundleOf("extra_select_index" to 0, "extra_images" to images)
        DialogHelper.show(2131361940, bundle, EventBus)
    }

    /** Two-button dialog in the wording of the upload tasks (yes = confirm, no = cancel). */
    fun showTwoButtonDialog(
        content: String,
        noText: String,
        yesText: String,
        cancelAction: (() -> Unit)? = null,
        yesAction: (() -> Unit)? = null,
    ) {
        showTwoButtonDialog(
            message = content,
            confirm = yesText,
            cancel = noText,
            onConfirm = yesAction,
            onCancel = cancelAction,
        )
    }

    // Requests the developer screen (DeveloperModeFragment) collects: each opens a picker/dialog,
    // shows a message, or forwards work to the activity's BrisaVelViewModel.
    val imagePickerRequest = MutableSharedFlow<Unit>()
    val confirmRequest = MutableSharedFlow<Unit>()
    val cameraRequest = MutableSharedFlow<Unit>()
    val toastMessage = MutableSharedFlow<String>()
    val errorMessage = MutableSharedFlow<String>()
    val recreateRequest = MutableSharedFlow<Unit>()
    val finishRequest = MutableSharedFlow<Unit>()
    val resetRequest = MutableSharedFlow<Unit>()

    /** File paths of images to analyse; the screen hands each to BrisaVelViewModel.startBrisaVel. */
    val brisaVelRequest = MutableSharedFlow<String>()

    /** File paths of images to edit; the screen hands each to BrisaVelViewModel.requestPhotoEdit. */
    val photoEditRequest = MutableSharedFlow<String>()

    /** Opens the token sheet (DeveloperFragment) and the server list sheet on the developer screen. */
    val tokenSheetRequest = MutableSharedFlow<Unit>()
    val endpointSheetRequest = MutableSharedFlow<Unit>()

    /** The last analysis report the screen passed back. */
    val brisaVelReport = MutableStateFlow<AnalysisScreenUiModel?>(null)

    /** The last result the photo edit screen set under "photoEditComplete". */
    val photoEditResult = MutableStateFlow<Bundle?>(null)

    /** A picked gallery image is analysed like a camera shot (by its file path). */
    fun onOptionResult(result: Uri) {
        val path = FilePathUtils.getPath(context, result)
        viewModelScope.launch { brisaVelRequest.emit(path) }
    }

    fun onOptionCancelled() {
        // no evidence beyond DeveloperModeFragment: a cancelled pick leaves the menu as it is
    }

    /** A captured picture is sent to the analysis. */
    fun onCameraResult(result: File) {
        viewModelScope.launch { brisaVelRequest.emit(result.path) }
    }

    fun onCameraCancelled() {
        // no evidence beyond DeveloperModeFragment: a cancelled capture leaves the menu as it is
    }

    fun onBrisaVelResult(result: AnalysisScreenUiModel) {
        brisaVelReport.value = result
    }

    fun onPhotoEditComplete(result: Bundle) {
        photoEditResult.value = result
    }

    // Built last, once every flow its entries emit on exists.
    init {
        menuFlow.value = menuEntries()
        menuCells.submitList(menuFlow.value, null)
    }

    companion object {
        /**
         * Shows the cell's description in a dialog whose confirm button shares it as plain text
         * through the system share sheet.
         */
        @JvmStatic
        fun showShareDialog(viewModel: DeveloperMenuViewModel, cell: DeveloperDefaultMenuCell) {
            viewModel.showTwoButtonDialog(
                message = cell.description,
                confirm = "공유",
                cancel = "닫기",
                onConfirm = {
                    val send = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, cell.description)
                    viewModel.context.startActivity(
                        Intent.createChooser(send, cell.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
            )
        }
    }
}
