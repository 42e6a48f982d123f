package app.ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.support2.AbstractLogger
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.Preconditions

/**
 * What the written-out Hilt fragment bases (HiltBaseFragment, HiltToolbarFragment) hold, as
 * app.ui.actions.HomeHiltFragmentBase holds it in its own fields: the fragment's context wrapped once,
 * on the first attach, and the fragment component, built lazily.
 */
class HiltFragmentComponents(private val fragment: Fragment) {
    private var componentContext: FragmentContextWrapper? = null
    private var contextFixDisabled = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /** On attach; [activity] is given by the Activity form, where a Hilt fragment must not be retained across activities. */
    fun onAttach(baseContext: Context?, activity: Activity?) {
        if (activity != null) {
            Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            )
        }
        ensureContextWrapped(baseContext)
    }

    /** The fragment's context: the wrapper, or null while the fragment has no context of its own. */
    fun context(baseContext: Context?): Context? {
        if (baseContext == null && !contextFixDisabled) {
            return null
        }
        ensureContextWrapped(baseContext)
        return componentContext
    }

    fun generatedComponent(): Any {
        // Double-checked locking, as in HomeHiltFragmentBase.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(fragment)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /** Builds the wrapper once, on the first attach. */
    private fun ensureContextWrapped(baseContext: Context?) {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, fragment) as FragmentContextWrapper
            contextFixDisabled = AbstractLogger.isFragmentContextFixDisabled(baseContext!!)
        }
    }
}
