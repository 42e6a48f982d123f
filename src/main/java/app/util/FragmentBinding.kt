package app.util

import androidx.fragment.app.Fragment
import app.binding.ViewBindingDelegate

/** A binding property that is released when the fragment's view is destroyed. */
fun Fragment.binding2(): ViewBindingDelegate = ViewBindingDelegate(this)
