package contextfix

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

/** Hilt's fragment getContext() fix flag, as the developer design-system fragments read it. */
object GetContextFix {

    /** True when the app disabled Hilt's fragment getContext() fix (FragmentGetContextFix). */
    fun isDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
