/*
 * Once the fragment is created, this adds a ViewHolderReleaser to each new view lifecycle the
 * fragment emits, so every view's binding is cleared when that view is destroyed.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.ViewBindingDelegate

class ViewLifecycleBinder(private val holder: ViewBindingDelegate) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        holder.fragment.viewLifecycleOwnerLiveData.observe(holder.fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(ViewHolderReleaser(holder))
        }
    }
}
