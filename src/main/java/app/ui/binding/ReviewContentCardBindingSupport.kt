package app.ui.binding

import app.review.listener.TranslationResouce
import app.review.listener.TranslationUiState
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.review.ReviewContentCard

/*
 * Property forms of ReviewContentCard's state functions and of the translation state, as
 * ReviewContentCardBinding reads them.
 */

val ReviewContentCard.isReported: Boolean get() = isReported()

val ReviewContentCard.isHideReportedReview: Boolean get() = isHideReportedReview()

val ReviewContentCard.isShowPointTooltip: Boolean get() = isShowPointTooltip()

val ReviewContentCard.isScrapState: Boolean get() = isScrapState()

val ReviewContentCard.isLikeState: Boolean get() = isLikeState()

val ReviewContentCard.isShowTip: Boolean get() = isShowTip()

val ReviewContentCard.isShowTranslateUi: Boolean get() = isShowTranslateUi()

/** The translation message (icon and link) of the current mode. */
val TranslationUiState.resource: TranslationResouce get() = translationMessage

/** The review body in the current mode (translated or original). */
val TranslationUiState.translatedText: String get() = reviewContentsBody

/** The tip in the current mode, shown in the tip row. */
val TranslationUiState.label: String get() = reviewTip

val TranslationResouce.iconRes: Int get() = drawableResource

val TranslationResouce.link: HyperLinkItem get() = hyperLinkItem

// DiffListManager.items (the items the manager holds): model/Submittable.kt.

/** The stub proxy of a ViewStub the binding mapped (mapBindings always finds the card's stubs). */
fun GraphicItem(stub: android.view.ViewStub?): androidx.databinding.ViewStubProxy = androidx.databinding.ViewStubProxy(stub!!)
