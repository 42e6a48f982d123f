/*
 * Gathers static factory functions, each building one view model or service straight from its
 * parameters with no caching, so each call yields a new instance. @JvmStatic also places each
 * function on the class itself, letting Java or generated code call it without the companion
 * object.
 */
package app.filter2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.icons.DrawableIconCatalog
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.usecase.ConfigsFetcher
import app.usecase.ConfigsOnRequest
import app.usecase.ConfigsRequest
import app.usecase.HospitalDetailsUseCase
import app.usecase.ImagesUseCase
import app.usecase.MyInterestingUseCase
import app.usecase.PreferenceFlowProvider
import app.usecase.ShareComposer
import app.usecase.ShareUseCase
import app.async2.UserPropertyFetcher
import app.ui.developer.ButtonViewModel
import app.ui.developer.PanelViewModel
import app.receipt.upload.WebViewModel
import appcontext.AppContextService
import countryselect.CountryBottomSheetViewModel
import filtertag.FilterTagBottomSheetViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import iconset.IconService
import listing.ListViewModel
import app.service.ServiceProvider
import regionfilter.RegionFilterViewModel
import screen.ScreenViewModel

/**
 * Being abstract, it cannot be instantiated itself; its factories live in the companion.
 */
abstract class HiltProvidesModule : ServiceProvider {

    companion object {

        /**
         * Hands the handle to BottomSheetViewModel, which wires click handlers only to cells
         * already stored under "bottom_sheet_list" at this point.
         */
        @JvmStatic
        fun provideBottomSheetViewModel(
            savedStateHandle: SavedStateHandle,
        ): BottomSheetViewModel {
            return BottomSheetViewModel(savedStateHandle)
        }

        /**
         * Returns a new ButtonViewModel, built with no dependencies.
         */
        @JvmStatic
        fun provideDeveloperDsService(): ButtonViewModel {
            return ButtonViewModel()
        }

        /**
         * Returns a new PanelViewModel, likewise built with no dependencies.
         */
        @JvmStatic
        fun provideDeveloperDsRepository(): PanelViewModel {
            return PanelViewModel()
        }

        /**
         * All fourteen dependencies are passed positionally in the order received, so reordering
         * WebViewModel's constructor means reordering this call to match.
         */
        @JvmStatic
        fun provideWebviewService(
            context: Context,
            hospitalDetailsUseCase: HospitalDetailsUseCase,
            userSession: UserSession,
            appStateManager: ApplicationStateManager,
            imagesUseCase: ImagesUseCase,
            shareComposer: ShareComposer,
            shareUseCase: ShareUseCase,
            configsOnRequest: ConfigsOnRequest,
            configsFetcher: ConfigsFetcher,
            localizedStringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration,
            preferenceFlowProvider: PreferenceFlowProvider,
            userPropertyFetcher: UserPropertyFetcher,
            configsRequest: ConfigsRequest,
        ): WebViewModel {
            return WebViewModel(
                context,
                hospitalDetailsUseCase,
                userSession,
                appStateManager,
                imagesUseCase,
                shareComposer,
                shareUseCase,
                configsOnRequest,
                configsFetcher,
                localizedStringResolver,
                configuration,
                preferenceFlowProvider,
                userPropertyFetcher,
                configsRequest,
            )
        }

        /**
         * Returns a CountryBottomSheetViewModel from the context, handle and phone-country
         * provider, in that order.
         */
        @JvmStatic
        fun provideWebContentService(
            context: Context,
            savedStateHandle: SavedStateHandle,
            phoneCountryProvider: PhoneCountryProvider,
        ): CountryBottomSheetViewModel {
            return CountryBottomSheetViewModel(context, savedStateHandle, phoneCountryProvider)
        }

        @JvmStatic
        fun provideAppContextService(
            appContext: Context,
        ): AppContextService {
            return AppContextService()
        }

        /**
         * Returns a ScreenViewModel built from the saved-state handle alone.
         */
        @JvmStatic
        fun provideScreenViewModel(
            savedStateHandle: SavedStateHandle,
        ): ScreenViewModel {
            return ScreenViewModel(savedStateHandle)
        }

        /**
         * Returns a new ListViewModel with no dependencies.
         */
        @JvmStatic
        fun provideColorService(): ListViewModel {
            return ListViewModel()
        }

        /**
         * Passes context, use case, string resolver and handle to RegionFilterViewModel in the
         * same order as received.
         */
        @JvmStatic
        fun provideNavigationService(
            context: Context,
            myInterestingUseCase: MyInterestingUseCase,
            localizedStringResolver: LocalizedStringResolver,
            savedStateHandle: SavedStateHandle,
        ): RegionFilterViewModel {
            return RegionFilterViewModel(context, myInterestingUseCase, localizedStringResolver, savedStateHandle)
        }

        /**
         * Returns a DrawableIconCatalog built on the given context.
         */
        @JvmStatic
        fun provideStorageService(
            context: Context,
        ): DrawableIconCatalog {
            return DrawableIconCatalog(context)
        }

        /**
         * Returns a FilterTagBottomSheetViewModel built from the saved-state handle.
         */
        @JvmStatic
        fun provideSavedStateViewModel(
            savedStateHandle: SavedStateHandle,
        ): FilterTagBottomSheetViewModel {
            return FilterTagBottomSheetViewModel(savedStateHandle)
        }

        /**
         * Returns a new IconService with no arguments.
         */
        @JvmStatic
        fun provideIconService(): IconService {
            return IconService()
        }
    }
}
