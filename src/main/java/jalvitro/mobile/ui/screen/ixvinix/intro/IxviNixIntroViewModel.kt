package jalvitro.mobile.ui.screen.ixvinix.intro

import dagger.hilt.android.lifecycle.HiltViewModel

import flow.StateFlowFactory

import jalvitro.mobile.domain.model.resources.FormatResources
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel

import javax.inject.Inject

import navigation.BackEventCallback

import resource.ResourceManager

@HiltViewModel
class IxviNixIntroViewModel @Inject constructor(
    resourceManager: ResourceManager
) : BaseViewModel() {
    val titleBar =
        TitleBarModel().apply {
            setTitle(resourceManager.getString(2132018793))
            setBack(true)
            setOnBackEvent(BackEventCallback(17, this@IxviNixIntroViewModel))
        }

    /**
     * The number is passed as an already formatted string, so its grouping separator is fixed here
     * rather than chosen by locale.
     */
    val descriptionState =
        StateFlowFactory.mutableStateFlow(
            FormatResources(
                2132018808,
                "10,000"
            )
        )
}
