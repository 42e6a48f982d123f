/*
 * Handles MySettingFragment events, with kind picking the branch. Kind 0 closes the dialog host
 * resolved from the fragment, and every other kind treats the value as a BaseMarker. A
 * LanguageBottomsheetArgs marker opens a language list sheet with the current language checked and
 * LanguageSelectListener attached. SettingNavigate shows the loading overlay, and null does
 * nothing.
 */
package app.mypage

import android.view.View
import app.core.BundleFactory
import app.core.LoadingOverlayHelper
import dialoghost.DialogHostResolver
import app.listsheet.ListBottomSheetFragment
import app.pool2.PoolRegistry
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.my.MySettingFragment
import java.util.Objects

class SettingClickHandler(
    private val fragment: MySettingFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val view = p0 as View
                DialogHostResolver.resolve(fragment).close()
            }
            else -> {
                val marker = p0 as BaseMarker?
                // debug log of the received event
                Objects.toString(marker)
                PoolRegistry.pool.debug()
                when (marker) {
                    is LanguageBottomsheetArgs -> {
                        val language = marker.currentLanguage
                        // If no entry matches, languageEnv stays null, so no row is checked and
                        // every tap counts as a change.
                        val languageEnv = Constants.LanguageEnv.entries.find { it.language == language }
                        val paramManager = fragment.parentFragmentManager
                        val list = Constants.LanguageEnv.makeAllLanguage()
                        // Ids are list positions. With three languages where the current one is
                        // second, the ids are 0, 1 and 2, and only id 1 is checked.
                        val arrayList = list.mapIndexed { id, item ->
                            ListBottomSheetItem(
                                id = id.toLong(),
                                title = item.stringRes,
                                isCheck = languageEnv != null && item.stringRes == languageEnv.stringRes
                            )
                        }

                        val listener = LanguageSelectListener(languageEnv, fragment)
                        // The tag check stops a second sheet from opening while one tagged
                        // ChangeLanguage already exists. The local fragment below shadows the
                        // field.
                        if (paramManager.findFragmentByTag("ChangeLanguage") == null) {
                            val fragment = ListBottomSheetFragment()
                            fragment.setArguments(BundleFactory.create(Pair("bottom_sheet_list", arrayList)))
                            fragment.listener = listener
                            fragment.show(paramManager, "ChangeLanguage")
                        }
                    }
                    is SettingNavigate -> {
                        LoadingOverlayHelper.from(fragment).show()
                    }
                    null -> {
                    }
                }
            }
        }
    }
}
