package app.ui.developer

import app.toggle.ToggleModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the developer "etc buttons" panel screen (fragment_developer_ds_etc_button): the binding
 * reads these four flows as fields and its click action flips [toggle].
 * No evidence beyond ScrapDetailBinding and DeveloperDSEtcButtonFragment for the starting values.
 */
class PanelViewModel : BaseViewModel(), ToggleModel {
    @JvmField
    val loading = MutableStateFlow(false)

    @JvmField
    val visible = MutableStateFlow(true)

    @JvmField
    val clickable = MutableStateFlow(true)

    @JvmField
    val enabled = MutableStateFlow(true)

    /** The panel's click action flips the enabled state (no evidence beyond ScrapDetailBinding). */
    override val toggle: MutableStateFlow<Boolean> get() = enabled
}
