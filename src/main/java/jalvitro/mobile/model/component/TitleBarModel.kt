/*
 * Holds the observable state of a screen's title bar. Each field is a private MutableLiveData
 * behind a public read-only LiveData, so the UI can observe the bar while only this class writes
 * to it. The setTitle overloads turn a route description (URL parameters, a matched URI pattern,
 * appbar parameters, or a plain color and title) into colors and button flags, and all of them end
 * in updateTitleState, which writes every styling field in one pass. The init overloads instead
 * reset visibility, back and close buttons, title and progress, and each narrower overload
 * delegates to the widest one. Click handlers forward to callbacks set from outside or open
 * dialogs, and every setValue call must run on the main thread, as LiveData requires.
 */
package jalvitro.mobile.model.component

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.EventBus
import app.navigation.DialogHelper
import jalvitro.mobile.domain.model.enums.UriBackIcon
import jalvitro.mobile.domain.model.enums.UriColor
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.web.AppbarParams
import jalvitro.mobile.domain.model.web.LoadUriPattern
import jalvitro.mobile.domain.model.web.LoadUrlParams
import app.logging.Logger2

class TitleBarModel {
    private val _show = MutableLiveData<Boolean>(false)
    private val _title = MutableLiveData<String>("")
    private val _infoMessage = MutableLiveData<String?>(null)
    private val _imageTitle = MutableLiveData<ImageTemplate?>(null)
    val imageTitle: LiveData<ImageTemplate?> get() = _imageTitle
    private val _imageResource = MutableLiveData<Int?>(null)
    val imageResource: LiveData<Int?> get() = _imageResource
    private val _back = MutableLiveData<Boolean>(false)
    private val _close = MutableLiveData<Boolean>(false)
    private val _isProgress = MutableLiveData<Boolean>(false)
    /**
     * Progress starts at step 1 of 6. init overwrites these values only when progress is positive,
     * so a reset with progress 0 keeps the last step values and hides them through isProgress.
     */
    private val _progress = MutableLiveData<Int>(1)
    private val _progressMax = MutableLiveData<Int>(6)
    // color resource ids
    private val _backgroundColor = MutableLiveData<Int>(2131100693)
    /**
     * getFgColor's fallback returns this same initial value, and getFgColor and
     * updateTitleTransparent reuse the initial background value as the light foreground.
     */
    private val _foregroundColor = MutableLiveData<Int>(2131100684)
    private val _isShowShare = MutableLiveData<Boolean>(false)
    private val _isShowWrite = MutableLiveData<Boolean>(false)
    private val _isShowCart = MutableLiveData<Boolean>(false)
    private val _isShowHelp = MutableLiveData<Boolean>(false)
    /** Whether the title bar shows its help button. */
    val isShowHelp: LiveData<Boolean> get() = _isShowHelp

    /**
     * onBackPressed passes the pressed view to this handler. While it is null, back presses do
     * nothing.
     */
    var onBackEvent: ((View) -> Unit)? = null
    var onLogoImageClick: (() -> Unit)? = null

    fun setTitle(value: String) {
        _title.setValue(value)
    }

    /**
     * An action button shows only when actionButtons holds its exact uppercase name, and a null
     * list shows none. backIcon null or BACK gives the back arrow, and only CLOSE gives the close
     * button, so this path never turns both on. infoMessage takes its default of null, which
     * clears any earlier message.
     */
    fun setTitle(loadUrlParams: LoadUrlParams, logoImage: ImageTemplate? = null){
        updateTitleState(
            loadUrlParams.title ?: "",
            getBgColor(loadUrlParams.color),
            getFgColor(loadUrlParams.color),
            loadUrlParams.actionButtons?.contains("SHARE") == true,
            loadUrlParams.actionButtons?.contains("CART") == true,
            loadUrlParams.actionButtons?.contains("WRITECOMMENT") == true,
            loadUrlParams.backIcon == UriBackIcon.CLOSE,
            loadUrlParams.backIcon == null || loadUrlParams.backIcon == UriBackIcon.BACK,
            logoImage = logoImage,
            resourceId = null
        )
    }

    // 상단바 컬러, Title Set
    fun setTitle(pattern: LoadUriPattern, hospialItem: HospitalTemplate? = null, logoResourceId: Int? = null) {
        // A hospital's name takes precedence over the pattern's titleRes, and an empty string is
        // used when both are null. Either the hospital's logo image or a non-null logoResourceId
        // replaces the title text in updateTitleState.
        updateTitleState(
            hospialItem?.name ?: pattern.matchPattern?.titleRes ?: "",
            getBgColor(pattern.color),
            getFgColor(pattern.color),
            pattern.actionButtons?.contains("SHARE") == true,
            pattern.actionButtons?.contains("CART") == true,
            pattern.actionButtons?.contains("WRITECOMMENT") == true,
            pattern.backIcon == UriBackIcon.CLOSE,
            pattern.backIcon == null || pattern.backIcon == UriBackIcon.BACK,
            logoImage = hospialItem?.logoImage,
            resourceId = logoResourceId
        )
    }

    // 상단바 컬러, Title Set
    fun setTitle(color: UriColor, title: String, infoMessage: String?, backIcon: UriBackIcon? = null) {
        // This overload shows no share, cart or write buttons. Leaving backIcon at its default of
        // null gives the back arrow.
        updateTitleState(
            title,
            getBgColor(color),
            getFgColor(color),
            false,
            false,
            false,
            isClose = backIcon == UriBackIcon.CLOSE,
            isBack = backIcon == null || backIcon == UriBackIcon.BACK,
            infoMessage = infoMessage,
            logoImage = null,
            resourceId = 0
        )
    }

    // 상단바 컬러, Title Set (AppBar URI)
    fun setTitle(appbarParams: AppbarParams, logoImage: ImageTemplate? = null) {
        // This overload maps the same way as the LoadUrlParams overload, except that it forwards
        // the params' infoMessage instead of clearing it.
        updateTitleState(
            appbarParams.title ?: "",
            getBgColor(appbarParams.color),
            getFgColor(appbarParams.color),
            appbarParams.actionButtons?.contains("SHARE") == true,
            appbarParams.actionButtons?.contains("CART") == true,
            appbarParams.actionButtons?.contains("WRITECOMMENT") == true,
            appbarParams.backIcon == UriBackIcon.CLOSE,
            appbarParams.backIcon == null || appbarParams.backIcon == UriBackIcon.BACK,
            infoMessage = appbarParams.infoMessage,
            logoImage = logoImage,
            resourceId = null
        )
    }

    /**
     * Both fullscreen colors give the platform transparent color, so content shows behind the bar.
     * null and any unlisted UriColor fall back to the initial background value.
     */
    private fun getBgColor(uriColor: UriColor?): Int {
        return when (uriColor) {
            UriColor.FULLSCREEN, UriColor.FULLSCREEN_LIGHTICON -> android.R.color.transparent
            UriColor.ACCENT -> 2131100687
            UriColor.GRAY -> 2131099764
            UriColor.LIGHTGRAY -> 2131099759
            else -> 2131100693
        }
    }

    private fun getFgColor(uriColor: UriColor?): Int {
        // ACCENT, GRAY and FULLSCREEN_LIGHTICON get the initial background value as their
        // foreground; every other color, FULLSCREEN included, gets the initial foreground.
        return if (uriColor == UriColor.ACCENT || uriColor == UriColor.GRAY || uriColor == UriColor.FULLSCREEN_LIGHTICON) 2131100693 else 2131100684
    }

    /**
     * Later defaults chain from earlier ones, so a caller can name any alias. With only isClose =
     * true, the values hasCloseButton, close, showClose, isShowCloseBtn and isVisibleCloseButton
     * all become true and the close button shows. Passing back = false alone hides the back arrow
     * even though isBack stays true. Colors, action buttons and the help flag keep their values.
     */
    fun init(isShow: Boolean = true, isBack: Boolean = true, isClose: Boolean = false, title: String = "", progress: Int = 0, progressMax: Int = 0,
             hasBackButton: Boolean = isBack, back: Boolean = hasBackButton, hasCloseButton: Boolean = isClose, close: Boolean = hasCloseButton,
             showClose: Boolean = close, isShowCloseBtn: Boolean = showClose, isVisibleCloseButton: Boolean = isShowCloseBtn,
             titleText: String = title) {
        _close.setValue(isVisibleCloseButton)
        _show.setValue(isShow)
        _title.setValue(titleText)
        _back.setValue(back)
        // Progress shows only for a positive step: progress 2 with progressMax 5 shows step 2 of
        // 5, while 0 or a negative value only hides the bar's progress.
        if (progress > 0) {
            _isProgress.setValue(true)
            _progress.setValue(progress)
            _progressMax.setValue(progressMax)
        } else {
            _isProgress.setValue(false)
        }
    }

    /** [init] with the help-button flag; [backgroundColor] (a color resource) replaces the bar color when given. */
    fun init(isShowHelpBtn: Boolean, isShowBack: Boolean = true, isShowCloseBtn: Boolean = false, title: String = "",
             backgroundColor: Int? = null) {
        // Only isBack, isClose and title are passed, so the bar is shown and progress is hidden. A
        // null backgroundColor leaves the current color unchanged.
        init(isBack = isShowBack, isClose = isShowCloseBtn, title = title)
        _isShowHelp.setValue(isShowHelpBtn)
        if (backgroundColor != null) _backgroundColor.setValue(backgroundColor)
    }

    /** [init] with the help-button flag, under the other parameter names. */
    fun init(isVisibleHelpButton: Boolean, isVisibleCloseButton: Boolean = false, titleText: String = "") =
        init(isShowHelpBtn = isVisibleHelpButton, isShowCloseBtn = isVisibleCloseButton, title = titleText)

    private val _leftButtonText = MutableLiveData<String?>(null)

    /** Text of the bar's left button (string left_btn_text for ReceiptWriteViewModel); no evidence beyond that caller. */
    val leftButtonText: LiveData<String?> get() = _leftButtonText

    /** [init] with its defaults, the left button reading [leftBtnText]. */
    fun init(leftBtnText: String) {
        // This is a full default reset: the bar is shown with a back arrow, no close button, an
        // empty title and no progress.
        init()
        _leftButtonText.setValue(leftBtnText)
    }

    private val _closeButtonText = MutableLiveData<String?>(null)

    /** The close button's text (null: the bar's default close icon/text). */
    val closeButtonText: LiveData<String?> get() = _closeButtonText

    /**
     * [init] with a text on the close button (LoginResultHandler kind 2: a bar with no back button
     * and a close button reading [closeButtonText]).
     */
    @JvmName("initWithCloseButtonText")
    fun init(hasBackButton: Boolean, hasCloseButton: Boolean, closeButtonText: String?) {
        // The bar is shown with an empty title. A null closeButtonText clears any earlier text.
        init(isBack = hasBackButton, isClose = hasCloseButton)
        _closeButtonText.setValue(closeButtonText)
    }

    /**
     * [init] for a bar that shows the app logo (drawable action_logo) instead of a title when [logo]
     * is set (FunctionDispatcher kind 4: `init(close = false, logo = true)`); [close] shows the close
     * button.
     */
    fun init(close: Boolean, logo: Boolean) {
        // The base init resets the title to empty. logo = false sets the image resource to null.
        init(isClose = close)
        _imageResource.setValue(if (logo) jalvitro.mobile.R.drawable.action_logo else null)
    }

    /** Runs [action] on a back press; the pressed view is not passed on. */
    fun setOnBackEvent(action: () -> Unit) {
        // This replaces any earlier handler, including one assigned to onBackEvent directly.
        onBackEvent = { action() }
    }

    private fun updateTitleState(
        title: String,
        bgColor: Int,
        fgColor: Int,
        isShowShare: Boolean,
        isShowCart: Boolean,
        isShowWrite: Boolean,
        isClose: Boolean,
        isBack: Boolean,
        infoMessage: String? = null,
        logoImage: ImageTemplate?,
        resourceId: Int?
    ) {
        Logger2.log()
        _backgroundColor.setValue(bgColor)
        _foregroundColor.setValue(fgColor)
        _isShowShare.setValue(isShowShare)
        _isShowCart.setValue(isShowCart)
        _isShowWrite.setValue(isShowWrite)
        _close.setValue(isClose)
        _back.setValue(isBack)

        // A logo image takes the title's place and clears the title text. A null logo restores the
        // text and removes any earlier image.
        if (logoImage != null) {
            _imageTitle.setValue(logoImage)
            _title.setValue("")
        } else {
            _imageTitle.setValue(null)
            _title.setValue(title)
        }

        // This step runs after the logo step, so a resource id also leaves the title empty.
        // Without a resource id, the image resource is set to 0, not null.
        if (resourceId != null) {
            _imageResource.setValue(resourceId)
            _title.setValue("")
        } else {
            _imageResource.setValue(0)
        }

        // infoMessage is always written, so callers that pass no message clear an earlier one.
        _infoMessage.setValue(infoMessage)
    }

    val back: LiveData<Boolean> get() = _back
    val backgroundColor: LiveData<Int> get() = _backgroundColor
    val close: LiveData<Boolean> get() = _close
    val foregroundColor: LiveData<Int> get() = _foregroundColor
    val infoMessage: LiveData<String?> get() = _infoMessage
    val progress: LiveData<Int> get() = _progress
    val progressMax: LiveData<Int> get() = _progressMax
    val show: LiveData<Boolean> get() = _show
    val title: LiveData<String> get() = _title
    val isProgress: LiveData<Boolean> get() = _isProgress
    val isShowCart: LiveData<Boolean> get() = _isShowCart
    val isShowShare: LiveData<Boolean> get() = _isShowShare
    val isShowWrite: LiveData<Boolean> get() = _isShowWrite

    /**
     * Does nothing until onBackEvent is set, either directly or through setOnBackEvent.
     */
    fun onBackPressed(view: View) {
        onBackEvent?.invoke(view)
    }

    /**
     * Does nothing while onLogoImageClick is null.
     */
    fun onClickAppbarLogo() {
        onLogoImageClick?.invoke()
    }

    fun onClickNotificationSetting() {
        // Shows a dialog chosen by resource id through DialogHelper, with a null second argument
        // and EventBus as the third.
        DialogHelper.show(2131361933, null, EventBus)
    }

    fun onClickSearch() {
        DialogHelper.show(2131361957, null, EventBus)
    }

    /**
     * setBack, setClose and setShow each write a single field and leave colors and buttons
     * untouched, unlike setTitle.
     */
    fun setBack(value: Boolean) {
        _back.setValue(value)
    }

    fun setClose(value: Boolean) {
        _close.setValue(value)
    }

    fun setShow(value: Boolean) {
        _show.setValue(value)
    }

    // 상단 타이틀바 투명화
    fun updateTitleTransparent(isTransparent: Boolean, isLightIcon: Boolean) {
        // The background switches between the platform transparent color and the initial
        // background value. The light-icon foreground reuses the initial background value;
        // otherwise a value different from getFgColor's fallback is used.
        _backgroundColor.setValue(if (isTransparent) android.R.color.transparent else 2131100693)
        _foregroundColor.setValue(if (isLightIcon) 2131100693 else 2131099729)
    }
}
