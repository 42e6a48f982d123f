package app.ui.actions

import androidx.lifecycle.MutableLiveData
import jalvitro.mobile.domain.model.ui.my.MyPageModel

/**
 * The page model live data ([MyPageViewModel.LiveEvent]) typed as the MyPageModel it holds, under the
 * name the page loaders (MyPageBannerLoader, MyPageInviteLoader) read.
 */
@Suppress("UNCHECKED_CAST")
val MyPageViewModel.liveEvent: MutableLiveData<MyPageModel?>
    get() = LiveEvent as MutableLiveData<MyPageModel?>

/** The page fetch under the name MyPageInviteLoader calls: [MyPageModelLoader.load]. */
suspend fun app.usecase.MyPageModelLoader.fetch(): Result<MyPageModel> = load()
