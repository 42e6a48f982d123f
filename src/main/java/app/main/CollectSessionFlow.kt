/*
 * Collects remote config updates only while the activity is at least STARTED. Each update goes to
 * an ActivityEventCollector of kind 3, which activates the config when the server status key
 * changed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.common2.CommonUtils
import com.google.firebase.remoteconfig.ktx.configUpdates
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.collectSessionFlow(
    activity: MainActivity
) = CommonUtils.getFirebaseApp().configUpdates.flowWithLifecycle(
    activity.lifecycle,
    Lifecycle.State.STARTED
).collect(ActivityEventCollector(activity, 3))
