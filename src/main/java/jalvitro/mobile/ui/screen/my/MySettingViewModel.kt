/*
 * Builds the settings screen's state: a title bar and two rows added to settingItems in init, a
 * language row and then a version row, with settingItems.finish() called only after both are
 * added. The language row shows the current language from preference. The version row's badge and
 * toggle both go through versionExpanded. showToast is static and passes a string resource to
 * FieldHasher.show with NavigationController.DEFAULT.
 */
package jalvitro.mobile.ui.screen.my

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remoteconfig.UserSession as PreferenceStore
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import helper.CalendarSelectionHelper
import holder.BalloonHolder
import kotlinx.coroutines.launch
import language.UpdateLanguageUseCase
import navigation.NavigationController
import resource.ResourceManager
import setting.SettingItem
import setting.SettingItemType
import app.usecase.InitializationUseCase
import util.FieldHasher

class MySettingViewModel(
    appContext: Context,
    val preference: PreferenceStore,
    val initializationUseCase: InitializationUseCase,
    val updateLanguageUseCase: UpdateLanguageUseCase,
    val resourceManager: ResourceManager
) : BaseViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.mai_settings))
    }

    /**
     * The version row reads this as displayBadge and its contentToggle writes it, so the expanded
     * state lives here rather than in the row; it starts false.
     */
    val versionExpanded = MutableLiveData(false)
    val settingItems = BalloonHolder()

    private val _calendarSelectionHelper = CalendarSelectionHelper()
    /**
     * Exposes the private helper under a read-only name; both names refer to the same instance.
     */
    val calendarSelectionHelper: CalendarSelectionHelper = _calendarSelectionHelper

    init {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            settingItems.increaseProgress()
            settingItems.decreaseProgress()
        }

        val launchDialog: () -> Unit = {
        }

        // The dialog is shown right away on the first run
        if (preference.isFirstRun()) launchDialog()

        settingItems.items.add(
            SettingItem(
                titleText = resourceManager.getString(R.string.language),
                settingItemType = SettingItemType.SUBTITLE,
                displayText = resourceManager.getString(preference.getLanguage().stringRes),
                onClick = {
                    launchDialog()
                }
            )
        )

        settingItems.items.add(
            SettingItem(
                titleText = resourceManager.getString(R.string.app_version).format("3.7.6 (3760)"),
                settingItemType = SettingItemType.VERSION,
                displayBadge = versionExpanded,
                contentToggle = {
                    versionExpanded.postValue(it)
                },
                onClick = {
                }
            )
        )

        settingItems.finish()
    }
    companion object {
        fun showToast(@StringRes res: Int) {
            FieldHasher.show(res, null, NavigationController.DEFAULT)
        }
    }

}
