/*
 * Builds the use cases and view models of the my page screens through static factory functions in
 * a companion object. Each call returns one newly constructed object made from its arguments. The
 * smaller factories take a RepositoryBinder and a repository. The view-model factories forward
 * their arguments by position, so the parameter order has to match each constructor. Many types
 * come in under import aliases, so read the import list before assuming what class a parameter
 * holds. Go by each function's return type, not its name.
 */
package app.mypage

import android.content.Context
import androidx.lifecycle.SavedStateHandle as l0_2
import app.camera.CameraSurfaceResolver
import app.tortenix.SelsaDexViewModel
import app.common.LocalizedStringResolver
import app.consultation.viewmodel.ConsultationListViewModel
import app.di.RepositoryBinder
import app.service.ServiceProvider
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RecaptchaHelper
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.api.AuthRepository as AccountRepository
import app.api.BannerRepository
import app.api.CodesRepository as CodesRepositoryContract
import app.api.VerificationRepository as ConfigRepository
import app.api.DeepLinkRepository as DeepLinkRepositoryContract
import app.api.EventRepository
import app.api.ReservationRepository
import app.api.IxviNixRepository as SkinLogRepository
import app.scope.AppScope
import app.ixvinix.GetRecommendedEventsUseCase
import app.ixvinix.GetIxviNixDetailImagesUseCase
import app.ui.binding.ImageClickDelegate
import app.usecase.AccountRepositoryHolder
import app.usecase.AccountRepositoryUseCase
import app.usecase.AccountUseCase
import app.usecase.AlarmUseCase
import app.usecase.AuthUseCase
import app.usecase.CanRequestSelsaDexRefundUseCase
import app.usecase.ChangePasswordUseCase
import app.usecase.CodesRequest
import app.usecase.ConfigUseCase
import app.usecase.ConfigsFetcher
import app.usecase.ConfigsOnRequest
import app.usecase.ConfigsRequest
import app.usecase.ConsultationFetcher
import app.usecase.CountScrapsUseCase
import app.usecase.DeleteReplyUseCase
import app.usecase.DeletePromotionReplyUseCase
import app.usecase.DeepLTranslationsUseCase as DeepLinkUseCase
import app.usecase.DomainUpdatedUseCase
import app.usecase.EventRepositoryUseCase
import app.usecase.FetchConsultationsUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.FetchTvRepliesMoreUseCase
import app.usecase.GetAllUsableTicketsUseCase
import app.usecase.GetTvRepliesUseCase
import app.usecase.HomeSectionLoader
import app.usecase.InitializationUseCase
import app.usecase.IsSelsaDexRefundPendingUseCase
import app.usecase.MemberCashSummaryUseCase
import app.usecase.MemberTokenUseCase
import app.usecase.MemberUseCase
import app.usecase.NotificationsUseCase as NotificationListUseCase
import app.usecase.NotificationsNextUseCase as NotificationPagingUseCase
import app.usecase.NotificationsReadUseCase as NotificationUpdateUseCase
import app.usecase.ExpiringPointsUseCase as PointsUseCase
import app.usecase.PointHistoryPageUseCase as PromotionPointsUseCase
import app.usecase.PromotionRepliesFetcher
import app.usecase.PromotionRepliesUseCase
import app.usecase.QuestionsMoreUseCase
import app.usecase.QuestionsUseCase
import app.usecase.RecaptchaTokenUseCase
import app.usecase.RefundInfoUseCase
import app.usecase.ReservationUseCase
import app.usecase.ReviewOriginalContentUseCase
import app.usecase.ScrapCountUseCase
import app.usecase.ScrapHospitalsUseCase as ScrapDetailUseCase
import app.usecase.ScrapEventsUseCase as ScrapListUseCase
import app.usecase.ScrapHospitalsNextUseCase as ScrapPagingUseCase
import app.usecase.ScrapToggler
import app.usecase.SearchEventsUseCase
import app.usecase.SearchRepositoryUseCase
import app.usecase.SmsCheckUseCase
import app.usecase.SummaryRepositoryHolder
import app.usecase.SelsaDexHistoryNextUseCase
import app.usecase.SelsaDexHistoryUseCase
import app.usecase.TicketRepositoryHolder
import app.usecase.TvRepliesUseCase
import app.usecase.UserRepositoryUseCase
import app.usecase.ScrapReviewsUseCase as UserScrapListUseCase
import app.usecase.ScrapTvsNextUseCase as UserScrapPagingUseCase
import app.usecase.RawValidateUseCase as ValidatePasswordUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.repository.HomeRepository
import app.mypage.MyInfoSnsViewModel as MyInfoViewModel

/**
 * Factory functions that build the use cases and view models of the my page screens.
 */
abstract class UseCaseModule : ServiceProvider {
    companion object {
        /**
         * Returns a RecaptchaTokenUseCase built from recaptchaHelper. The binder here must be
         * non-null.
         */
        @JvmStatic
        fun provideSessionUseCase(repositoryBinder: RepositoryBinder, recaptchaHelper: RecaptchaHelper): RecaptchaTokenUseCase {
            return RecaptchaTokenUseCase(recaptchaHelper)
        }

        /**
         * Builds an AlarmUseCase on the account repository. AccountRepository here is the import
         * alias of app.api.AuthRepository.
         */
        @JvmStatic
        fun provideAlarmUseCase(repositoryBinder: RepositoryBinder, accountRepository: AccountRepository): AlarmUseCase {
            return AlarmUseCase(accountRepository)
        }

        /**
         * Returns a TicketRepositoryHolder built on ConfigRepository, which in this file is the
         * alias of app.api.VerificationRepository.
         */
        @JvmStatic
        fun provideNoticeUseCase(repositoryBinder: RepositoryBinder, configRepository: ConfigRepository): TicketRepositoryHolder {
            return TicketRepositoryHolder(configRepository)
        }

        /**
         * Builds an SmsCheckUseCase on the same VerificationRepository alias that
         * provideNoticeUseCase takes. When the caller passes one instance to both, the two objects
         * share it.
         */
        @JvmStatic
        fun provideFaqUseCase(repositoryBinder: RepositoryBinder, configRepository: ConfigRepository): SmsCheckUseCase {
            return SmsCheckUseCase(configRepository)
        }

        /**
         * Returns an AuthUseCase whose one constructor argument is the BannerRepository.
         */
        @JvmStatic
        fun provideBannerListUseCase(repositoryBinder: RepositoryBinder, bannerRepository: BannerRepository): AuthUseCase {
            return AuthUseCase(bannerRepository)
        }

        /**
         * Builds a FetchConsultationsUseCase on the EventRepository. provideMapViewModel takes
         * this type as its third argument.
         */
        @JvmStatic
        fun provideBannerUseCase(repositoryBinder: RepositoryBinder, eventRepository: EventRepository): FetchConsultationsUseCase {
            return FetchConsultationsUseCase(eventRepository)
        }

        /**
         * Builds a SearchEventsUseCase on the event repository. The binder may be null here.
         */
        @JvmStatic
        fun provideEventUseCase(repositoryBinder: RepositoryBinder?, repository: EventRepository): SearchEventsUseCase {
            return SearchEventsUseCase(repository)
        }

        /**
         * Builds a ConsultationFetcher on the EventRepository. It is the fourth argument of
         * provideMapViewModel, right after FetchConsultationsUseCase.
         */
        @JvmStatic
        fun provideConsultationFetcher(repositoryBinder: RepositoryBinder, eventRepository: EventRepository): ConsultationFetcher {
            return ConsultationFetcher(eventRepository)
        }

        /**
         * Returns a PointsViewModel. PromotionPointsUseCase and PointsUseCase are the aliases of
         * PointHistoryPageUseCase and ExpiringPointsUseCase. All seven arguments go to the
         * constructor in the order received, with the member summary use case second.
         */
        @JvmStatic
        fun provideNoticeViewModel(
            context: Context,
            fetchMemberSummaryUseCase: FetchMemberSummaryUseCase,
            memberTokenUseCase: MemberTokenUseCase,
            promotionPointsUseCase: PromotionPointsUseCase,
            pointsUseCase: PointsUseCase,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): PointsViewModel {
            return PointsViewModel(
                context,
                fetchMemberSummaryUseCase,
                memberTokenUseCase,
                promotionPointsUseCase,
                pointsUseCase,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a NotificationSettingsViewModel from the session, the three config types
         * (ConfigsRequest, ConfigsOnRequest, ConfigsFetcher) and the two resolvers, kept in the
         * order received.
         */
        @JvmStatic
        fun provideCouponViewModel(
            context: Context,
            userSession: UserSession,
            configsRequest: ConfigsRequest,
            configsOnRequest: ConfigsOnRequest,
            configsFetcher: ConfigsFetcher,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): NotificationSettingsViewModel {
            return NotificationSettingsViewModel(
                context,
                userSession,
                configsRequest,
                configsOnRequest,
                configsFetcher,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a NotificationViewModel. The three notification use cases are the aliases of
         * NotificationsUseCase, NotificationsNextUseCase and NotificationsReadUseCase, and they
         * are passed in that order. They are followed by the session, the resolvers,
         * RemoteConfigReaderKt and the CameraSurfaceResolver.
         */
        @JvmStatic
        fun provideCouponDetailViewModel(
            context: Context,
            notificationListUseCase: NotificationListUseCase,
            notificationPagingUseCase: NotificationPagingUseCase,
            notificationUpdateUseCase: NotificationUpdateUseCase,
            userSession: UserSession,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration,
            remoteConfigReader: RemoteConfigReaderKt,
            cameraSurfaceResolver: CameraSurfaceResolver
        ): NotificationViewModel {
            return NotificationViewModel(
                context,
                notificationListUseCase,
                notificationPagingUseCase,
                notificationUpdateUseCase,
                userSession,
                localizedStringResolver,
                webviewUrlConfiguration,
                remoteConfigReader,
                cameraSurfaceResolver
            )
        }

        /**
         * Returns a ReservationViewModel from an AccountRepositoryHolder, a TvRepliesUseCase and
         * the string resolver. It takes no context, unlike most view-model factories here.
         */
        @JvmStatic
        fun provideTermsViewModel(
            accountRepositoryHolder: AccountRepositoryHolder,
            tvRepliesUseCase: TvRepliesUseCase,
            localizedStringResolver: LocalizedStringResolver
        ): ReservationViewModel {
            return ReservationViewModel(
                accountRepositoryHolder,
                tvRepliesUseCase,
                localizedStringResolver
            )
        }

        /**
         * Returns a GetRecommendedEventsUseCase built on the event repository and the
         * ApplicationStateManager. The binder may be null.
         */
        @JvmStatic
        fun provideEventViewModel(
            repositoryBinder: RepositoryBinder?,
            eventRepository: EventRepository,
            applicationStateManager: ApplicationStateManager
        ): GetRecommendedEventsUseCase {
            return GetRecommendedEventsUseCase(eventRepository, applicationStateManager)
        }

        /**
         * Returns a HomeSectionLoader. The UserSession arrives as preferenceManager and is passed
         * third, after context and applicationStateManager, followed by the banner and home
         * repositories.
         */
        @JvmStatic
        fun provideBannerViewModel(
            repositoryBinder: RepositoryBinder?,
            context: Context,
            applicationStateManager: ApplicationStateManager,
            preferenceManager: UserSession,
            bannerRepository: BannerRepository,
            homeRepository: HomeRepository
        ): HomeSectionLoader {
            return HomeSectionLoader(
                context,
                applicationStateManager,
                preferenceManager,
                bannerRepository,
                homeRepository
            )
        }

        /**
         * Returns a ConsultationListViewModel. Its two consultation sources have the types built
         * by provideBannerUseCase and provideConsultationFetcher, and DomainUpdatedUseCase and
         * ImageClickDelegate come last.
         */
        @JvmStatic
        fun provideMapViewModel(
            context: Context,
            localizedStringResolver: LocalizedStringResolver,
            fetchConsultationsUseCase: FetchConsultationsUseCase,
            consultationFetcher: ConsultationFetcher,
            webviewUrlConfiguration: WebviewUrlConfiguration,
            domainUpdatedUseCase: DomainUpdatedUseCase,
            imageClickDelegate: ImageClickDelegate
        ): ConsultationListViewModel {
            return ConsultationListViewModel(
                context,
                localizedStringResolver,
                fetchConsultationsUseCase,
                consultationFetcher,
                webviewUrlConfiguration,
                domainUpdatedUseCase,
                imageClickDelegate
            )
        }

        /**
         * Returns a GetIxviNixDetailImagesUseCase over SkinLogRepository, which is the import
         * alias of app.api.IxviNixRepository. The binder may be null.
         */
        @JvmStatic
        fun provideIxviNixViewModel(
            repositoryBinder: RepositoryBinder?,
            ixviNixRepository: SkinLogRepository
        ): GetIxviNixDetailImagesUseCase {
            return GetIxviNixDetailImagesUseCase(ixviNixRepository)
        }

        /**
         * Builds a MyQuestionViewModel. Its init block sets the title and launches the first
         * question load in viewModelScope while the object is being constructed. The MemberUseCase
         * passed third is what its questionDeleteUseCase getter hands out for deleting questions.
         */
        @JvmStatic
        fun provideQuestionsViewModel(
            context: Context,
            questionsUseCase: QuestionsUseCase,
            questionsMoreUseCase: QuestionsMoreUseCase,
            memberUseCase: MemberUseCase,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): MyQuestionViewModel {
            return MyQuestionViewModel(
                context,
                questionsUseCase,
                questionsMoreUseCase,
                memberUseCase,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a ChangePasswordViewModel. ValidatePasswordUseCase is the alias of
         * RawValidateUseCase, and the UserSession is passed last.
         */
        @JvmStatic
        fun provideHospitalViewModel(
            changePasswordUseCase: ChangePasswordUseCase,
            accountRepositoryUseCase: AccountRepositoryUseCase,
            validatePasswordUseCase: ValidatePasswordUseCase,
            localizedStringResolver: LocalizedStringResolver,
            userSession: UserSession
        ): ChangePasswordViewModel {
            return ChangePasswordViewModel(
                changePasswordUseCase,
                accountRepositoryUseCase,
                validatePasswordUseCase,
                localizedStringResolver,
                userSession
            )
        }

        /**
         * Returns the MyScrapViewModel that deleteScrapHospital works on, built from 22 arguments
         * passed by position. Two pairs share a type: imageClickDelegate1/2 and scrapToggler1/2.
         * Swapping either pair still compiles but puts each object in the other slot, so keep the
         * order. The aliases are UserScrapListUseCase for ScrapReviewsUseCase, ScrapListUseCase
         * for ScrapEventsUseCase, UserScrapPagingUseCase for ScrapTvsNextUseCase,
         * ScrapDetailUseCase for ScrapHospitalsUseCase and ScrapPagingUseCase for
         * ScrapHospitalsNextUseCase.
         */
        @JvmStatic
        fun provideMapIndex(
            context: Context,
            countScrapsUseCase: CountScrapsUseCase,
            userScrapListUseCase: UserScrapListUseCase,
            userRepositoryUseCase: UserRepositoryUseCase,
            scrapListUseCase: ScrapListUseCase,
            scrapCountUseCase: ScrapCountUseCase,
            summaryRepositoryHolder: SummaryRepositoryHolder,
            userScrapPagingUseCase: UserScrapPagingUseCase,
            scrapDetailUseCase: ScrapDetailUseCase,
            scrapPagingUseCase: ScrapPagingUseCase,
            configUseCase: ConfigUseCase,
            deepLinkUseCase: DeepLinkUseCase,
            userSession: UserSession,
            applicationStateManager: ApplicationStateManager,
            appScope: AppScope,
            imageClickDelegate1: ImageClickDelegate,
            imageClickDelegate2: ImageClickDelegate,
            scrapToggler1: ScrapToggler,
            scrapToggler2: ScrapToggler,
            reviewOriginalContentUseCase: ReviewOriginalContentUseCase,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): MyScrapViewModel {
            return MyScrapViewModel(
                context,
                countScrapsUseCase,
                userScrapListUseCase,
                userRepositoryUseCase,
                scrapListUseCase,
                scrapCountUseCase,
                summaryRepositoryHolder,
                userScrapPagingUseCase,
                scrapDetailUseCase,
                scrapPagingUseCase,
                configUseCase,
                deepLinkUseCase,
                userSession,
                applicationStateManager,
                appScope,
                imageClickDelegate1,
                imageClickDelegate2,
                scrapToggler1,
                scrapToggler2,
                reviewOriginalContentUseCase,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Builds a CodesRequest on CodesRepositoryContract, the alias of app.api.CodesRepository.
         * provideWebViewModel takes this CodesRequest as its second argument.
         */
        @JvmStatic
        fun provideCouponUseCase(repositoryBinder: RepositoryBinder, codesRepositoryContract: CodesRepositoryContract): CodesRequest {
            return CodesRequest(codesRepositoryContract)
        }

        /**
         * Returns a MyPageViewModel from the context, a CodesRequest, the member summary use case
         * and the string resolver, in that order.
         */
        @JvmStatic
        fun provideWebViewModel(
            context: Context,
            codesRequest: CodesRequest,
            fetchMemberSummaryUseCase: FetchMemberSummaryUseCase,
            localizedStringResolver: LocalizedStringResolver
        ): MyPageViewModel {
            return MyPageViewModel(
                context,
                codesRequest,
                fetchMemberSummaryUseCase,
                localizedStringResolver
            )
        }

        /**
         * Returns MyInfoViewModel, the alias of MyInfoSnsViewModel, with the SavedStateHandle
         * (imported as l0_2) first. The parameter named appScope holds an AccountRepositoryUseCase
         * and goes fifth, after eventRepositoryUseCase. CanRequestSelsaDexRefundUseCase follows
         * AccountUseCase.
         */
        @JvmStatic
        fun provideWebviewViewModel(
            owner: l0_2,
            context: Context,
            fetchMemberSummaryUseCase: FetchMemberSummaryUseCase,
            eventRepositoryUseCase: EventRepositoryUseCase,
            appScope: AccountRepositoryUseCase,
            accountUseCase: AccountUseCase,
            canRequestRefund: CanRequestSelsaDexRefundUseCase,
            userSession: UserSession,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): MyInfoViewModel {
            return MyInfoViewModel(
                owner,
                context,
                fetchMemberSummaryUseCase,
                eventRepositoryUseCase,
                appScope,
                accountUseCase,
                canRequestRefund,
                userSession,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a WebviewTitleBarViewModel built from the string resolver and the webview URL
         * configuration.
         */
        @JvmStatic
        fun provideSettingViewModel(
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): WebviewTitleBarViewModel {
            return WebviewTitleBarViewModel(
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a new DeepLinkUseCase, the alias of DeepLTranslationsUseCase, made by its
         * no-argument constructor.
         */
        @JvmStatic
        fun provideDeviceUseCase(repositoryBinder: RepositoryBinder, deepLinkRepositoryContract: DeepLinkRepositoryContract): DeepLinkUseCase {
            return DeepLinkUseCase()
        }

        /**
         * Builds a ReservationUseCase on the ReservationRepository. The binder must be non-null.
         */
        @JvmStatic
        fun provideProfileUseCase(repositoryBinder: RepositoryBinder, reservationRepository: ReservationRepository): ReservationUseCase {
            return ReservationUseCase(reservationRepository)
        }

        /**
         * Returns an AboutViewModel from the context, the session, InitializationUseCase, AppScope
         * and the string resolver, in that order.
         */
        @JvmStatic
        fun provideInquiryViewModel(
            context: Context,
            userSession: UserSession,
            initializationUseCase: InitializationUseCase,
            appScope: AppScope,
            localizedStringResolver: LocalizedStringResolver
        ): AboutViewModel {
            return AboutViewModel(
                context,
                userSession,
                initializationUseCase,
                appScope,
                localizedStringResolver
            )
        }

        /**
         * Returns an EventListViewModel. It takes a ScrapToggler and a CountScrapsUseCase, the
         * same two types that provideMapIndex hands to MyScrapViewModel, after the
         * SearchRepositoryUseCase and ApplicationStateManager.
         */
        @JvmStatic
        fun provideMyPageViewModel(
            context: Context,
            searchRepositoryUseCase: SearchRepositoryUseCase,
            applicationStateManager: ApplicationStateManager,
            scrapToggler: ScrapToggler,
            countScrapsUseCase: CountScrapsUseCase,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): EventListViewModel {
            return EventListViewModel(
                context,
                searchRepositoryUseCase,
                applicationStateManager,
                scrapToggler,
                countScrapsUseCase,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a TicketListViewModel from the usable-tickets, refund-pending and refund-info
         * use cases, followed by the two resolvers.
         */
        @JvmStatic
        fun provideOrderViewModel(
            getAllUsableTicketsUseCase: GetAllUsableTicketsUseCase,
            isSelsaDexRefundPendingUseCase: IsSelsaDexRefundPendingUseCase,
            refundInfoUseCase: RefundInfoUseCase,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): TicketListViewModel {
            return TicketListViewModel(
                getAllUsableTicketsUseCase,
                isSelsaDexRefundPendingUseCase,
                refundInfoUseCase,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns the SelsaDexViewModel imported from app.tortenix. Here fetchMemberSummaryUseCase
         * is passed sixth, after localizedStringResolver, while provideNoticeViewModel passes it
         * second.
         */
        @JvmStatic
        fun provideTicketViewModel(
            context: Context,
            memberCashSummaryUseCase: MemberCashSummaryUseCase,
            selsaDexHistoryUseCase: SelsaDexHistoryUseCase,
            selsaDexHistoryNextUseCase: SelsaDexHistoryNextUseCase,
            localizedStringResolver: LocalizedStringResolver,
            fetchMemberSummaryUseCase: FetchMemberSummaryUseCase,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): SelsaDexViewModel {
            return SelsaDexViewModel(
                context,
                memberCashSummaryUseCase,
                selsaDexHistoryUseCase,
                selsaDexHistoryNextUseCase,
                localizedStringResolver,
                fetchMemberSummaryUseCase,
                webviewUrlConfiguration
            )
        }

        /**
         * Returns a ReplyViewModel. The TV reply fetch, more and delete use cases come first, then
         * the promotion reply fetcher, list and delete use cases, then the two resolvers, all by
         * position.
         */
        @JvmStatic
        fun provideReplyViewModel(
            getTvRepliesUseCase: GetTvRepliesUseCase,
            fetchTvRepliesMoreUseCase: FetchTvRepliesMoreUseCase,
            deleteReplyUseCase: DeleteReplyUseCase,
            promotionRepliesFetcher: PromotionRepliesFetcher,
            promotionRepliesUseCase: PromotionRepliesUseCase,
            deletePromotionReplyUseCase: DeletePromotionReplyUseCase,
            localizedStringResolver: LocalizedStringResolver,
            webviewUrlConfiguration: WebviewUrlConfiguration
        ): ReplyViewModel {
            return ReplyViewModel(
                getTvRepliesUseCase,
                fetchTvRepliesMoreUseCase,
                deleteReplyUseCase,
                promotionRepliesFetcher,
                promotionRepliesUseCase,
                deletePromotionReplyUseCase,
                localizedStringResolver,
                webviewUrlConfiguration
            )
        }
    }
}
