package app.ui.developer

import app.toggle.ToggleModel
import app.ui.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the developer "etc buttons" panel screen (fragment_developer_ds_etc_button): the binding
 * reads these four flows as fields and its click action flips [toggle].
 * No evidence beyond ScrapDetailBinding and DeveloperDSEtcButtonFragment for the starting values.
 * An AppViewModel: the fragment's navigator, which BaseFragment binds as variable 53 (the binding's PanelViewModel).
 */
class PanelViewModel : AppViewModel(), ToggleModel {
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
