/*
 * Holds state for the info bottom sheet. The item to show comes from the saved state handle under
 * the bottom_sheet_item key, so it survives recreation. A point model is collected from its use
 * case for as long as the view model lives. The remaining fields are lazies, each created on first
 * access.
 */
package app.bottomsheet

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.devtools.ActionRunner
import usecase.GetPointModelUseCase
import app.common.LocalizedStringResolver
import app.image.InitializerFactory
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class InfoBottomSheetViewModel @Inject constructor(
    private val resourceManager: LocalizedStringResolver,
    savedStateHandle: SavedStateHandle,
    getPointModelUseCase: GetPointModelUseCase
) : AppViewModel() {

    val bottomSheetItem: MutableLiveData<Any?> =
        savedStateHandle.getLiveData("bottom_sheet_item")

    /**
     * Eagerly starts collecting at once and holds null until the use case's first emission.
     * Collection stops when viewModelScope is cancelled.
     */
    val pointModel: StateFlow<*> =
        getPointModelUseCase().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    @JvmField val firstLazy = lazy(InitializerFactory(1)::create)
    private val secondLazy = lazy(InitializerFactory(2)::create)
    @JvmField val thirdLazy = lazy(InitializerFactory(3)::create)
    @JvmField val fourthLazy = lazy(InitializerFactory(4)::create)
    @JvmField val fifthLazy = lazy(ActionRunner(this, 1)::create)
}
