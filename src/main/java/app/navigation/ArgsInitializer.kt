package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

/**
 * Lazy initializer of a view model's navigation arguments (`val safeArgs by lazy(ArgsInitializer(kind,
 * savedStateHandle, owner))`): on first access it reads the arguments the destination was opened with
 * from [savedStateHandle] (navigation puts them there) into a Bundle.
 */
class ArgsInitializer(
    private val kind: Int,
    private val savedStateHandle: SavedStateHandle,
    private val owner: Any,
) : () -> Bundle {

    override fun invoke(): Bundle = when (kind) {
        // kind 5: BrisaVelViewModel's arguments
        else -> bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray())
    }
}
