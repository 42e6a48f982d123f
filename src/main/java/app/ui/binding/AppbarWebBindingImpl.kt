/*
 * Binds the web app bar's views to three models. A TitleBarModel supplies LiveData for visibility,
 * colors, the title and images. A WebViewModel supplies login state and the share, cart and ask
 * actions. A MainRootViewModel supplies login state and the cart count. Model setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, re-reads and re-registers only the LiveData whose bits are set, then updates only the
 * matching views. Clicks reach handleClick through ClickListener instances, each carrying an id.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import app.core.setResourceText
import app.core.setTextColorOrDefault
import app.deeplink.AppNavigator
import app.explore.MainRootViewModel
import app.receipt.upload.CollectionSizes as WebViewActionType
import app.receipt.upload.WebViewModel
import app.receipt.upload.WebViewSingleEvent
import app.ui.actions.CallbackDispatcher
import app.ui.adapters.ImageBindingAdapters
import app.binding.adapters.setBackgroundColor; import app.binding.adapters.setOnClick; import app.binding.adapters.setVisible
import app.binding.adapters.loadImage
import app.core.setText
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonWebProperty
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.web.LoadUrlParams
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.model.login.BeforeLoginFlow

/**
 * Each slot of bindings must hold a view of the cast type, or construction fails with a
 * ClassCastException.
 */
class AppbarWebBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AppbarWebBinding(
    component,
    root,
    bindings[8] as AppCompatImageView,
    bindings[6] as AppCompatImageView,
    bindings[10] as AppCompatImageView,
    bindings[0] as ConstraintLayout,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[3] as TextView
), ClickHandler {

    /**
     * mapBindings fills 12 slots, with sViewsWithIds placing one view found by id into slot 11.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds))

    val mCallback22: ClickListener
    val mCallback18: ClickListener
    val mCallback20: ClickListener
    val mCallback16: ClickListener
    val mCallback24: ClickListener
    var mDirtyFlags: Long = 0
    val mCallback14: ClickListener
    val mCallback15: ClickListener
    val titleImage: ImageView
    val iconImage: ImageView
    val cartContainer: ConstraintLayout
    val badgeText: TextView
    /** The share and cart buttons' words (appbar_web), within their icons: drawn as the title, the share word shown with its icon. */
    val shareWord: TextView = root.findViewById<TextView>(jalvitro.mobile.R.id.web_share_word)!!
    /**
     * cartWord takes the foreground color like shareWord but no visibility is set on it here.
     */
    val cartWord: TextView = root.findViewById<TextView>(jalvitro.mobile.R.id.web_cart_word)!!

    init {
        mDirtyFlags = -1
        bindings[11] as LinearLayout?
        backImage.tag = null
        searchImage.tag = null
        menuImage.tag = null
        titleLayout.tag = null
        shareImage.tag = null
        closeImage.tag = null
        titleImage = bindings[4] as ImageView
        titleImage.tag = null
        iconImage = bindings[5] as ImageView
        iconImage.tag = null
        cartContainer = bindings[7] as ConstraintLayout
        cartContainer.tag = null
        badgeText = bindings[9] as TextView
        badgeText.tag = null
        titleText.tag = null

        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root)
        // The second argument is the id that handleClick switches on: 5 share, 1 and 2 back, 6
        // cart, 7 ask hospital, 3 and 4 logo.
        mCallback22 = ClickListener(this, 5)
        mCallback18 = ClickListener(this, 1)
        mCallback20 = ClickListener(this, 6)
        mCallback16 = ClickListener(this, 2)
        mCallback24 = ClickListener(this, 7)
        mCallback14 = ClickListener(this, 3)
        mCallback15 = ClickListener(this, 4)
        // Leaves only 0x4000 pending, a bit inside every mask in executeBindings, so the first
        // pass runs every branch, including the one-time listener setup.
        invalidateAll()
    }

    // Each observed LiveData owns one dirty bit, indexed by its local field id.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field id n maps to bit 1 shl n; for example, id 4, registered for foregroundColor,
        // sets 0x10. Ids outside 0..10 return false before anything is recorded.
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            else -> return false
        }
        // Only fieldId 0 marks the field dirty; any other fieldId is reported as unhandled.
        if (fieldId != 0) return false
        // The OR happens under the same lock that executeBindings uses to read and clear the
        // flags, so a change can't be lost between those steps.
        synchronized(this) { mDirtyFlags = mDirtyFlags or flag }
        return true
    }

    /**
     * Unknown variable ids return false so the caller knows this binding does not hold that
     * variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            53 == variableId -> setTitleBarModel(value as TitleBarModel?)
            82 == variableId -> setFooter(value as WebViewModel?)
            67 == variableId -> setHeader(value as MainRootViewModel?)
            else -> return false
        }
        return true
    }

    override fun setTitleBarModel(model: TitleBarModel?) {
        this.titleBarModel = model
        // 0x800 is in every TitleBarModel mask (0x48xx), so a new model re-reads and re-registers
        // all its LiveData.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    override fun setHeader(model: MainRootViewModel?) {
        this.headerModel = model
        // 0x2000 is in mask 0x6200, which refreshes the login token check and the cart count
        // badge.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
        notifyPropertyChanged(67)
        super.requestRebind()
    }

    override fun setFooter(model: WebViewModel?) {
        this.footerModel = model
        // 0x1000 is in mask 0x5000, which rebuilds the login-gated click setup of backImage and
        // menuImage.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
        notifyPropertyChanged(82)
        super.requestRebind()
    }

    /**
     * Checks only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        // Assigns rather than ORs; 0x4000 alone already selects every branch.
        synchronized(this) { mDirtyFlags = 0x4000L }
        super.requestRebind()
    }

    override fun handleClick(clickId: Int, view: View) {
        when (clickId) {
            // Id 5 comes from mCallback22, which is set on searchImage.
            5 -> { // Share
                val vm = footerModel
                if (vm != null && view != null) vm.handleShareRequest(view.context)
            }
            // Id 1 comes from mCallback18, which is set on shareImage.
            1 -> { // Back
                titleBarModel?.onBackPressed(view)
            }
            // Id 6 comes from mCallback20, which is set on backImage together with the login
            // requirement. The same cart-list URL is opened and logged.
            6 -> { // Cart
                val vm = footerModel
                if (vm != null) {
                    val urls = vm.webviewUrlConfiguration
                    AppNavigator.openWebPage(urls.webFrontUrl.cartList())
                    vm.logAttributionEvent(
                        AttributionKeys.EVENT_GoToCartAtEventPageClick,
                        CommonWebProperty(urls.webFrontUrl.cartList())
                    )
                }
            }
            // Id 2 comes from mCallback16, which is set on closeImage.
            2 -> { // Close/Back
                titleBarModel?.onBackPressed(view)
            }
            // Id 7 comes from mCallback24, which is set on menuImage. When there is no current
            // pattern, pathId falls back to -1. The page is not opened here but posted as a single
            // event on actionEvent for its observer.
            7 -> { // Ask hospital
                val vm = footerModel
                if (vm != null) {
                    vm.logAttributionEvent(AttributionKeys.EVENT_AskHospitalClick, null, null, false)
                    val pattern = vm.currentPatternTitle
                    val pathId = pattern?.pathId ?: -1L
                    val url = vm.webviewUrlConfiguration.webFrontUrl.writeEventQna(pathId)
                    val title = vm.resourceManager.getString(2132019194)
                    vm.actionEvent.value = WebViewSingleEvent(
                        WebViewActionType.LOAD_URL_WITH_PARAMS,
                        LoadUrlParams(url, title, null, null, null, null, null, false, true)
                    )
                }
            }
            // Ids 3 and 4 come from titleImage and iconImage, and both go to the same logo
            // handler.
            3 -> titleBarModel?.onClickAppbarLogo()
            4 -> titleBarModel?.onClickAppbarLogo()
        }
    }

    override fun executeBindings() {
        // Flags are taken and cleared under the lock, so bits set while binding runs stay pending
        // for the next pass.
        var dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val tb = titleBarModel
        val wv = footerModel
        val main = headerModel

        var isShowShare: Boolean? = null
        var backVisibility = 0
        var closeVisibility = 0
        var hasImage = 0
        var isImageVisible = false
        var hasTitleImage = false
        var isTitlePresent = false
        var isShowWrite: Boolean? = null
        var isShowCart: Boolean? = null
        var imageResource: ImageTemplate? = null
        var backgroundColor: Int? = null
        var title: String? = null
        var loginRequired: LoginRequiredState? = null
        var clickHandler20: BeforeLoginFlow? = null
        var hasToken = false
        var badgeCount = 0
        var badgeCountText: String? = null
        var fgColor: Int? = null

        // The outer gate holds every TitleBarModel field bit except 0x200, which belongs to the
        // cart count. Each inner mask is 0x4000 or 0x800 plus one field bit, e.g. 0x4810 for
        // foregroundColor.
        if ((dirty and 0x4DFFL) != 0L) {
            if ((dirty and 0x4801L) != 0L) {
                val showShare = tb?.isShowShare
                // Moves observer slot 0 to the current LiveData, so its later changes arrive in
                // onFieldChange with local id 0.
                updateLiveDataRegistration(0, showShare)
                isShowShare = showShare?.value
            }
            if ((dirty and 0x4802L) != 0L) {
                val back = tb?.back
                updateLiveDataRegistration(1, back)
                // safeUnbox turns a null value into false. The back flag then gives 0 (VISIBLE) or
                // 8 (GONE), while the close flag below hides with 4 (INVISIBLE), which keeps its
                // space.
                val backVal = ViewDataBinding.safeUnbox(back?.value)
                if (dirty and 0x4802L != 0L) {
                    dirty = dirty or if (backVal) 0x10000L else 0x8000L
                }
                backVisibility = if (backVal) 0 else 8
            }
            if ((dirty and 0x4804L) != 0L) {
                val close = tb?.close
                updateLiveDataRegistration(2, close)
                val closeVal = ViewDataBinding.safeUnbox(close?.value)
                if (dirty and 0x4804L != 0L) {
                    dirty = dirty or if (closeVal) 0x100000L else 0x80000L
                }
                closeVisibility = if (closeVal) 0 else 4
            }
            if ((dirty and 0x4808L) != 0L) {
                val imageRes = tb?.imageResource
                updateLiveDataRegistration(3, imageRes)
                // A null resource unboxes to 0, which hides iconImage.
                val resVal = ViewDataBinding.safeUnbox(imageRes?.value)
                hasImage = resVal
                isImageVisible = resVal != 0
            }
            if ((dirty and 0x4810L) != 0L) {
                val foreground = tb?.foregroundColor
                updateLiveDataRegistration(4, foreground)
                fgColor = foreground?.value
            }
            if ((dirty and 0x4820L) != 0L) {
                val background = tb?.backgroundColor
                updateLiveDataRegistration(5, background)
                backgroundColor = background?.value
            }
            if ((dirty and 0x4840L) != 0L) {
                val imageTitle = tb?.imageTitle
                updateLiveDataRegistration(6, imageTitle)
                imageResource = imageTitle?.value
                val urlStr = imageResource?.image
                // hasTitleImage is true only for a non-empty image string: null gives length 0,
                // which is false.
                hasTitleImage = (urlStr?.length ?: 0) > 0
            }
            if ((dirty and 0x4880L) != 0L) {
                val showCart = tb?.isShowCart
                updateLiveDataRegistration(7, showCart)
                isShowCart = showCart?.value
            }
            if ((dirty and 0x4900L) != 0L) {
                val titleData = tb?.title
                updateLiveDataRegistration(8, titleData)
                title = titleData?.value
                // A null title gives !(false) = true, so only an empty string makes isTitlePresent
                // false.
                isTitlePresent = !(title?.isEmpty() ?: false)
            }
            if ((dirty and 0x4C00L) != 0L) {
                val showWrite = tb?.isShowWrite
                updateLiveDataRegistration(10, showWrite)
                isShowWrite = showWrite?.value
            }
        }

        if ((dirty and 0x5000L) != 0L) {
            val uiState = if (wv != null) {
                // The handler is built only when a footer model exists; otherwise both it and
                // loginRequired stay null for the click setup.
                clickHandler20 = BeforeLoginFlow(AttributionKeys.NONE_Undefined_trackevent, CallbackDispatcher(wv, 25))
                wv
            } else null
            loginRequired = uiState?.loginRequiredState()
        }

        if ((dirty and 0x6200L) != 0L) {
            // The cart count is observed in slot 9. Having an access token sets bit 0x40000, and
            // lacking one sets 0x20000.
            val loginInfo = main?.currentLoginState()
            val summary = main?.cartCount
            updateLiveDataRegistration(9, summary)
            hasToken = loginInfo?.hasAccessToken ?: false
            if ((dirty and 0x6200L) != 0L) {
                dirty = dirty or if (hasToken) 0x40000L else 0x20000L
            }
            // A null count unboxes to 0, giving the text "0".
            badgeCount = ViewDataBinding.safeUnbox(summary?.value)
            badgeCountText = badgeCount.toString()
        }

        var hasBadge = true
        // Example: token present and count 3 keeps hasBadge true. Count 0, or no token (0x40000
        // unset), makes it false.
        if ((dirty and 0x40000L) == 0L || badgeCount <= 0) {
            hasBadge = false
        }
        val badgeDirty = dirty and 0x6200L
        // When mask 0x6200 is clean, hasToken and badgeCount keep their defaults, so hasBadge is
        // false, but the badge views are not updated in that case anyway.
        if (badgeDirty == 0L || !hasToken) {
            hasBadge = false
        }

        // One foreground color tints every icon and colors all three text views.
        if ((dirty and 0x4810L) != 0L) {
            ImageBindingAdapters.setTint(backImage, fgColor)
            ImageBindingAdapters.setTint(searchImage, fgColor)
            ImageBindingAdapters.setTint(menuImage, fgColor)
            ImageBindingAdapters.setTint(shareImage, fgColor)
            ImageBindingAdapters.setTint(closeImage, fgColor)
            setTextColorOrDefault(titleText, fgColor)
            setTextColorOrDefault(shareWord, fgColor)
            setTextColorOrDefault(cartWord, fgColor)
        }
        if ((dirty and 0x5000L) != 0L) {
            backImage.setOnClick(mCallback20, loginRequired, clickHandler20)
            menuImage.setOnClick(mCallback24, loginRequired, clickHandler20)
        }
        // searchImage and shareWord share the isShowShare flag.
        if ((dirty and 0x4801L) != 0L) {
            searchImage.setVisible(isShowShare)
            shareWord.setVisible(isShowShare)
        }
        // Only invalidateAll sets 0x4000 alone, so these five listeners are attached once and not
        // rebuilt when models change.
        if ((dirty and 0x4000L) != 0L) {
            searchImage.setOnClick(mCallback22, null, null)
            shareImage.setOnClick(mCallback18, null, null)
            closeImage.setOnClick(mCallback16, null, null)
            titleImage.setOnClick(mCallback14, null, null)
            iconImage.setOnClick(mCallback15, null, null)
        }
        if ((dirty and 0x4C00L) != 0L) {
            menuImage.setVisible(isShowWrite)
        }
        if ((dirty and 0x4820L) != 0L) {
            titleLayout.setBackgroundColor(backgroundColor)
        }
        // shareImage's visibility follows the TitleBarModel back flag.
        if ((dirty and 0x4802L) != 0L) {
            shareImage.visibility = backVisibility
        }
        if ((dirty and 0x4804L) != 0L) {
            closeImage.visibility = closeVisibility
        }
        if ((dirty and 0x4840L) != 0L) {
            titleImage.setVisible(hasTitleImage)
            // The color read from a resource is looked up on titleImage's own context.
            titleImage.loadImage(
                imageResource,
                ViewDataBinding.getColorFromResource(titleImage, 2131099812),
                null,
                false
            )
        }
        if ((dirty and 0x4808L) != 0L) {
            iconImage.setVisible(isImageVisible)
            ImageBindingAdapters.setImageResource(iconImage, hasImage)
        }
        if ((dirty and 0x4880L) != 0L) {
            cartContainer.setVisible(isShowCart)
        }
        // Badge visibility and text update together whenever the login state or the cart count
        // changes.
        if (badgeDirty != 0L) {
            badgeText.setVisible(hasBadge)
            badgeText.setText(badgeCountText)
        }
        if ((dirty and 0x4900L) != 0L) {
            // The title may name a string resource; otherwise it is shown as is.
            if (title.isNullOrEmpty()) {
                titleText.text = ""
            } else {
                // getIdentifier returns 0 when no string resource has that name, and the raw title
                // is then shown. A title equal to a string resource's name shows that resource's
                // text.
                val resId = titleText.context.resources.getIdentifier(title, "string", titleText.context.packageName)
                if (resId == 0) titleText.text = title else titleText.setResourceText(resId)
            }
            titleText.setVisible(isTitlePresent)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply { put(2131362934, 11) }
    }
}
