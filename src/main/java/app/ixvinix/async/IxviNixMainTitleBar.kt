@file:JvmName("IxviNixMainTitleBar")

package app.ixvinix.async

import jalvitro.mobile.model.component.TitleBarModel
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val titleBarModels = WeakHashMap<IxviNixMainViewModel, TitleBarModel>()

/**
 * The title bar model of the skin log main screen, which FragmentSkinLogMainBinding binds to its
 * appbar_title_bar include: one per view model, with a back button that leaves the screen.
 * No evidence beyond FragmentSkinLogMainBinding for its contents.
 */
val IxviNixMainViewModel.titleBarModel: TitleBarModel
    get() = synchronized(titleBarModels) {
        titleBarModels.getOrPut(this) {
            val owner = WeakReference(this)
            TitleBarModel().apply {
                setBack(true)
                setOnBackEvent { owner.get()?.navigateBack() }
            }
        }
    }
