/*
 * Reacts to values from several different flows of MainActivity through one collector class, whose
 * kind picks the branch taken in emit. Kind 0 starts a review dialog task in the view model's
 * scope when a non-null summary arrives. Kind 1 shows a fragment. Kind 2 launches a signature
 * fetch. Every other kind treats the value as a remote config update.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.common.AppScope
import app.core.FragmentHelper
import app.ui.actions.CrashReportHandler as CoroutineErrorHandler
import app.common2.CommonUtils
import app.core.TaskListenerAdapter as c_2
import com.google.firebase.remoteconfig.ConfigUpdate
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class ActivityEventCollector(
    val activity: MainActivity,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast accepts null, so a null summary skips the launch. A non-null value of
                // another type throws ClassCastException.
                if (value as MemberServiceSummaryTemplate? != null) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(
                        CoroutineErrorHandler(CoroutineExceptionHandler.Key, 7),
                        block = HandleReviewDialogTask(viewModel, null)
                    )
                }
            }

            1 -> {
                FragmentHelper.show(activity.supportFragmentManager, AppScope(activity, 26))
            }

            2 -> {
                (value as Number).toLong()
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(block = StartSignatureFetchTask(viewModel, null))
            }

            else -> {
                // Kind 3 comes from collectSessionFlow. Any value that is not a ConfigUpdate
                // throws here.
                val configUpdate = value as ConfigUpdate
                // Activates the fetched remote config once the server status key has been updated.
                if (configUpdate.updatedKeys.contains(Constants.RemoteConfigs.getRemoteConfigKey("server_status")!!)) {
                    // The activate task is cast to Task<Any?> so that the listener adapter, built
                    // from the activity with case 24, can be attached to it.
                    @Suppress("UNCHECKED_CAST")
                    (CommonUtils.getFirebaseApp().activate() as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(
                        c_2(
                            activity,
                            24
                        )
                    )
                }
            }
        }
    }
}
