package app.ui.binding

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import app.binding.adapters.applyCardPadding
import app.binding.adapters.bindScrap
import app.binding.adapters.setProgressState
import app.util.DateTimes
import colors.ColorResolver
import com.airbnb.lottie.LottieAnimationView
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import java.time.OffsetDateTime

// The forms ListItemDataBinding calls its helpers in (receiver calls, nullable inputs).

/**
 * [text] (an ISO date-time, or an ISO date such as a skin log's takeDate, read as its start) in [pattern];
 * null or empty text gives "".
 */
fun DateTimes.format(pattern: String, text: String?): String =
    if (text.isNullOrEmpty()) "" else formatDateTime(pattern, if (text.length == 10) text + "T00:00" else text)

fun DateTimes.parse(text: String): OffsetDateTime = parseOffsetDateTime(text)

/** Whole days from today to [date]: negative when it has passed, 0 for today. */
fun DateTimes.daysUntil(date: OffsetDateTime): Long = daysFromToday(date)

fun ColorResolver.getColor(context: Context, @ColorRes colorRes: Int): Int = resolve(context, colorRes)

/** A single padding value applies to the top side, like [CardPaddingModel] built from one padding. */
fun View.applyCardPadding(padding: CardPadding?) = applyCardPadding(CardPaddingModel(top = padding))

fun LottieAnimationView.setScrapped(scrapped: Boolean) = setProgressState(scrapped)

fun LottieAnimationView.playScrapAnimation(isScrap: Boolean, enableScrapAnim: Boolean, onClickScrap: (() -> Unit)?) =
    bindScrap(this, isScrap, enableScrapAnim, onClickScrap)

/** Receiver form of app.core's setDrawable (the receipt form binding calls it on the view). */
fun android.widget.TextView.setDrawable(drawable: android.graphics.drawable.Drawable?) = app.core.setDrawable(this, drawable)
