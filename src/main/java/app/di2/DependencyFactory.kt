/*
 * Builds use cases and screen view models from collaborators the caller has already built, with
 * nothing beyond construction. Repositories go into the use-case providers, which wrap one
 * repository each. Use cases then go into the view-model providers, together with shared helpers
 * such as UserSession, LocalizedStringResolver, ApplicationStateManager and
 * WebviewUrlConfiguration. Some use cases built here, such as ValidateUseCase, ImageUseCase and
 * SearchResultUseCase, are also parameters of view-model providers, so they must be built first.
 * No state is kept: each provider calls a constructor directly and returns a new object, so the
 * caller decides which instances are shared.
 */
package app.di2

import refund.account.AccountResultViewModel
import refund.account.RefundAccountViewModel
import refund.account.RefundTermsViewModel
import android.content.Context
import androidx.lifecycle.l0_2
import app.di.RepositoryBinder
import app.camera.CameraSurfaceResolver
import content.ContentDetailViewModel
import settings.CoroutineScopeHolder
import app.explore.ExploreViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import app.ui.photo.ViewModelHolder
import app.ui.binding.ImageClickDelegate
import app.service.ServiceProvider
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.member.edit.MemberEditViewModel
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import lanlevex.ReceiptWriteViewModel
import recommender.RecommenderViewModel
import app.refund.RefundResultViewModel
import app.refund.RefundViewModel
import app.report.ReportContentViewModel
import repository.AccountRepository
import repository.ApiRepository
import repository.ImageRepository
import app.api.ValidateRepository
import reservation.ReservationByHospitalViewModel
import reservation.ReservationConfirmViewModel
import reservation.ReservationDetailViewModel
import reservation.ReservationInputViewModel
import reservation.ReservationTicketViewModel
import reservation.ReservationViewModel
import app.review.ReviewListViewModel
import app.scope.AppScope
import app.mypage.ScrapHandler
import search.SearchViewModel
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReader
import app.remoteconfig.UserSession
import app.usecase.AccountUseCase
import usecase.AdUseCase
import usecase.AgreementUseCase
import app.usecase.BankListUseCase
import app.usecase.BannerUseCase
import usecase.BookmarkUseCase
import usecase.CategoryUseCase
import usecase.ContentDetailUseCase
import usecase.CouponUseCase
import usecase.EventLogUseCase
import app.usecase.ExploreBannerUseCase
import usecase.ExploreCategoryUseCase
import usecase.ExploreEventUseCase
import usecase.ExploreHomeUseCase
import usecase.ExploreRankingUseCase
import usecase.ExploreRecommendUseCase
import usecase.ExploreSectionUseCase
import usecase.ExploreThemeUseCase
import usecase.FilterCodeUseCase
import usecase.ForeignUserInfoUseCase
import usecase.ImageUseCase
import usecase.InterestListUseCase
import usecase.InterestSaveUseCase
import usecase.InterestUseCase
import usecase.KeywordUseCase
import usecase.LikeUseCase
import usecase.LocationPermissionUseCase
import usecase.LocationUseCase
import usecase.MemberEditUseCase
import usecase.MemberInfoUseCase
import usecase.MemberUpdateUseCase
import usecase.NotificationUseCase
import usecase.OrderUseCase
import usecase.PaymentUseCase
import usecase.PhoneVerifyUseCase
import usecase.PointUseCase
import usecase.PopularKeywordUseCase
import usecase.ProductOptionUseCase
import usecase.ProductUseCase
import usecase.ReceiptReviewUseCase
import usecase.RecentKeywordUseCase
import usecase.RecommendLogUseCase
import app.usecase.RecommendUseCase
import usecase.RefundAccountUseCase
import app.usecase.RefundInfoUseCase
import usecase.RefundReasonUseCase
import app.usecase.RefundUseCase
import usecase.RegionUseCase
import usecase.ReportReasonUseCase
import usecase.ReportTargetUseCase
import app.usecase.ReportUseCase
import usecase.ReservationCancelUseCase
import usecase.ReservationChangeUseCase
import usecase.ReservationConfirmUseCase
import usecase.ReservationDetailUseCase
import usecase.ReservationHistoryUseCase
import usecase.ReservationOptionUseCase
import usecase.ReservationRequestUseCase
import usecase.ReservationStatusUseCase
import usecase.ReviewDeleteUseCase
import usecase.ReviewDraftUseCase
import usecase.ReviewListUseCase
import usecase.ReviewRatingUseCase
import usecase.ReviewReportUseCase
import usecase.ReviewTagUseCase
import app.usecase.ReviewWriteUseCase
import usecase.ScheduleUseCase
import usecase.SearchFilterUseCase
import usecase.SearchHistoryUseCase
import usecase.SearchResultUseCase
import usecase.SearchSuggestionUseCase
import usecase.SearchUseCase
import usecase.SubRegionUseCase
import usecase.TicketListUseCase
import app.usecase.TicketUseCase
import usecase.TimeSlotUseCase
import usecase.UserPreferenceUseCase
import app.usecase.ValidateUseCase
import usecase.VerifyCodeUseCase
import app.member.profile.ForeignUserInfoViewModel
import app.confirm.PhoneVerifyViewModel
import review.write.support.WriteReviewViewModel

/**
 * Declared abstract and as a ServiceProvider, but all construction happens in the companion
 * object, so callers reach every provider without creating an instance of this class.
 */
abstract class DependencyFactory : ServiceProvider {

    companion object {

        /**
         * Wraps the ApiRepository in a SearchResultUseCase, which is one of the thirty inputs that
         * provideSearchViewModel expects.
         */
        @JvmStatic
        fun provideSearchResultUseCase(
            binder: RepositoryBinder,
            repository: ApiRepository
        ): SearchResultUseCase {
            return SearchResultUseCase(repository)
        }

        /**
         * Builds the ImageUseCase over the ImageRepository; provideReceiptWriteViewModel and
         * provideWriteReviewViewModel both take an ImageUseCase, so whether they share one depends
         * on whether the caller reuses this result or calls again.
         */
        @JvmStatic
        fun provideImageUseCase(
            binder: RepositoryBinder,
            repository: ImageRepository
        ): ImageUseCase {
            return ImageUseCase(repository)
        }

        /**
         * Builds ValidateUseCase from the ValidateRepository; provideForeignUserInfoViewModel and
         * providePhoneVerifyViewModel both take a ValidateUseCase, so this provider has to run
         * before either of them.
         */
        @JvmStatic
        fun provideValidateUseCase(
            binder: RepositoryBinder,
            repository: ValidateRepository
        ): ValidateUseCase {
            return ValidateUseCase(repository)
        }

        /**
         * Wraps the AccountRepository in an AccountUseCase; each call returns a new instance, so a
         * caller that needs a single shared AccountUseCase has to keep and reuse the first result.
         */
        @JvmStatic
        fun provideAccountUseCase(
            binder: RepositoryBinder,
            repository: AccountRepository
        ): AccountUseCase {
            return AccountUseCase(repository)
        }

        /**
         * Forwards all seven arguments to ForeignUserInfoViewModel in the order received;
         * UserSession and PhoneCountryProvider are also parameters of other providers here, the
         * latter of providePhoneVerifyViewModel, so the caller decides whether these screens get
         * the same instances.
         */
        @JvmStatic
        fun provideForeignUserInfoViewModel(
            context: Context,
            validateUseCase: ValidateUseCase,
            foreignUserInfoUseCase: ForeignUserInfoUseCase,
            memberInfoUseCase: MemberInfoUseCase,
            userSession: UserSession,
            stringResolver: LocalizedStringResolver,
            phoneCountryProvider: PhoneCountryProvider
        ): ForeignUserInfoViewModel {
            return ForeignUserInfoViewModel(
                context,
                validateUseCase,
                foreignUserInfoUseCase,
                memberInfoUseCase,
                userSession,
                stringResolver,
                phoneCountryProvider
            )
        }

        /**
         * Argument order is Context, LocalizedStringResolver, the three member use cases, then
         * AgreementUseCase, which provideReservationConfirmViewModel also takes; the constructor
         * call below has to keep exactly this sequence.
         */
        @JvmStatic
        fun provideMemberEditViewModel(
            context: Context,
            stringResolver: LocalizedStringResolver,
            memberInfoUseCase: MemberInfoUseCase,
            memberEditUseCase: MemberEditUseCase,
            memberUpdateUseCase: MemberUpdateUseCase,
            agreementUseCase: AgreementUseCase
        ): MemberEditViewModel {
            return MemberEditViewModel(
                context,
                stringResolver,
                memberInfoUseCase,
                memberEditUseCase,
                memberUpdateUseCase,
                agreementUseCase
            )
        }

        /**
         * The only single-argument view-model provider: ViewModelHolder is built from the
         * UserSession alone.
         */
        @JvmStatic
        fun provideViewModelHolder(userSession: UserSession): ViewModelHolder {
            return ViewModelHolder(userSession)
        }

        /**
         * Builds RecommenderViewModel from RecommendUseCase, the CoroutineScopeHolder and
         * RecommendLogUseCase, in that order; unlike most providers here, it needs neither a
         * Context nor a LocalizedStringResolver.
         */
        @JvmStatic
        fun provideRecommenderViewModel(
            recommendUseCase: RecommendUseCase,
            scopeHolder: CoroutineScopeHolder,
            recommendLogUseCase: RecommendLogUseCase
        ): RecommenderViewModel {
            return RecommenderViewModel(recommendUseCase, scopeHolder, recommendLogUseCase)
        }

        /**
         * The l0_2 argument is passed as the first constructor argument, ahead of UserSession,
         * LocalizedStringResolver and the refund-account and bank-list use cases.
         */
        @JvmStatic
        fun provideRefundAccountViewModel(
            savedState: l0_2,
            userSession: UserSession,
            stringResolver: LocalizedStringResolver,
            refundAccountUseCase: RefundAccountUseCase,
            bankListUseCase: BankListUseCase
        ): RefundAccountViewModel {
            return RefundAccountViewModel(
                savedState,
                userSession,
                stringResolver,
                refundAccountUseCase,
                bankListUseCase
            )
        }

        /**
         * AccountResultViewModel needs only the l0_2 argument and the LocalizedStringResolver.
         * This is the same shape as provideRefundResultViewModel, but the two are separate, so a
         * change to one constructor's inputs does not carry over to the other.
         */
        @JvmStatic
        fun provideAccountResultViewModel(
            savedState: l0_2,
            stringResolver: LocalizedStringResolver
        ): AccountResultViewModel {
            return AccountResultViewModel(savedState, stringResolver)
        }

        /**
         * Builds RefundTermsViewModel from the l0_2 argument, OrderUseCase,
         * LocalizedStringResolver and WebviewUrlConfiguration, forwarded in that order.
         */
        @JvmStatic
        fun provideRefundTermsViewModel(
            savedState: l0_2,
            orderUseCase: OrderUseCase,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration
        ): RefundTermsViewModel {
            return RefundTermsViewModel(savedState, orderUseCase, stringResolver, configuration)
        }

        /**
         * Mirrors provideAccountResultViewModel: the l0_2 argument first, then the
         * LocalizedStringResolver.
         */
        @JvmStatic
        fun provideRefundResultViewModel(
            savedState: l0_2,
            stringResolver: LocalizedStringResolver
        ): RefundResultViewModel {
            return RefundResultViewModel(savedState, stringResolver)
        }

        /**
         * Unlike the other refund providers, this one passes no l0_2 argument; RefundViewModel is
         * built from the three refund use cases followed by the LocalizedStringResolver.
         */
        @JvmStatic
        fun provideRefundViewModel(
            refundUseCase: RefundUseCase,
            refundInfoUseCase: RefundInfoUseCase,
            refundReasonUseCase: RefundReasonUseCase,
            stringResolver: LocalizedStringResolver
        ): RefundViewModel {
            return RefundViewModel(refundUseCase, refundInfoUseCase, refundReasonUseCase, stringResolver)
        }

        /**
         * Forwards Context, the three report use cases, UserSession and LocalizedStringResolver to
         * ReportContentViewModel unchanged and in the received order.
         */
        @JvmStatic
        fun provideReportContentViewModel(
            context: Context,
            reportUseCase: ReportUseCase,
            reportReasonUseCase: ReportReasonUseCase,
            reportTargetUseCase: ReportTargetUseCase,
            userSession: UserSession,
            stringResolver: LocalizedStringResolver
        ): ReportContentViewModel {
            return ReportContentViewModel(
                context,
                reportUseCase,
                reportReasonUseCase,
                reportTargetUseCase,
                userSession,
                stringResolver
            )
        }

        /**
         * Builds ReservationViewModel from nine arguments in the order received. OrderUseCase,
         * ReservationOptionUseCase, ApplicationStateManager, LocalizedStringResolver and
         * WebviewUrlConfiguration also feed other reservation providers, so the caller decides
         * whether these screens see the same instances.
         */
        @JvmStatic
        fun provideReservationViewModel(
            context: Context,
            reservationOptionUseCase: ReservationOptionUseCase,
            orderUseCase: OrderUseCase,
            reservationCancelUseCase: ReservationCancelUseCase,
            reservationChangeUseCase: ReservationChangeUseCase,
            reservationHistoryUseCase: ReservationHistoryUseCase,
            appStateManager: ApplicationStateManager,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration
        ): ReservationViewModel {
            return ReservationViewModel(
                context,
                reservationOptionUseCase,
                orderUseCase,
                reservationCancelUseCase,
                reservationChangeUseCase,
                reservationHistoryUseCase,
                appStateManager,
                stringResolver,
                configuration
            )
        }

        /**
         * Builds ReservationDetailViewModel; unlike provideReservationViewModel it takes no
         * Context, and it adds ReservationStatusUseCase, ProductUseCase and UserSession alongside
         * the shared state manager, string resolver and configuration.
         */
        @JvmStatic
        fun provideReservationDetailViewModel(
            reservationDetailUseCase: ReservationDetailUseCase,
            reservationStatusUseCase: ReservationStatusUseCase,
            productUseCase: ProductUseCase,
            userSession: UserSession,
            appStateManager: ApplicationStateManager,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration
        ): ReservationDetailViewModel {
            return ReservationDetailViewModel(
                reservationDetailUseCase,
                reservationStatusUseCase,
                productUseCase,
                userSession,
                appStateManager,
                stringResolver,
                configuration
            )
        }

        /**
         * The smallest reservation provider: OrderUseCase, ApplicationStateManager and
         * LocalizedStringResolver, passed in that order.
         */
        @JvmStatic
        fun provideReservationByHospitalViewModel(
            orderUseCase: OrderUseCase,
            appStateManager: ApplicationStateManager,
            stringResolver: LocalizedStringResolver
        ): ReservationByHospitalViewModel {
            return ReservationByHospitalViewModel(orderUseCase, appStateManager, stringResolver)
        }

        /**
         * Forwards thirteen arguments with Context first and PaymentUseCase last. The constructor
         * call repeats the parameter list position by position, so a new dependency has to be
         * added at the same position in both lists.
         */
        @JvmStatic
        fun provideReservationInputViewModel(
            context: Context,
            productUseCase: ProductUseCase,
            productOptionUseCase: ProductOptionUseCase,
            scheduleUseCase: ScheduleUseCase,
            timeSlotUseCase: TimeSlotUseCase,
            ticketUseCase: TicketUseCase,
            orderUseCase: OrderUseCase,
            couponUseCase: CouponUseCase,
            pointUseCase: PointUseCase,
            reservationOptionUseCase: ReservationOptionUseCase,
            appStateManager: ApplicationStateManager,
            stringResolver: LocalizedStringResolver,
            paymentUseCase: PaymentUseCase
        ): ReservationInputViewModel {
            return ReservationInputViewModel(
                context,
                productUseCase,
                productOptionUseCase,
                scheduleUseCase,
                timeSlotUseCase,
                ticketUseCase,
                orderUseCase,
                couponUseCase,
                pointUseCase,
                reservationOptionUseCase,
                appStateManager,
                stringResolver,
                paymentUseCase
            )
        }

        /**
         * Here the l0_2 argument is fourth, after ApplicationStateManager, rather than first as in
         * the refund providers, so each provider's own parameter list decides where it goes.
         */
        @JvmStatic
        fun provideReservationTicketViewModel(
            ticketUseCase: TicketUseCase,
            ticketListUseCase: TicketListUseCase,
            appStateManager: ApplicationStateManager,
            savedState: l0_2,
            stringResolver: LocalizedStringResolver
        ): ReservationTicketViewModel {
            return ReservationTicketViewModel(
                ticketUseCase,
                ticketListUseCase,
                appStateManager,
                savedState,
                stringResolver
            )
        }

        /**
         * Builds ReservationConfirmViewModel from seven arguments, with AgreementUseCase passed
         * last, after WebviewUrlConfiguration.
         */
        @JvmStatic
        fun provideReservationConfirmViewModel(
            context: Context,
            reservationConfirmUseCase: ReservationConfirmUseCase,
            reservationRequestUseCase: ReservationRequestUseCase,
            reservationStatusUseCase: ReservationStatusUseCase,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration,
            agreementUseCase: AgreementUseCase
        ): ReservationConfirmViewModel {
            return ReservationConfirmViewModel(
                context,
                reservationConfirmUseCase,
                reservationRequestUseCase,
                reservationStatusUseCase,
                stringResolver,
                configuration,
                agreementUseCase
            )
        }

        /**
         * Takes two ImageClickDelegate parameters, passed as the 4th and 9th constructor
         * arguments. Because they share a type, swapping them would still compile but would give
         * each role the other delegate, so firstImageClickDelegate and secondImageClickDelegate
         * must stay in their positions. The l0_2 argument and AppScope are 7th and 8th.
         */
        @JvmStatic
        fun provideContentDetailViewModel(
            context: Context,
            contentDetailUseCase: ContentDetailUseCase,
            bookmarkUseCase: BookmarkUseCase,
            firstImageClickDelegate: ImageClickDelegate,
            userSession: UserSession,
            appStateManager: ApplicationStateManager,
            savedState: l0_2,
            appScope: AppScope,
            secondImageClickDelegate: ImageClickDelegate,
            likeUseCase: LikeUseCase,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration
        ): ContentDetailViewModel {
            return ContentDetailViewModel(
                context,
                contentDetailUseCase,
                bookmarkUseCase,
                firstImageClickDelegate,
                userSession,
                appStateManager,
                savedState,
                appScope,
                secondImageClickDelegate,
                likeUseCase,
                stringResolver,
                configuration
            )
        }

        /**
         * Builds ReviewListViewModel from nine arguments in the received order, with a single
         * ImageClickDelegate placed after the ScrapHandler.
         */
        @JvmStatic
        fun provideReviewListViewModel(
            context: Context,
            reviewListUseCase: ReviewListUseCase,
            reviewReportUseCase: ReviewReportUseCase,
            reviewDeleteUseCase: ReviewDeleteUseCase,
            scrapHandler: ScrapHandler,
            imageClickDelegate: ImageClickDelegate,
            appStateManager: ApplicationStateManager,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration
        ): ReviewListViewModel {
            return ReviewListViewModel(
                context,
                reviewListUseCase,
                reviewReportUseCase,
                reviewDeleteUseCase,
                scrapHandler,
                imageClickDelegate,
                appStateManager,
                stringResolver,
                configuration
            )
        }

        /**
         * Builds PhoneVerifyViewModel from the ValidateUseCase that provideValidateUseCase
         * produces, the phone and code use cases, LocalizedStringResolver and
         * PhoneCountryProvider; no Context is passed.
         */
        @JvmStatic
        fun providePhoneVerifyViewModel(
            validateUseCase: ValidateUseCase,
            phoneVerifyUseCase: PhoneVerifyUseCase,
            verifyCodeUseCase: VerifyCodeUseCase,
            stringResolver: LocalizedStringResolver,
            phoneCountryProvider: PhoneCountryProvider
        ): PhoneVerifyViewModel {
            return PhoneVerifyViewModel(
                validateUseCase,
                phoneVerifyUseCase,
                verifyCodeUseCase,
                stringResolver,
                phoneCountryProvider
            )
        }

        /**
         * Passes the l0_2 argument fifth, after LocalizedStringResolver, and ReviewWriteUseCase
         * last; provideWriteReviewViewModel takes the same ReviewWriteUseCase type.
         */
        @JvmStatic
        fun provideReceiptWriteViewModel(
            context: Context,
            imageUseCase: ImageUseCase,
            imageClickDelegate: ImageClickDelegate,
            stringResolver: LocalizedStringResolver,
            savedState: l0_2,
            reviewWriteUseCase: ReviewWriteUseCase
        ): ReceiptWriteViewModel {
            return ReceiptWriteViewModel(
                context,
                imageUseCase,
                imageClickDelegate,
                stringResolver,
                savedState,
                reviewWriteUseCase
            )
        }

        /**
         * The ReceiptReviewUseCase argument is named lanleVexUseCase and goes third, between
         * LocalizedStringResolver and ApplicationStateManager.
         */
        @JvmStatic
        fun provideLanleVexViewModel(
            savedState: l0_2,
            stringResolver: LocalizedStringResolver,
            lanleVexUseCase: ReceiptReviewUseCase,
            appStateManager: ApplicationStateManager
        ): LanleVexViewModel {
            return LanleVexViewModel(savedState, stringResolver, lanleVexUseCase, appStateManager)
        }

        /**
         * Shares the ImageUseCase, ImageClickDelegate and ReviewWriteUseCase types with
         * provideReceiptWriteViewModel and adds UserSession plus the rating, tag and draft use
         * cases. Ten arguments are forwarded in order, with the l0_2 argument second.
         */
        @JvmStatic
        fun provideWriteReviewViewModel(
            context: Context,
            savedState: l0_2,
            userSession: UserSession,
            imageUseCase: ImageUseCase,
            reviewRatingUseCase: ReviewRatingUseCase,
            reviewTagUseCase: ReviewTagUseCase,
            reviewDraftUseCase: ReviewDraftUseCase,
            imageClickDelegate: ImageClickDelegate,
            stringResolver: LocalizedStringResolver,
            reviewWriteUseCase: ReviewWriteUseCase
        ): WriteReviewViewModel {
            return WriteReviewViewModel(
                context,
                savedState,
                userSession,
                imageUseCase,
                reviewRatingUseCase,
                reviewTagUseCase,
                reviewDraftUseCase,
                imageClickDelegate,
                stringResolver,
                reviewWriteUseCase
            )
        }

        /**
         * The largest provider, forwarding thirty arguments positionally to SearchViewModel. Two
         * pairs share a type: the ImageClickDelegate pair, 22nd and 23rd, and the EventLogUseCase
         * pair, 24th and 25th. The compiler cannot catch a swap within a pair, so first must stay
         * before second. SearchResultUseCase and SearchSuggestionUseCase can be built by the
         * providers in this object.
         */
        @JvmStatic
        fun provideSearchViewModel(
            context: Context,
            searchUseCase: SearchUseCase,
            searchHistoryUseCase: SearchHistoryUseCase,
            popularKeywordUseCase: PopularKeywordUseCase,
            recentKeywordUseCase: RecentKeywordUseCase,
            searchFilterUseCase: SearchFilterUseCase,
            categoryUseCase: CategoryUseCase,
            regionUseCase: RegionUseCase,
            subRegionUseCase: SubRegionUseCase,
            searchResultUseCase: SearchResultUseCase,
            searchSuggestionUseCase: SearchSuggestionUseCase,
            locationUseCase: LocationUseCase,
            locationPermissionUseCase: LocationPermissionUseCase,
            bannerUseCase: BannerUseCase,
            likeUseCase: LikeUseCase,
            appStateManager: ApplicationStateManager,
            adUseCase: AdUseCase,
            bookmarkUseCase: BookmarkUseCase,
            filterCodeUseCase: FilterCodeUseCase,
            userSession: UserSession,
            appScope: AppScope,
            firstImageClickDelegate: ImageClickDelegate,
            secondImageClickDelegate: ImageClickDelegate,
            firstEventLogUseCase: EventLogUseCase,
            secondEventLogUseCase: EventLogUseCase,
            userPreferenceUseCase: UserPreferenceUseCase,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration,
            cameraSurfaceResolver: CameraSurfaceResolver,
            remoteConfigReader: RemoteConfigReader
        ): SearchViewModel {
            return SearchViewModel(
                context,
                searchUseCase,
                searchHistoryUseCase,
                popularKeywordUseCase,
                recentKeywordUseCase,
                searchFilterUseCase,
                categoryUseCase,
                regionUseCase,
                subRegionUseCase,
                searchResultUseCase,
                searchSuggestionUseCase,
                locationUseCase,
                locationPermissionUseCase,
                bannerUseCase,
                likeUseCase,
                appStateManager,
                adUseCase,
                bookmarkUseCase,
                filterCodeUseCase,
                userSession,
                appScope,
                firstImageClickDelegate,
                secondImageClickDelegate,
                firstEventLogUseCase,
                secondEventLogUseCase,
                userPreferenceUseCase,
                stringResolver,
                configuration,
                cameraSurfaceResolver,
                remoteConfigReader
            )
        }

        /**
         * Forwards twenty arguments to ExploreViewModel in order, ending with the l0_2 argument.
         * The two EventLogUseCase parameters are 15th and 16th and must keep that order, since a
         * swap would still compile.
         */
        @JvmStatic
        fun provideExploreViewModel(
            exploreHomeUseCase: ExploreHomeUseCase,
            exploreSectionUseCase: ExploreSectionUseCase,
            exploreBannerUseCase: ExploreBannerUseCase,
            exploreCategoryUseCase: ExploreCategoryUseCase,
            exploreRankingUseCase: ExploreRankingUseCase,
            exploreThemeUseCase: ExploreThemeUseCase,
            exploreRecommendUseCase: ExploreRecommendUseCase,
            interestUseCase: InterestUseCase,
            interestSaveUseCase: InterestSaveUseCase,
            exploreEventUseCase: ExploreEventUseCase,
            interestListUseCase: InterestListUseCase,
            userSession: UserSession,
            notificationUseCase: NotificationUseCase,
            appStateManager: ApplicationStateManager,
            firstEventLogUseCase: EventLogUseCase,
            secondEventLogUseCase: EventLogUseCase,
            userPreferenceUseCase: UserPreferenceUseCase,
            stringResolver: LocalizedStringResolver,
            configuration: WebviewUrlConfiguration,
            savedState: l0_2
        ): ExploreViewModel {
            return ExploreViewModel(
                exploreHomeUseCase,
                exploreSectionUseCase,
                exploreBannerUseCase,
                exploreCategoryUseCase,
                exploreRankingUseCase,
                exploreThemeUseCase,
                exploreRecommendUseCase,
                interestUseCase,
                interestSaveUseCase,
                exploreEventUseCase,
                interestListUseCase,
                userSession,
                notificationUseCase,
                appStateManager,
                firstEventLogUseCase,
                secondEventLogUseCase,
                userPreferenceUseCase,
                stringResolver,
                configuration,
                savedState
            )
        }

        /**
         * Builds KeywordUseCase from the same ApiRepository type that provideSearchResultUseCase
         * and provideSearchSuggestionUseCase wrap.
         */
        @JvmStatic
        fun provideKeywordUseCase(
            binder: RepositoryBinder,
            repository: ApiRepository
        ): KeywordUseCase {
            return KeywordUseCase(repository)
        }

        /**
         * Wraps ApiRepository in a SearchSuggestionUseCase, the 11th input of
         * provideSearchViewModel; like every use-case provider here, it returns a new instance on
         * each call.
         */
        @JvmStatic
        fun provideSearchSuggestionUseCase(
            binder: RepositoryBinder,
            repository: ApiRepository
        ): SearchSuggestionUseCase {
            return SearchSuggestionUseCase(repository)
        }
    }
}
