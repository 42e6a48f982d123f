/*
 * Data binding adapters and plain helper functions for views: visibility, debounced and
 * login-gated clicks, tooltips, padding, chip groups, layout size and a highlight pulse. Clicks go
 * through bindClickWithLoginCheck or bindLoginRequiredClick. When a LoginRequiredState has no
 * access token, these send the user to login through interceptClick; otherwise they hand the
 * listener to setClickListenerOrClear, which wraps it in DebouncedClickListener. The chip adapters
 * clear their ChipGroup and rebuild one chip per item through addFilterChip, which styles each
 * chip by selection and routes its clicks to FilterChipListener. The functions after
 * interceptClick take the view as their first parameter and delegate to these extensions, so they
 * behave as the extension they call.
 */
@file:JvmName("ViewExtensionsKt")
@file:JvmMultifileClass
package app.binding.adapters

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.fromHtml
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.skydoves.balloon.Balloon
import app.imagepicker.DebouncedClickListener
import callback.ClickListener
import androidx.core.content.ContextCompat
import android.widget.CompoundButton
import app.status.FilterChipListener
import app.button2.ButtonSpec
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.my.InterestContentModel
import jalvitro.mobile.model.login.BeforeLoginFlow
import jalvitro.mobile.ui.component.common.FilterCodeCell

/**
 * Installs a new AppBarLayout.Behavior on each call, whose drag callback returns the isDraggable
 * captured at bind time. The cast needs CoordinatorLayout.LayoutParams, so the bar must sit
 * directly in a CoordinatorLayout or a ClassCastException is thrown. Assigning layoutParams back
 * requests a new layout, so the behaviour is used.
 */
@BindingAdapter("appBarDraggable")
fun AppBarLayout.setAppBarDraggable(isDraggable: Boolean) {
    val behavior = AppBarLayout.Behavior()
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = isDraggable
    })
    val params = layoutParams as CoordinatorLayout.LayoutParams
    params.behavior = behavior
    layoutParams = params
}

/**
 * With requireAll false, any attribute may be missing and then arrives as null. A null loginState,
 * or one that has a token, keeps the plain listener path. Only a state without a token replaces
 * the listener with a login prompt, and the listener given is then not called.
 */
@BindingAdapter("onClickWithLogin", "loginRequiredState", "beforeLoginFlow", requireAll = false)
fun View.bindClickWithLoginCheck(
    listener: View.OnClickListener?,
    loginState: LoginRequiredState?,
    flow: BeforeLoginFlow?
) {
    // ✅ 로그인 안되어 있으면 무조건 로그인 플로우로
    if (loginState != null && !loginState.hasAccessToken) {
        setOnClickListener {
            // The empty onLoggedIn means the original listener is never run from this path; the
            // user only gets the login request.
            loginState.interceptClick(flow) {}
        }
    } else {
        // 로그인 되어있을 때만 기존 클릭 사용 (클릭 없으면 끊기)
        setClickListenerOrClear(listener)
    }
}

/**
 * A non-null listener is wrapped in DebouncedClickListener before it is set, and null removes any
 * listener.
 */
@BindingAdapter("onClick")
fun View.setClickListenerOrClear(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(DebouncedClickListener(listener))
    } else {
        setOnClickListener(null)
    }
}

/**
 * Nothing happens when isShow is false or null, so a tooltip already showing is not dismissed
 * here. Each true binding builds and shows a new Balloon below this layout, with null text shown
 * as empty. onShown receives the balloon, so the caller can keep it or dismiss it.
 */
@BindingAdapter("showTooltip", "tooltipText", "onTooltipShown", requireAll = false)
fun ViewGroup.showTooltip(isShow: Boolean?, text: String?, onShown: ((Balloon) -> Unit)?) {
    if (isShow == true) {
        val builder = Balloon.Builder(context)
        builder.setText(text ?: "")
        builder.setElevation(4)
        builder.setPadding(8)
        builder.setCornerRadius(24f)
        // findViewTreeLifecycleOwner returns null when no owner is set on the view tree, and the
        // balloon is then built without one.
        builder.setLifecycleOwner(findViewTreeLifecycleOwner())
        val tooltip = builder.build()
        // 이 레이아웃을 기준으로 툴팁 표시
        tooltip.showAlignBottom(this, 0, 0)
        onShown?.invoke(tooltip)
    }
}

/**
 * Null counts as false. INVISIBLE keeps the view's space in the layout, unlike setVisibleOrGone.
 */
@BindingAdapter("app:visibleOrHidden")
fun View.setVisibleOrHidden(isShow: Boolean?) {
    visibility = if (isShow == true) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

/**
 * Null counts as false. GONE removes the view from the layout, so its neighbours move into the
 * freed space.
 */
@BindingAdapter("app:visibleOrGone")
fun View.setVisibleOrGone(isShow: Boolean?) {
    visibility = if (isShow == true) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Both attributes must be set. value is a pixel width truncated toward zero, so 120.7f gives 120,
 * and a true isMatch ignores it. A view without layout params is left alone. Params are reassigned
 * only when the width changes, which saves a layout pass on repeated bindings.
 */
@BindingAdapter("onMatchParentWidth", "matchParentWidthValue", requireAll = true)
fun ConstraintLayout.setMatchParentWidth(isMatch: Boolean, value: Float) {
    val width = when (isMatch) {
        true -> ViewGroup.LayoutParams.MATCH_PARENT
        false -> value.toInt()
    }

    val params = this.layoutParams ?: return
    if (params.width != width) {
        params.width = width
        this.layoutParams = params
    }
}

/**
 * Data binding picks this adapter only when onClick and loginRequiredState are both set; onClick
 * alone goes to setClickListenerOrClear. A ClickListener is passed where a View.OnClickListener is
 * expected, so ClickListener is a View.OnClickListener subtype. No BeforeLoginFlow is passed here,
 * so interceptClick gets its null default.
 */
@BindingAdapter("onClick", "loginRequiredState", requireAll = true)
fun View.bindLoginRequiredClick(listener: ClickListener?, loginState: LoginRequiredState?) {
    // ✅ 로그인 안되어 있으면 무조건 로그인 플로우로
    if (loginState != null && !loginState.hasAccessToken) {
        setOnClickListener {
            loginState.interceptClick {
            }
        }
    } else {
        // 로그인 되어있을 때만 기존 클릭 사용 (클릭 없으면 끊기)
        setClickListenerOrClear(listener)
    }
}

/**
 * Not a binding adapter; applySwipeRefreshStyle calls it after setting the spinner colour.
 */
fun SwipeRefreshLayout.enableRefresh() {
    this.isEnabled = true
}

/**
 * A null resource id gives a transparent background; any other id must name a drawable or colour
 * resource.
 */
@BindingAdapter(value = ["layoutBackground"], requireAll = false)
fun ConstraintLayout.setLayoutBackground(resId: Int?) {
    this.setBackgroundResource(resId ?: android.R.color.transparent)
}

/**
 * Each side is optional. A null side keeps the view's current padding, and a set side takes the
 * value from CardPadding.getDimensValue, used as pixels. Relative padding places start and end on
 * the correct side in right-to-left layouts.
 */
@BindingAdapter(value = ["cardPaddingModel"], requireAll = false)
fun View.applyCardPadding(cardPadding: CardPaddingModel) {
    val start = cardPadding.start?.let { CardPadding.getDimensValue(resources, it) } ?: paddingStart
    val top = cardPadding.top?.let { CardPadding.getDimensValue(resources, it) } ?: paddingTop
    val end = cardPadding.end?.let { CardPadding.getDimensValue(resources, it) } ?: paddingEnd
    val bottom = cardPadding.bottom?.let { CardPadding.getDimensValue(resources, it) } ?: paddingBottom
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Only the top padding changes. Start, end and bottom are read back from the view, so this binding
 * leaves them as they were.
 */
@BindingAdapter(value = ["cardPadding"], requireAll = false)
fun View.setHorizontalPadding(cardPadding: CardPadding) {
    val top = CardPadding.getDimensValue(resources, cardPadding)
    setPaddingRelative(paddingStart, top, paddingEnd, paddingBottom)
}

/**
 * ZERO skips the call entirely, so padding set earlier survives. Any other value sets top and
 * bottom to the same size and keeps start and end.
 */
@BindingAdapter(value = ["verticalCardPadding"], requireAll = false)
fun View.setVerticalPadding(cardPadding: CardPadding) {
    if (cardPadding != CardPadding.ZERO) {
        val dimen = CardPadding.getDimensValue(resources, cardPadding)
        setPaddingRelative(paddingStart, dimen, paddingEnd, dimen)
    }
}

@BindingAdapter("app:selected")
fun View.applySelected(isSelected: Boolean) {
    this.isSelected = isSelected
}

/**
 * backgroundColorRes is read as a ColorStateList, so a selector resource can give state-dependent
 * backgrounds. strokeWidth is assigned as pixels.
 */
@BindingAdapter("cardStyle")
fun MaterialCardView.applyCardStyle(provider: ButtonSpec) {
    setCardBackgroundColor(ContextCompat.getColorStateList(context, provider.backgroundColorRes))
    strokeWidth = provider.strokeWidth
}

/**
 * The group is emptied before chips are added, so each binding rebuilds every chip, and a null
 * list leaves the group empty. clickAble is passed as false, so filter chips use
 * layout_filter_chip; each shows code.value and starts selected when checked is true.
 */
@BindingAdapter("productFilters", "onFilterClick")
fun ChipGroup.setFilterChips(
    filters: List<FilterCodeCell>?,
    listener: FilterChipListener?
) {
    removeAllViews()
    filters?.forEach { filter ->
        addFilterChip(filter, listener, false, filter.code.value, filter.checked)
    }
}

/**
 * The rebuild is the same as in setFilterChips, but the layout follows clickAble, with null
 * treated as false. name.value and isSelect.value are read once here, so later changes appear only
 * after the group is bound again.
 */
@BindingAdapter("interestCommonList", "onInterestClick", "clickAble")
fun ChipGroup.setInterestChips(
    items: List<InterestContentModel>?,
    listener: FilterChipListener?,
    clickAble: Boolean?
) {
    removeAllViews()
    items?.forEach { item ->
        addFilterChip(item, listener, clickAble, item.name.value, item.isSelect.value)
    }
}

/**
 * item is handed back unchanged to FilterChipListener.onClickChip. Because it is typed Parcelable,
 * both FilterCodeCell and InterestContentModel are Parcelable types. The chip is inflated with
 * this group as parent only for its layout params, then appended last.
 */
fun ViewGroup.addFilterChip(
    item: Parcelable,
    clickListener: FilterChipListener?,
    clickAble: Boolean?,
    text: String,
    selected: Boolean
) {
    val layoutRes = if (clickAble == true) {
        R.layout.layout_filter_detail_chip
    } else R.layout.layout_filter_chip
    // The cast requires the layout's root to be a Chip; anything else throws ClassCastException.
    val chip = LayoutInflater.from(context)
        .inflate(layoutRes, this, false) as Chip

    // The text colour is set after setTextAppearance, so it overrides any colour the style
    // carries; swapping the order would let the style's colour win.
    if (selected) {
        chip.setTextAppearance(R.style.FilterMainChipStyle_On)
        chip.setChipStrokeColor(ContextCompat.getColorStateList(chip.context, R.color.main))
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.main))
    } else {
        chip.setTextAppearance(R.style.FilterMainChipStyle_Default)
        chip.setChipStrokeColor(ContextCompat.getColorStateList(chip.context, R.color.color_e6e6e6))
        chip.setTextColor(ContextCompat.getColor(chip.context, R.color.text_list))
    }

    // The lambda is never null, so every chip gets a debounced listener even when clickListener is
    // null; a click then does nothing.
    chip.setClickListenerOrClear {
        clickListener?.onClickChip(item)
    }

    // Each "・" in text becomes a "·" inside a font tag coloured by selection, so a selected "A・B"
    // turns into "A<font color='#FF2488'>·</font>B". The rest of the text goes to fromHtml as it
    // is.
    val fromHtmlText = text.replace(
        "・",
        "<font color='${if (selected) "#FF2488" else "#121212"}'>·</font>"
    )

    chip.text = fromHtmlText.fromHtml()

    addView(chip)
}

/**
 * height is in pixels or is a LayoutParams constant such as MATCH_PARENT. Reassigning layoutParams
 * requests a new layout.
 */
@BindingAdapter("setLayoutHeight")
fun ViewGroup.setLayoutHeight(height: Int?) {
    try {
        this.layoutParams = this.layoutParams.apply {
            this.height = height!!
        }
    } catch (e: Exception) {
        // 레이아웃 파라미터가 없거나 높이가 null이면 무시
    }
}

/**
 * A false trigger does nothing, so the pulse plays only when the bound value is true. Each true
 * binding starts a new animator.
 */
@BindingAdapter("highlightOnUpdate")
fun View.playHighlightPulse(trigger: Boolean) {
    if (!trigger) return

    val colorFrom = ContextCompat.getColor(context, R.color.white)
    val colorTo = ContextCompat.getColor(context, R.color.main)

    val colorAnimation = ValueAnimator.ofObject(
        ArgbEvaluator(),
        colorFrom, colorTo, colorFrom  // 흰색 → 메인 색 → 흰색 깜빡
    ).apply {
        // Each pass lasts 1000 ms and repeatCount 1 adds one more pass, so the pulse runs twice
        // over about 2 s. It ends on white, which replaces whatever background the view had with a
        // plain colour.
        duration = 1000L
        repeatCount = 1
        addUpdateListener { animator ->
            val animatedValue = animator.animatedValue
            // ArgbEvaluator yields packed colour Ints, and the type check narrows animatedValue
            // from Any before it is used.
            if (animatedValue is Int) {
                this@playHighlightPulse.setBackgroundColor(animatedValue)
            }
        }
    }

    colorAnimation.start()
}

/**
 * Runs onLoggedIn when the member is logged in; otherwise asks for login through
 * onLoginRequired. flow names the screen flow the click came from; it is logged by the login
 * screen, not here.
 */
internal fun LoginRequiredState.interceptClick(flow: BeforeLoginFlow? = null, onLoggedIn: () -> Unit) {
    if (hasAccessToken) {
        onLoggedIn()
    } else {
        onLoginRequired()
    }
}

/*
 * View binding adapters taking the view first, so Kotlin binding classes can call them as plain
 * functions as well.
 */

fun setVisible(view: View, isShow: Boolean?) = view.setVisibleOrGone(isShow)

/**
 * Same as setVisible: false or null gives GONE.
 */
fun bindVisibility(view: View, isShow: Boolean?) = view.setVisibleOrGone(isShow)

/**
 * The click listener, with the login rule of bindClickWithLoginCheck when a loginState is given.
 */
@JvmOverloads
fun setOnClick(
    view: View,
    listener: View.OnClickListener?,
    loginState: LoginRequiredState? = null,
    flow: BeforeLoginFlow? = null
) = view.bindClickWithLoginCheck(listener, loginState, flow)

@JvmOverloads
fun bindClick(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState? = null, flow: BeforeLoginFlow? = null) =
    setOnClick(view, listener, loginState, flow)

@JvmOverloads
fun bindClickListener(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState? = null, flow: BeforeLoginFlow? = null) =
    setOnClick(view, listener, loginState, flow)

@JvmOverloads
fun bindCardClick(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState? = null, flow: BeforeLoginFlow? = null) =
    setOnClick(view, listener, loginState, flow)

@JvmOverloads
fun setLoginClick(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState? = null, flow: BeforeLoginFlow? = null) =
    setOnClick(view, listener, loginState, flow)

@JvmOverloads
fun onClickWithLoginCheck(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState? = null, flow: BeforeLoginFlow? = null) =
    setOnClick(view, listener, loginState, flow)

@JvmOverloads
fun setSafeOnClickListener(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState? = null, flow: BeforeLoginFlow? = null) =
    setOnClick(view, listener, loginState, flow)

/**
 * Both listener and loginState are passed as given; a null loginState falls through to
 * setClickListenerOrClear.
 */
fun setLoginRequiredClick(view: View, listener: ClickListener?, loginState: LoginRequiredState?) =
    view.bindLoginRequiredClick(listener, loginState)

/** Sets the checked state only when it differs, so the change listener does not fire for nothing. */
fun setChecked(view: CompoundButton, checked: Boolean?) {
    // Null counts as unchecked, so binding null to a checked box unchecks it.
    val value = checked == true
    if (view.isChecked != value) {
        view.isChecked = value
    }
}

/** Enables pull-to-refresh with the spinner in the main colour. */
fun applySwipeRefreshStyle(layout: SwipeRefreshLayout) {
    layout.setColorSchemeColors(ContextCompat.getColor(layout.context, R.color.main))
    layout.enableRefresh()
}

fun setupRefresh(layout: SwipeRefreshLayout) = applySwipeRefreshStyle(layout)

fun setHeight(view: ViewGroup, height: Int?) = view.setLayoutHeight(height)

fun setPaddingModel(view: View, cardPadding: CardPaddingModel) = view.applyCardPadding(cardPadding)

/** Replaces the top padding only, as setHorizontalPadding does. */
fun setCardPadding(view: View, cardPadding: CardPadding) = view.setHorizontalPadding(cardPadding)

/** Null is treated as false. */
fun setActive(view: View, active: Boolean?) {
    view.isActivated = active == true
}

/** A null or 0 colour resource makes the background transparent. */
fun setBackgroundColor(view: View, colorRes: Int?) {
    // ContextCompat.getColor throws Resources.NotFoundException for a non-zero id that is not a
    // colour resource.
    view.setBackgroundColor(
        if (colorRes == null || colorRes == 0) android.graphics.Color.TRANSPARENT
        else ContextCompat.getColor(view.context, colorRes)
    )
}
