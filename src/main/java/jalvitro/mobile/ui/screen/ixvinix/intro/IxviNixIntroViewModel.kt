/*
 * Holds the intro screen's state: a title bar with back navigation and a description built from a
 * string resource.
 */
package jalvitro.mobile.ui.screen.ixvinix.intro

import dagger.hilt.android.lifecycle.HiltViewModel

import flow.StateFlowFactory

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.resources.FormatResources
import jalvitro.mobile.model.component.TitleBarModel
import app.ui.AppViewModel

import javax.inject.Inject


import resource.ResourceManager

@HiltViewModel
class IxviNixIntroViewModel @Inject constructor(
    resourceManager: ResourceManager
) : AppViewModel() {
    val titleBar =
        TitleBarModel().apply {
            setTitle(resourceManager.getString(2132018793))
            setBack(true)
            setOnBackEvent(::navigateBack)
        }

    /**
     * The description resource is paired with the argument "10,000"; since this is a public
     * mutable flow, callers can replace it.
     */
    val descriptionState =
        StateFlowFactory.mutableStateFlow(
            FormatResources(
                R.string.ixvi_nix_intro_description,
                "10,000"
            )
        )
}
