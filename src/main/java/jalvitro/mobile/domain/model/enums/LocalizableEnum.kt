/*
 * Lets enum constants name a string resource. The extension functions turn that resource into text
 * through ColorResolver2.getContextForLanguage, and return NOT FOUND whenever the lookup throws.
 */
package jalvitro.mobile.domain.model.enums

import android.content.Context

import androidx.core.content.ContextCompat as ColorResolver2

/**
 * An enum constant with a label string resource and an optional description resource.
 */
interface LocalizableEnum {
    val stringResId: Int

    /**
     * Defaults to null, so implementers only need to supply stringResId.
     */
    val descriptionResId: Int?
        get() = null
}

fun LocalizableEnum.resourceIdToString(context: Context): String {
    return try {
        ColorResolver2.getContextForLanguage(context).getString(stringResId)
    } catch (e: Exception) {
        "NOT FOUND"
    }
}

/**
 * Works like the overload above but fills placeholders from formatArgs. For example,
 * PatternType.UNKNOWN gives -1, getString throws, and the caller gets NOT FOUND.
 */
fun LocalizableEnum.resourceIdToString(context: Context, vararg formatArgs: Any?): String {
    return try {
        ColorResolver2.getContextForLanguage(context).getString(stringResId, *formatArgs)
    } catch (e: Exception) {
        "NOT FOUND"
    }
}
