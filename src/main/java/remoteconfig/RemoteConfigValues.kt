package remoteconfig

import app.remoteconfig.RemoteConfigReaderKt
import jalvitro.mobile.domain.model.network.remoteconfig.response.ExperimentUsabilityChange

/** Remote config values read by name (ClickActionDispatcher kind 14); each hands on to the remote config reader. */
object RemoteConfigValues {
    /** The "experiment_usability_change" config; null when unset or unparseable. */
    @JvmStatic
    fun experimentUsabilityChange(): ExperimentUsabilityChange? = RemoteConfigReaderKt().getExperimentUsabilityChange()
}
