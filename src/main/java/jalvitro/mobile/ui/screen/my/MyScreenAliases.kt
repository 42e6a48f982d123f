package jalvitro.mobile.ui.screen.my

import app.mypage.AboutViewModel
import app.mypage.MyScrapViewModel

/** The settings screen's list: the view model's cell list. */
internal val AboutViewModel.settingItems get() = itemList

/** The scrap screen's title bar. */
internal val MyScrapViewModel.toolbar get() = titleBarModel
