@file:JvmName("TextViewExtensionsKt")
@file:JvmMultifileClass
package app.core

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.util.DateTimes
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import java.text.NumberFormat
import java.time.OffsetDateTime
import java.util.Locale

/*
 * The text binding adapters. Each takes the view first, so data binding classes call them as
 * TextViewExtensionsKt.name(view, value) from Java and name(view, value) from Kotlin.
 */

/** Parses the string as HTML (legacy mode: block elements are separated by blank lines). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** A null value clears the text. */
fun setText(view: TextView, text: CharSequence?) {
    // Setting equal text again would restart the cursor and re-layout, so it is skipped.
    if (view.text?.toString() != text?.toString()) {
        view.text = text
    }
}

fun setTextValue(view: TextView, text: CharSequence?) = setText(view, text)

fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

/** A null value shows an empty string. */
fun setTextOrEmpty(view: TextView, text: CharSequence?) = setText(view, text ?: "")

/**
 * Attaches watcher as the view's text watcher, replacing the one attached by the previous call
 * (kept in a view tag); a null watcher only removes the old one. afterTextChanged, when given, is
 * called with the new text after every change.
 */
fun setTextWatcher(view: TextView, watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) {
    (view.getTag(R.id.text_watcher_tag) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
    val combined = if (watcher != null || afterTextChanged != null) {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                watcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                watcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                watcher?.afterTextChanged(s)
                afterTextChanged?.invoke(s?.toString() ?: "")
            }
        }
    } else null
    combined?.let { view.addTextChangedListener(it) }
    view.setTag(R.id.text_watcher_tag, combined)
}

fun setTextChangedListener(view: TextView, watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(view, watcher, afterTextChanged)

fun setTextChangeListener(view: TextView, watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(view, watcher, afterTextChanged)

fun setOnTextChanged(view: TextView, watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(view, watcher, afterTextChanged)

fun setInputListener(view: TextView, watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(view, watcher, afterTextChanged)

/** Same as setTextWatcher with the arguments the other way round: the callback first. */
fun bindTextChanges(view: TextView, watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextWatcher(view, watcher, afterTextChanged)

/** Puts the drawable at the start of the text; null removes it. */
fun setStartDrawable(view: TextView, drawable: Drawable?) {
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun setDrawable(view: TextView, drawable: Drawable?) = setStartDrawable(view, drawable)

/**
 * Spaces become non-breaking spaces, so the text wraps only where it has other break chances and
 * words are not split over lines.
 */
fun setNonBreakingSpaceText(view: TextView, text: String?) {
    view.text = text?.replace(' ', '\u00A0')
}

/**
 * Shows the count with thousands separators. With inParentheses true it is shown as "(1,234)". A
 * null count shows 0.
 */
fun setCountText(view: TextView, count: Int?, inParentheses: Boolean?) {
    val number = NumberFormat.getNumberInstance(Locale.KOREA).format(count ?: 0)
    view.text = if (inParentheses == true) "($number)" else number
}

/** Shows the price with thousands separators followed by 원, e.g. "12,000원". */
fun setPriceText(view: TextView, price: Int?) {
    view.text = NumberFormat.getNumberInstance(Locale.KOREA).format(price ?: 0) + "원"
}

fun setTextFromResource(view: TextView, price: Int?) = setPriceText(view, price)

fun setUnderline(view: TextView, underline: Boolean?) {
    view.paintFlags = if (underline == true) {
        view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun setStrikeThrough(view: TextView, strike: Boolean?) {
    view.paintFlags = if (strike == false) {
        view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    } else {
        view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}

private const val DATE_PATTERN = "yyyy.MM.dd"

/**
 * An ISO offset date-time string is shown as yyyy.MM.dd in Seoul time. Text that does not parse is
 * shown as it is; null or empty clears the view.
 */
fun setDateText(view: TextView, date: String?) {
    view.text = if (date.isNullOrEmpty()) "" else formatDateOrNull(date) ?: date
}

/** Like setDateText, but a null, empty or unparsable date shows defaultText. */
fun setDateTextOrDefault(view: TextView, date: String?, defaultText: String?) {
    view.text = date?.takeIf { it.isNotEmpty() }?.let { formatDateOrNull(it) } ?: defaultText
}

fun setFormattedDate(view: TextView, date: OffsetDateTime?) {
    view.text = date?.let { DateTimes.toSeoulZone(it).format(DateTimes.formatter(DATE_PATTERN)) } ?: ""
}

private fun formatDateOrNull(date: String): String? = try {
    DateTimes.toSeoulZone(DateTimes.parseOffsetDateTime(date)).format(DateTimes.formatter(DATE_PATTERN))
} catch (e: Exception) {
    null
}

/** A null or 0 colour resource leaves the text colour as it is. */
fun setTextColorOrDefault(view: TextView, colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}

/** A null or 0 style leaves the text appearance as it is. */
fun setTextAppearanceRes(view: TextView, styleRes: Int?) {
    if (styleRes != null && styleRes != 0) {
        view.setTextAppearance(styleRes)
    }
}

fun setTextStyle(view: TextView, styleRes: Int?) = setTextAppearanceRes(view, styleRes)

/**
 * With a string resource the resource is formatted with formattedString as its argument;
 * without one formattedString is shown as it is. Null clears the text.
 */
fun setFormattedResourceText(view: TextView, resources: FormatResources?) {
    view.text = resources?.let { formatResources(view, it) } ?: ""
}

fun setFormattedText(view: TextView, resources: FormatResources?) = setFormattedResourceText(view, resources)

fun setFormatText(view: TextView, resources: FormatResources?) = setFormattedResourceText(view, resources)

/** Like setFormattedResourceText, with the result parsed as HTML. */
fun setHtmlFormattedResourceText(view: TextView, resources: FormatResources?) {
    view.text = resources?.let { formatResources(view, it).fromHtml() } ?: ""
}

private fun formatResources(view: TextView, resources: FormatResources): String =
    // 0 is Android's "no resource" id (Resources.ID_NULL), as null.
    resources.stringResourceId?.takeIf { it != 0 }?.let { view.resources.getString(it, resources.formattedString) }
        ?: resources.formattedString

/** Shows "hospital · landmark"; a null or empty landmark shows the hospital name alone. */
fun setHospitalLandmarkText(view: TextView, hospitalName: String?, landmark: String?) {
    view.text = listOfNotNull(hospitalName?.takeIf { it.isNotEmpty() }, landmark?.takeIf { it.isNotEmpty() })
        .joinToString(" · ")
}

fun setHospitalPlaceText(view: TextView, hospitalName: String?) = setNonBreakingSpaceText(view, hospitalName)

/**
 * Every occurrence of highlight in text (ignoring case) is shown bold in the main colour. A null
 * or empty highlight shows the plain text.
 */
fun setHighlightedText(view: TextView, text: String?, highlight: String?) {
    val source = text ?: ""
    if (highlight.isNullOrEmpty()) {
        view.text = source
        return
    }
    val spannable = SpannableString(source)
    val color = ContextCompat.getColor(view.context, R.color.main)
    var start = source.indexOf(highlight, ignoreCase = true)
    while (start >= 0) {
        val end = start + highlight.length
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = source.indexOf(highlight, end, ignoreCase = true)
    }
    view.text = spannable
}

/**
 * Shows html (parsed as HTML) with its links clickable; they open through the view's
 * LinkMovementMethod. source is the component the text came from (may be null) and does not
 * change how the text is shown.
 */
fun setHtmlTextWithLinks(view: TextView, html: String?, source: Any?) {
    view.text = html?.fromHtml() ?: ""
    view.movementMethod = android.text.method.LinkMovementMethod.getInstance()
}
