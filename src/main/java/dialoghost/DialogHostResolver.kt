package dialoghost

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch

object DialogHostResolver {

    /** The host that shows [fragment]: closes it, dismisses it or moves up in its navigation graph. */
    @JvmStatic
    fun resolve(fragment: Fragment): Host = Host(fragment)

    /** The NavController of the nav host that holds [fragment] (ProviderLoginCollector navigates with it). */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    class Host(val fragment: Fragment) {
        /** The NavController of the nav host that holds [fragment]. */
        val navController: NavController get() = NavHostFragment.findNavController(fragment)

        /** Pops [fragment]'s destination off the back stack; false when nothing was popped. */
        fun close(): Boolean = navController.popBackStack()

        /** A dialog fragment is dismissed; any other fragment is closed like [close]. */
        fun dismiss() {
            if (fragment is DialogFragment) fragment.dismiss() else close()
        }

        fun navigateUp(): Boolean = navController.navigateUp()
    }

    /**
     * Launches [block] in [scope] so that it runs only while [owner] is at least STARTED: it is
     * cancelled when the owner stops and started again on each return to STARTED.
     */
    fun launchWithLifecycle(
        owner: LifecycleOwner,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
