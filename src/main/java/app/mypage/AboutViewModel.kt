/*
 * Holds the state of the about screen: a title bar, a list with a language row and a version row,
 * and a flag that says whether a newer app version exists. On construction it launches
 * CheckLatestVersionAction in viewModelScope, which fills versionLiveData from the initialization
 * use case. It then builds the rows and refreshes the list. The version row holds versionLiveData
 * itself, so it picks up the result when the check finishes later. showPreferredLanguage rebuilds
 * the language row in place after the stored language changes.
 */
package app.mypage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.dialog.EventBus
import app.navigation.DialogHelper
import app.imagepicker.ThrottledLiveData
import app.image.InitializerFactory
import app.list.ItemListController
import app.remoteconfig.UserSession
import app.usecase.InitializationUseCase
import app.ui.AppViewModel
import app.bottomsheet.ClickActionLambda
import app.my.card.AboutItemCell
import app.my.card.AboutItemType
import app.scope.AppScope
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch

class AboutViewModel constructor(
    appContext: Context,
    val preferences: UserSession,
    internal val initializationUseCase: InitializationUseCase,
    internal val updateLanguageUseCase: AppScope,
    val resourceManager: LocalizedStringResolver,
) : AppViewModel() {
    /**
     * The title is resolved once, at construction, so a later language change does not update it
     * here.
     */
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.my_about_title))
    }

    /**
     * Starts false. CheckLatestVersionAction sets it to true when the installed version is older
     * than the latest release, and the version row observes it directly.
     */
    val versionLiveData = MutableLiveData(
        false
    )

    val itemList = ItemListController()

    val statusLiveData: ThrottledLiveData<Any?> = ThrottledLiveData()

    /** The rows of the settings list, as MySettingFragment binds them. */
    val settingItems get() = itemList

    /**
     * This is the same object as statusLiveData, not a copy, exposed under a second name.
     */
    val statusLiveDataView: ThrottledLiveData<Any?> = statusLiveData

    /**
     * Navigation the settings screen performs (MySettingFragment hands each to the event bus).
     * No row of this screen posts one yet: no evidence beyond MySettingFragment.
     */
    val moveAction = kotlinx.coroutines.flow.MutableSharedFlow<app.dialog.MoveAction>()

    init {
        // The version check runs asynchronously, so the rows below are built before it finishes
        // and versionLiveData delivers the result afterwards.
        viewModelScope.launch {
            CheckLatestVersionAction(this@AboutViewModel).invoke()
        }

        val updateLanguage = ClickActionLambda(18, itemList, this)

        // updateLanguage runs only when the session reports a logged-in user.
        preferences.takeIf(UserSession::isLoggedIn)?.run {
            updateLanguage()
        }

        // The currently stored language is resolved to display text, which becomes the info of the
        // language row.
        val title = resourceManager.getString(
            id = preferences.getLanguageEnv().stringRes
        )

        itemList.items.run {

            add(
                AboutItemCell(
                    title = resourceManager.getString(R.string.my_about_based_on_country),
                    type = AboutItemType.SUBTITLE,
                    info = title,
                    onClickListener = AboutClickHandler(this@AboutViewModel, 0)
                )
            )

            // The version text is formatted into the resource string when the row is built. The
            // row's click listener and its item decoration are separate objects.
            add(
                AboutItemCell(
                    title = String.format(
                        resourceManager.getString(R.string.my_about_app_version_fix),
                        "3.9.6 (3963)"
                    ),
                    type = AboutItemType.VERSION,
                    versionInfo = versionLiveData,
                    onClickListener = InitializerFactory(13),
                    itemDecoration = AboutClickHandler(this@AboutViewModel, 1))
            )
        }

        // Called once, after both rows have been added.
        itemList.refresh()
    }

    /** The language row again, with the preferred language as it is now (after a change, PreferredLanguageSaver). */
    fun showPreferredLanguage() {
        // indexOfFirst returns -1 when there is no SUBTITLE row. getOrNull(-1) then yields null,
        // so the method returns and the list is unchanged.
        val index = itemList.items.indexOfFirst { it is AboutItemCell && it.type == AboutItemType.SUBTITLE }
        val row = itemList.items.getOrNull(index) as? AboutItemCell ?: return
        // A new cell replaces the old one. It keeps the title, type and click listener and takes
        // the newly resolved language text.
        itemList.items[index] = AboutItemCell(row.title, row.type, resourceManager.getString(id = preferences.getLanguageEnv().stringRes),
            onClickListener = row.onClickListener)
        // This is needed because the items list was edited in place.
        itemList.notifyChanged()
    }

    companion object {
        @JvmStatic
        fun showError(
            errorMessageRes: Int
        ) {
            // Shows a dialog for the given message resource through DialogHelper and EventBus. It
            // uses no instance state.
            DialogHelper.show(errorMessageRes, null, EventBus)
        }
    }
}
