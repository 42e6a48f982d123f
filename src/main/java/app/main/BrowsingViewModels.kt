package app.main

import app.common.LocalizedStringResolver
import app.remoteconfig.ApplicationStateManager
import app.ui.AppViewModel
import app.usecase.CountScrapsUseCase
import app.usecase.RecommendEventUseCase
import app.usecase.ScrapToggler
import app.status.InterestViewModel
import app.usecase.InterestingUseCase
import app.usecase.MyInterestingRequest
import app.usecase.MyInterestingUseCase
import app.viewmodel.EventScrapViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration

/*
 * The view models of the browsing screens (home, explore, search, hospital map, interests), written
 * out as the view-model component's other providers are; the component maps each key to its provider.
 */

/** The browsing screens' view models, each with the provider that builds it. */
internal fun ViewModelComponentImpl.browsingViewModels(): List<Pair<Class<*>, () -> AppViewModel>> {
    val context = app.holder.context
    val appState = app.applicationStateManager.get() as ApplicationStateManager
    val resources = app.resourceManager.get() as LocalizedStringResolver
    val webviewUrls = app.webviewUrlConfiguration.get() as WebviewUrlConfiguration
    return listOf(
        // The home's "much order" list (HomeMuchOrderAllFragment).
        EventScrapViewModel::class.java to {
            EventScrapViewModel(
                context,
                webviewUrls,
                savedStateHandle,
                RecommendEventUseCase(app.homeRepository.get(), appState),
                ScrapToggler(app.scrapRepository.get(), 0),
                CountScrapsUseCase(app.scrapRepository.get()),
                resources
            )
        },
        // The interest screens (InterestHomeFragment, InterestMyFragment).
        InterestViewModel::class.java to {
            val my = app.myRepository.get()
            InterestViewModel(InterestingUseCase(my), MyInterestingUseCase(my), MyInterestingRequest(my), resources)
        },
        // The search results' region filter sheet (regionfilter.RegionFilterFragment).
        regionfilter.RegionFilterViewModel::class.java to {
            regionfilter.RegionFilterViewModel(context, MyInterestingUseCase(app.myRepository.get()), resources, savedStateHandle)
        },
    )
}

/** The keys of [browsingViewModels], which the activity component hands out. */
internal val BROWSING_VIEW_MODEL_KEYS: List<Class<*>> = listOf(
    EventScrapViewModel::class.java,
    InterestViewModel::class.java,
    regionfilter.RegionFilterViewModel::class.java,
)
