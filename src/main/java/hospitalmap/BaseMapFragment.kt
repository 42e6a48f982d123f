package hospitalmap

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import hospitalmap2.BaseHospitalMapFragment

/**
 * Base of the hospital map screen ([B] is its layout's binding class): the Hilt base of the map
 * plus [fullScreen], which hides the shared toolbar so the map fills the screen.
 */
abstract class BaseMapFragment<B : ViewDataBinding> : BaseHospitalMapFragment() {

    /** When true the shared toolbar is hidden on every view creation. */
    var fullScreen: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fullScreen) toolbar.setVisible(false)
    }
}
