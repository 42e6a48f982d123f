package factory

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import picker.FragmentNavigationExecutor

/** Creates the builder of a [FragmentNavigationExecutor]: set the listeners, then build before the fragment starts. */
object NavigationExecutorBuilders {
    fun create(): NavigationExecutorBuilder = NavigationExecutorBuilder()
}

class NavigationExecutorBuilder {
    private var onResult: (Uri) -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun setOnResultListener(listener: (Uri) -> Unit) {
        onResult = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    /** Registers the picker launcher; registerForActivityResult only works while the fragment is created. */
    fun build(fragment: Fragment): FragmentNavigationExecutor {
        val result = onResult
        val cancel = onCancel
        val launcher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) result(uri) else cancel()
        }
        return FragmentNavigationExecutor(launcher)
    }
}
