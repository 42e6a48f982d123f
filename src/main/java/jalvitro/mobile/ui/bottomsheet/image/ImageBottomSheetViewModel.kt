/*
 * Exposes the image sheet's title and drawable resource as StateFlows read from saved state. When
 * a key is absent, they fall back to an empty title and R.drawable.ic_default_image.
 */
package jalvitro.mobile.ui.bottomsheet.image

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class ImageBottomSheetViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    val imageState = MutableSharedFlow<Bitmap?>().asSharedFlow()
    val title =
        savedStateHandle.getStateFlow(
            "bottom_sheet_title",
            ""
        )

    /**
     * If the key is missing, getStateFlow also stores the default in the handle, so later reads
     * return the same value.
     */
    val resourceId =
        savedStateHandle.getStateFlow(
            "bottom_sheet_resource",
            R.drawable.ic_default_image
        )
}
