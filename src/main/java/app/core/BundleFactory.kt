package app.core

import android.os.Bundle
import androidx.core.os.bundleOf as coreBundleOf

/** Builds argument bundles from key/value pairs (all entry points are the same builder). */
object BundleFactory {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

    @JvmStatic
    fun bundle(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

    /** A bundle with no entries. */
    @JvmStatic
    fun empty(): Bundle = Bundle()
}
