/*
 * Data-binding adapters that turn dates, colors, counts, review and ticket states, HTML and
 * highlight data into the text, color, paint flags and spans of a TextView. Each adapter acts only
 * on the view it is bound to and keeps no state between calls, so when an adapter returns early
 * the view keeps its last values. The date adapters share one path: DateTimes.toSeoulZone moves
 * the instant into the Seoul zone, and the shared format_date_time string supplies the pattern.
 * The span-building adapters mark their ranges with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
 * text inserted at a span's edges is not pulled into it.
 */
package app.core

import jalvitro.mobile.R
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.binding.adapters.HyperLinkSpan
import app.binding.adapters.UrlSpan
import app.callbacks2.TextCallback
import app.common2.getSharedString
import app.form.FormState
import app.hash.HashCombiner
import app.util.DateTimes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.review.ApproveStatusType
import jalvitro.mobile.domain.model.review.RejectReasonType
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.common.HyperLinkItemInString
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Each check below overwrites the previous result, so the largest unit that reaches at least one
 * wins. For example, 90 minutes ago first gives 90 minutes, and then 1 hour replaces it. Eight
 * days ago passes the day check and then the over-6-days check, so the full Seoul-zone date is
 * shown instead. A moment in the future counts as zero or negative minutes and shows the now
 * string.
 */
@androidx.databinding.BindingAdapter("timeAgoText")
public fun TextView.setTimeAgoText(dateTime: OffsetDateTime) {
    val context = this.context
    val now = DateTimes.now()
    var timeAgoText = ""
    if (ChronoUnit.MINUTES.between(dateTime, now) <= 0L) {
        timeAgoText = context.getSharedString(R.string.now)
    }
    if (ChronoUnit.MINUTES.between(dateTime, now) > 0L) {
        timeAgoText = context.getResources().getString(R.string.ago_minute, ChronoUnit.MINUTES.between(dateTime, now))
    }
    if (ChronoUnit.HOURS.between(dateTime, now) > 0L) {
        timeAgoText = context.getResources().getString(R.string.ago_hour, ChronoUnit.HOURS.between(dateTime, now))
    }
    if (ChronoUnit.DAYS.between(dateTime, now) > 0L) {
        timeAgoText = context.getResources().getString(R.string.ago_day, ChronoUnit.DAYS.between(dateTime, now))
    }
    if (ChronoUnit.DAYS.between(dateTime, now) > 6L) {
        timeAgoText = DateTimes.toSeoulZone(dateTime).format(DateTimes.formatter(context.getSharedString(R.string.format_date_time)))
    }
    this.setText(timeAgoText)
}

/**
 * A null date leaves whatever text the view already had.
 */
@androidx.databinding.BindingAdapter("date")
public fun TextView.setFormattedDate(date: OffsetDateTime?) {
    if (date != null) {
        val context = this.context
        this.setText(DateTimes.toSeoulZone(date).format(DateTimes.formatter(context.getSharedString(R.string.format_date_time))))
    }
}

/**
 * getIdentifier looks the name up among the drawables of the app package and returns 0 when none
 * matches; 0 as the start drawable removes any left drawable. A null name leaves the view
 * unchanged.
 */
@androidx.databinding.BindingAdapter("resourceDrawableName")
public fun TextView.setDrawableByName(name: String?) {
    if (name != null) {
        val res = this.context.getResources().getIdentifier(name, "drawable", this.context.getPackageName())
        this.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
    }
}

/**
 * Int values bound to android:text are passed through PriceFormatter.format with the view's
 * context, rather than being used as a plain string resource.
 */
@androidx.databinding.BindingAdapter("android:text")
public fun TextView.setTextFromResource(resId: Int) {
    this.setText(PriceFormatter.format(this.context, resId))
}

@androidx.databinding.BindingAdapter("textColorOrDefault")
public fun TextView.setTextColorOrDefault(@androidx.annotation.ColorRes colorRes: Int?) {
    // A null color resource falls back to a fixed resource id. Both cases are resolved through
    // ContextCompat.getColor, which uses the context's theme.
    this.setTextColor(ContextCompat.getColor(this.getContext(), colorRes ?: 2131099768))
}

/**
 * count must not be null, or the !! throws. Zero or negative counts return early without touching
 * visibility or text, so a count shown earlier stays on screen.
 */
@androidx.databinding.BindingAdapter(requireAll = true, value = ["countText", "countNotBrackets"])
public fun TextView.setCountText(count: Int?, notBrackets: Boolean?) {
    var text: String?
    if (count!! <= 0) {
        return
    }
    // 0 is View.VISIBLE; this adapter only ever makes the view visible and never hides it.
    this.setVisibility(0)
    // When notBrackets is true, the bucket label is wrapped in parentheses; otherwise it is used
    // bare.
    if (notBrackets == true) {
        val endIndex = DataBindingMessages.countBucketLabel(count)
        text = "(" + endIndex + ")"
    } else {
        text = DataBindingMessages.countBucketLabel(count)
    }
    this.setText(text)
}

@androidx.databinding.BindingAdapter("dateText")
public fun TextView.setDateText(dateTime: String?) {
    // A null input and a null formatting result both end up as empty text.
    val text = if (dateTime != null) DateTimes.formatDateTime(this.getContext().getString(R.string.format_date_time), dateTime) else null
    this.setText(text ?: "")
}

@androidx.databinding.BindingAdapter("discountLabel")
public fun TextView.setDiscountLabel(type: SalesProductDiscountType) {
    // Visibility 8 is View.GONE, so NONE both hides the view and clears its text.
    val visibility = type != SalesProductDiscountType.NONE
    this.setVisibility(if (visibility) 0 else 8)
    when (type) {
        SalesProductDiscountType.COUPON -> this.setText(R.string.your_coupon)
        SalesProductDiscountType.UNDEFINED_DISCOUNT -> this.setText(R.string.like_discount)
        SalesProductDiscountType.NONE -> this.setText("")
    }
}

/**
 * Formats the color as uppercase #RRGGBB, and alpha appears only as a percent. For example, alpha
 * 128 gives 128 / 255 * 100 = 50.19, which is truncated to 50, so the text reads like #1A2B3C
 * ,50%.
 */
@androidx.databinding.BindingAdapter(requireAll = true, value = ["at", "andPercent"])
public fun TextView.setColorHexText(@androidx.annotation.ColorRes colorRes: Int, hasPercent: Boolean) {
    val context = this.context
    val color = ResourcesCompat.getColor(context.getResources(), colorRes, null)
    val alpha = Color.alpha(color)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    val formattedText = String.format("#%02X%02X%02X", red, green, blue)
    if (hasPercent) {
        val percent = ((alpha.toDouble() / 255) * 100).toInt()
        this.setText(String.format("%s ,%d%%", formattedText, Integer.valueOf(percent)))
        return
    }
    this.setText(formattedText)
}

/**
 * Alpha is ignored; a color with red 255, green 128 and blue 0 reads 255/128/0.
 */
@androidx.databinding.BindingAdapter("rgbText")
public fun TextView.setColorRgbText(@androidx.annotation.ColorRes colorRes: Int) {
    val context = this.context
    val color = ResourcesCompat.getColor(context.getResources(), colorRes, null)
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    this.setText("$red/$green/$blue")
}

/**
 * getResourceEntryName returns only the entry part of the name, without package or type, and
 * throws Resources.NotFoundException for an id that does not exist.
 */
@androidx.databinding.BindingAdapter("resourceId")
public fun TextView.setResourceNameText(id: Int) {
    val context = this.context
    this.setText(context.getResources().getResourceEntryName(id))
}

/**
 * Example with the default limit: the name ABC (3 characters) and the place Gangnam Station (15
 * characters) give ABC•Gangnam..., with the separator dot drawn in #E0E0E0 through HtmlCompat. A
 * 13-character name is shown on its own.
 */
@androidx.databinding.BindingAdapter(requireAll = true, value = ["hospitalName", "placeName", "stringLength"])
public fun TextView.setHospitalPlaceText(hospitalName: String, placeName: String, stringLength: Int?) {
    val v = stringLength ?: 12
    var fromHtml: CharSequence = hospitalName
    // An empty name, or one longer than the limit (default 12), is shown alone with an end
    // ellipsis and the place is dropped. A place longer than 7 characters is cut to its first 7
    // characters, followed by "...".
    if (1 <= hospitalName.length && hospitalName.length <= v) {
        if (placeName.length > 7) {
            fromHtml = HtmlCompat.fromHtml(hospitalName + "<font color='#E0E0E0'>•</font>" + placeName.substring(0, 7) + "...", 0)
        } else {
            fromHtml = HtmlCompat.fromHtml(hospitalName + "<font color='#E0E0E0'>•</font>" + placeName, 0)
        }
    } else {
        this.setEllipsize(TextUtils.TruncateAt.END)
    }
    this.setText(fromHtml)
}

/**
 * Uses the same separator as the hospital/place adapter, but with no length limit or truncation.
 */
@androidx.databinding.BindingAdapter("hospitalName", "landmark")
public fun TextView.setHospitalLandmarkText(hospitalName: String, landmark: String) {
    val string = hospitalName + "<font color='#E0E0E0'>•</font>" + landmark
    var fromHtml = HtmlCompat.fromHtml(string, 0)
    this.setText(fromHtml)
}

/**
 * Null HTML clears both the text and any movement method left over from an earlier binding.
 */
@androidx.databinding.BindingAdapter(requireAll = false, value = ["htmlText", "textCallback"])
public fun TextView.setHtmlTextWithLinks(htmlString: String?, callback: TextCallback?) {
    if (htmlString == null) {
        this.setText("")
        this.setMovementMethod(null)
        return
    }
    val fromHtml = HtmlCompat.fromHtml(htmlString, 0)
    val spannable = SpannableString(fromHtml)
    val urlSpans = spannable.getSpans(0, fromHtml.length, URLSpan::class.java)
    // Each URLSpan produced by the HTML parser is removed and replaced, over the same range, by a
    // UrlSpan that holds the callback and the original span. Only the UrlSpan remains on that
    // range.
    for (urlSpan in urlSpans) {
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(UrlSpan(callback, urlSpan), start, end, 33)
    }
    this.setText(spannable)
    // Links respond to taps only when a LinkMovementMethod is set, so one is installed only when a
    // callback is given. Highlight color 0 is fully transparent and hides the tap highlight.
    if (callback != null) {
        this.setMovementMethod(LinkMovementMethod.getInstance())
        this.setHighlightColor(0)
    } else {
        this.setMovementMethod(null)
    }
}

/**
 * Only a non-null, non-zero resource id is used, and the formatted result is parsed as HTML. A
 * null formatter or a zero id leaves the text as it was.
 */
@androidx.databinding.BindingAdapter("htmlFormattedResourceText")
public fun TextView.setHtmlFormattedResourceText(formatter: FormatResources?) {
    val id = formatter?.stringResourceId
    if (id == null || id != 0) {
        val id2 = formatter?.stringResourceId
        if (id2 != null) {
            val text = this.getResources().getString(id2, formatter?.formattedString)
            this.setText(HtmlCompat.fromHtml(text, 0))
        }
    }
}

/**
 * Only the first occurrence of the accent word gets the color and the text appearance, plus a
 * HyperLinkSpan when isHyperLink is true. When the word is absent, the text is shown without
 * spans.
 */
@androidx.databinding.BindingAdapter("accentHyperlink")
public fun TextView.setAccentHyperLinkText(hyperLinkData: HyperLinkItem?) {
    if (hyperLinkData == null) {
        return
    }
    val originalContent = this.getContext().getString(hyperLinkData.originContentRes)
    val accentWord = this.getContext().getString(hyperLinkData.accentWordRes)
    var span: CharSequence = originalContent
    try {
        val spannable = SpannableString(originalContent)
        val startIndex = originalContent.indexOf(accentWord)
        val endIndex = accentWord.length + startIndex
        val accentColor = ContextCompat.getColor(this.getContext(), hyperLinkData.accentColorRes)
        if (startIndex >= 0) {
            spannable.setSpan(ForegroundColorSpan(accentColor), startIndex, endIndex, 33)
            spannable.setSpan(TextAppearanceSpan(this.getContext(), hyperLinkData.accentStyleRes), startIndex, endIndex, 33)
            if (hyperLinkData.isHyperLink) {
                spannable.setSpan(HyperLinkSpan(hyperLinkData, accentColor, 0), startIndex, endIndex, 33)
            }
        }
        span = spannable
    } catch (e: Exception) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: IllegalStateException) {
            // Reporting is unavailable; the plain text is shown
        }
    }
    this.setText(span)
    // The movement method is set only for a non-empty linkUrl and is not cleared otherwise.
    if (hyperLinkData.linkUrl.length > 0) {
        this.setMovementMethod(LinkMovementMethod.getInstance())
    }
}

/**
 * Follows the same flow as the resource-based accent adapter, but takes ready strings instead of
 * resource ids and passes 1 instead of 0 as HyperLinkSpan's last argument.
 */
@androidx.databinding.BindingAdapter("accentHyperlinkString")
public fun TextView.setAccentHyperLinkStringText(hyperLinkData: HyperLinkItemInString?) {
    if (hyperLinkData == null) {
        return
    }
    val originalContent = hyperLinkData.originContentValue
    val accentWord = hyperLinkData.accentWordValue
    var span: CharSequence = originalContent
    try {
        val spannable = SpannableString(originalContent)
        val startIndex = originalContent.indexOf(accentWord)
        val endIndex = accentWord.length + startIndex
        val accentColor = ContextCompat.getColor(this.getContext(), hyperLinkData.accentColorRes)
        if (startIndex >= 0) {
            spannable.setSpan(ForegroundColorSpan(accentColor), startIndex, endIndex, 33)
            spannable.setSpan(TextAppearanceSpan(this.getContext(), hyperLinkData.accentStyleRes), startIndex, endIndex, 33)
            if (hyperLinkData.isHyperLink) {
                spannable.setSpan(HyperLinkSpan(hyperLinkData, accentColor, 1), startIndex, endIndex, 33)
            }
        }
        span = spannable
    } catch (e: Exception) {
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: IllegalStateException) {
            // Reporting is unavailable; the plain text is shown
        }
    }
    this.setText(span)
    val url = hyperLinkData.linkUrl
    if (url.length > 0) {
        this.setMovementMethod(LinkMovementMethod.getInstance())
    }
}

/**
 * Color precedence is selected, then error, then the default grey, so a state that is both
 * selected and in error shows the selected color.
 */
@androidx.databinding.BindingAdapter("hospitalBasicInfoDetail")
public fun TextView.setComponentText(state: FormState) {
    if (state.isSelected) {
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.primary_variant))
    } else if (state.isError) {
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.error))
    } else {
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.grey_100))
    }
    // The field's label: its title (what the field takes, or its check's message), not a copy of the typed text.
    this.setText(state.title)
}

/**
 * A null date shows the tickets_empty string; otherwise the given pattern formats the Seoul-zone
 * time.
 */
@androidx.databinding.BindingAdapter(requireAll = false, value = ["dateTextOrDefault", "datePattern"])
public fun TextView.setDateTextOrDefault(date: OffsetDateTime?, pattern: String) {
    var text: String
    if (date != null) {
        val pattern2 = DateTimes.formatter(pattern)
        text = DateTimes.toSeoulZone(date).format(pattern2)
    } else {
        text = this.getContext().getString(R.string.tickets_empty).toString()
    }
    this.setText(text)
}

/**
 * A null status leaves the text unchanged.
 */
@androidx.databinding.BindingAdapter(requireAll = false, value = ["approveStatusText", "reviewRejectReasonType", "detailReason"])
public fun TextView.setApproveStatusText(status: ApproveStatusType?, rejectReason: RejectReasonType?, detailReason: String?) {
    if (status == null) {
        return
    }
    when (status) {
        // For PAUSED and HIDDEN, the status string is a format whose single argument is the reason
        // text. ETC uses detailReason, and any other reason uses its own description resource. The
        // text is cleared when the reason is null, when ETC has no detail, or when the reason has
        // no description resource.
        ApproveStatusType.PAUSED, ApproveStatusType.HIDDEN -> {
            var text: String?
            // Position of the reject reason in the when-mapping; 1 keeps the given detail reason
            val resId = if (rejectReason == null) -1 else if (rejectReason == RejectReasonType.ETC) 1 else 0 // ETC carries its own detail text
            if (resId != 1) {
                val id = rejectReason?.descriptionResId
                text = if (id != null) this.getResources().getString(id) else null
            } else {
                text = detailReason
            }
            if (text != null) {
                this.setText(this.getResources().getString(status.descriptionResId ?: 0, text))
            } else {
                this.setText(text)
            }
        }
        else -> {
            // Other statuses show their description without arguments, and the text stays
            // unchanged when a status has none.
            val id2 = status.descriptionResId
            if (id2 != null) {
                this.setText(this.getResources().getString(id2))
            }
        }
    }
}

/**
 * Nothing is shown, and nothing is dismissed, unless showBalloon is true. The tip is 200 wide, has
 * padding and corner radius 12, and dismisses itself after 5000 ms.
 */
@androidx.databinding.BindingAdapter(requireAll = true, value = ["showBalloon", "tipRes", "onTipDismiss"])
public fun TextView.showBalloon(showBalloon: Boolean?, tipRes: String?, onTipDismiss: Function1<Balloon, Unit>?) {
    if (showBalloon == true) {
        val context = this.context
        val balloon = Balloon.Builder(context)
        balloon.setWidth(200)
        val textRes = tipRes ?: ""
        balloon.setText(textRes)
        balloon.setTextGravity(16)
        balloon.setTextSize(12f)
        balloon.setTextTypeface(1)
        balloon.setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        balloon.setPaddingLeft(12)
        balloon.setPaddingTop(12)
        balloon.setPaddingRight(12)
        balloon.setPaddingBottom(12)
        balloon.setAutoDismissDuration(5000L)
        balloon.setCornerRadius(12f)
        balloon.setFocusable(false)
        balloon.setLifecycleOwner(balloon.lifecycleOwner)
        // The argument-less builder calls of the shrunk code (u, e, c, h, i) name no setting
        // that can be told apart; the balloon keeps the library defaults for them.
        val build = balloon.build()
        // The balloon appears below the view, shifted horizontally by half the view's width minus
        // 20. onTipDismiss receives the built balloon right after it is shown, not when it closes.
        build.showAlignBottom(this, this.getWidth() / 2 - 20, 0)
        if (onTipDismiss != null) {
            onTipDismiss.invoke(build)
        }
    }
}

/**
 * Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; it is ORed in, and this adapter never clears it.
 */
@androidx.databinding.BindingAdapter("textStrikeThrough")
public fun TextView.setStrikeThrough() {
    this.setPaintFlags(this.getPaintFlags() or 16)
}

/**
 * Works like the HTML variant, but sets the formatted string as plain text. A null formatter or a
 * zero id leaves the text unchanged.
 */
@androidx.databinding.BindingAdapter("formattedResourceText")
public fun TextView.setFormattedResourceText(formatter: FormatResources?) {
    val id = formatter?.stringResourceId
    if (id == null || id != 0) {
        val id2 = formatter?.stringResourceId
        if (id2 != null) {
            val text = this.getResources().getString(id2, formatter?.formattedString)
            this.setText(text)
        }
    }
}

@androidx.databinding.BindingAdapter("formattedResourceText")
public fun TextView.setResourceText(text: Int?) {
    // A null value throws at the !!, and 0 leaves the current text in place.
    if (text!! == 0) {
        return
    }
    this.setText(this.getResources().getString(text))
}

@androidx.databinding.BindingAdapter("textAppearance")
public fun TextView.setTextAppearanceRes(@androidx.annotation.StyleRes value: Int) {
    this.setTextAppearance(value)
}

/**
 * USED tickets show their use time, or the tickets_empty string when there is none. Every other
 * status shows the expiry time inserted into remain_date_n_after_expire through String.format.
 */
@androidx.databinding.BindingAdapter("ticketDoughnutNote")
public fun TextView.setTicketStatusText(ticket: TicketContent) {
    var valueOf: String?
    if (ticket.status == TicketStatusEnums.USED) {
        if (ticket.usedAt == null) {
            valueOf = this.getContext().getString(R.string.tickets_empty).toString()
        } else {
            val usedAt = ticket.usedAt
            valueOf = if (usedAt != null) DateTimes.formatDateTime(this.getContext().getString(R.string.format_date_time), usedAt) else null
            if (valueOf == null) {
                valueOf = ""
            }
        }
    } else {
        var string = this.getContext().getString(R.string.remain_date_n_after_expire)
        valueOf = String.format(string, DateTimes.formatDateTime(this.getContext().getString(R.string.format_date_time), ticket.expireAt))
    }
    this.setText(valueOf)
}

@androidx.databinding.BindingAdapter("underline")
public fun TextView.setUnderline(isUnderline: Boolean) {
    // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; other paint flags, such as strike-through, are kept
    // whether it is set or cleared.
    this.setPaintFlags(if (isUnderline) this.getPaintFlags() or 8 else (this.getPaintFlags() and 8.inv()))
}

/**
 * Matching ignores case by lowercasing both strings with Locale.ROOT, and matches never overlap
 * because each search resumes after the end of the previous match. For example, Banana with an
 * gives matches at 1 and 3, each colored secondary and made bold (StyleSpan 1 is Typeface.BOLD). A
 * null highlight leaves the text unchanged, and an empty one shows the plain text.
 */
@androidx.databinding.BindingAdapter(requireAll = true, value = ["fullText", "highlightText"])
public fun TextView.setHighlightedText(fullText: String, highlightText: String?) {
    if (highlightText == null) {
        return
    }
    val spannable = SpannableString(fullText)
    val itr = spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java).iterator()
    while (itr.hasNext()) {
        spannable.removeSpan(itr.next())
    }
    val lowerCase = fullText.lowercase(Locale.ROOT)
    var index = lowerCase.indexOf(highlightText.lowercase(Locale.ROOT))
    while (index != -1 && highlightText.isNotEmpty()) {
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.secondary)), index, index + highlightText.length, 33)
        spannable.setSpan(StyleSpan(1), index, index + highlightText.length, 33)
        index = fullText.lowercase(Locale.ROOT).indexOf(highlightText.lowercase(Locale.ROOT), index + highlightText.length, false)
    }
    this.setText(spannable)
}

/**
 * Every ordinary space becomes U+00A0, a no-break space, so a line never wraps at those spaces.
 * This adapter takes String values, while Int values bound to android:text go to the
 * PriceFormatter adapter.
 */
@androidx.databinding.BindingAdapter("android:text")
public fun TextView.setNonBreakingSpaceText(text: String) {
    this.setText(text.replace(" ", "\u00A0"))
}
