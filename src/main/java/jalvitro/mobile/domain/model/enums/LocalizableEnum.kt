package jalvitro.mobile.domain.model.enums

import android.content.Context

import resolver.ColorResolver2

fun LocalizableEnum.resourceIdToString(context: Context): String {
    // Any exception during lookup, such as a missing resource id, returns the literal NOT FOUND.
    return try {
        ColorResolver2.wrapContext(context).getString(stringResId)
    } catch (e: Exception) {
        "NOT FOUND"
    }
}

fun LocalizableEnum.resourceIdToString(context: Context, vararg formatArgs: Any): String {
    return try {
        ColorResolver2.wrapContext(context).getString(stringResId, *formatArgs)
    } catch (e: Exception) {
        "NOT FOUND"
    }
}
