package app.core

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Hands a play-services Task outcome to app code. The callback is a function (kind 12 gets the
 * success result, kind 13 the completed task) or, for kind 24, the MainActivity whose remote config
 * was just activated: it then rechecks the server status.
 */
class TaskListenerAdapter(
    private val callback: Any?,
    private val kind: Int
) : OnSuccessListener<Any?>, OnCompleteListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (callback as (Any?) -> Any?).invoke(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            24 -> {
                val activity = callback as MainActivity
                val health = activity.viewModel.remoteConfigReader.getServerHealth() ?: return
                activity.lifecycleScope.launch { activity.viewModel.checkServerHealth(health) }
            }
            else -> (callback as (Any?) -> Any?).invoke(task)
        }
    }
}
