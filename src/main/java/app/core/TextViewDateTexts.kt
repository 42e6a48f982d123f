@file:JvmName("TextViewExtensionsKt")
@file:JvmMultifileClass
package app.core

import android.widget.TextView
import java.time.OffsetDateTime

/**
 * [setDateTextOrDefault] for a date already parsed (AnalysisCardBinding passes the report time as
 * an OffsetDateTime): the same text as the String form, the default when there is no date.
 */
fun setDateTextOrDefault(view: TextView, date: OffsetDateTime?, defaultText: String?) =
    setDateTextOrDefault(view, date?.toString(), defaultText)
