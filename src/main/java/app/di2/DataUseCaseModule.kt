/*
 * Builds the data-side use cases from the repositories it is handed. Each provide function in the
 * companion object takes a RepositoryBinder plus one or more dependencies, and returns a newly
 * constructed use case that wraps them. Because the functions sit in a companion object, callers
 * reach them as DataUseCaseModule.provideX without creating the abstract class. No function keeps
 * state or caches anything, so each call yields a new instance. provideSummaryNotificationsUseCase
 * also takes a ConfigsRequest, the type that DomainUseCaseModule.provideConfigsRequest returns.
 */
package app.di2

import app.di.RepositoryBinder
import app.service.ServiceProvider
import app.remoteconfig.UserSession
import app.api.AuthRepository as AccountRepository
import app.api.BannerRepository
import app.api.VerificationRepository as ConfigRepository
import app.api.EventRepository
import app.api.ReservationRepository
import app.api.ReviewRepository as ReviewDataSource
import app.api.ScrapRepository as ScrapDataSource
import app.api.SearchRepository as SearchDataSource
import app.api.ReportRepository as SettingsRepository
import app.api.IxviNixRepository as SkinLogRepository
import app.api.TicketRepository
import app.ixvinix.IxviNixRegister
import app.usecase.AccountFetcher
import app.usecase.AccountRepositoryHolder
import app.usecase.BannerUseCase
import app.usecase.BrowserRepositoryUseCase
import app.usecase.BrowserUseCase
import app.usecase.ConfigRepositoryHolder
import app.usecase.ConfigsRequest
import app.usecase.ConsultationRepositoryHolder
import app.usecase.DeleteRecentKeywordsUseCase
import app.usecase.EventRepositoryHolder
import app.usecase.EventUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.FetchReservationsNextUseCase
import app.usecase.NoticeUseCase
import app.usecase.RecaptchaTokenUseCase
import app.usecase.RecentKeywordsRequest
import app.usecase.ReservationFetcher
import app.usecase.ScrapCountUseCase
import app.usecase.ScrapFetcher
import app.usecase.ScrapEventsUseCase as ScrapListUseCase
import app.usecase.ScrapRequest
import app.usecase.SearchRepositoryUseCase
import app.usecase.SendSmsUseCase
import app.usecase.ServiceRepositoryHolder
import app.usecase.SummaryRepositoryHolder
import app.usecase.TicketGroupFetcher
import app.usecase.TicketRepositoryHolder
import app.usecase.TicketUseCase
import app.usecase.UserRepositoryUseCase
import app.usecase.UserScrapRequest
import app.usecase.UserScrapUseCase
import app.async2.UserPropertyFetcher

/**
 * Several types come in under import aliases, so parameter types read differently from their
 * declarations. AccountRepository is app.api.AuthRepository and ConfigRepository is
 * VerificationRepository. ReviewDataSource, ScrapDataSource and SearchDataSource are
 * ReviewRepository, ScrapRepository and SearchRepository. SettingsRepository is ReportRepository,
 * SkinLogRepository is IxviNixRepository, and ScrapListUseCase is ScrapEventsUseCase.
 */
abstract class DataUseCaseModule : ServiceProvider {

    /**
     * In every signature the binder comes first, followed by the constructor arguments in the
     * order the built use case takes them. None of these functions calls anything on the
     * repository it receives; each only passes it on.
     */
    companion object {
      /**
       * TicketRepository backs three providers here: TicketGroupFetcher,
       * ConsultationRepositoryHolder and TicketUseCase.
       */
      fun provideTicketGroupFetcher(binder: RepositoryBinder, repository: TicketRepository): TicketGroupFetcher {
        val useCase = TicketGroupFetcher(repository)
        return useCase
      }

      /**
       * TicketRepositoryHolder wraps a ReservationRepository, not a TicketRepository.
       * ReservationRepository also backs FetchReservationsNextUseCase and ReservationFetcher.
       */
      fun provideTicketRepositoryHolder(binder: RepositoryBinder, repository: ReservationRepository): TicketRepositoryHolder {
        val useCase = TicketRepositoryHolder(repository)
        return useCase
      }

      /**
       * ConsultationRepositoryHolder is built from the same TicketRepository type as
       * TicketGroupFetcher.
       */
      fun provideConsultationRepositoryHolder(binder: RepositoryBinder, repository: TicketRepository): ConsultationRepositoryHolder {
        val useCase = ConsultationRepositoryHolder(repository)
        return useCase
      }

      fun provideBannerUseCase(binder: RepositoryBinder, repository: BannerRepository): BannerUseCase {
        val useCase = BannerUseCase(repository)
        return useCase
      }

      /**
       * Returns a UserPropertyFetcher built from the UserSession, the FetchMemberSummaryUseCase
       * and the ConfigsRequest, in that constructor order. The ConfigsRequest is what
       * DomainUseCaseModule.provideConfigsRequest builds from NotificationsDataSource, so that
       * provider has to be resolvable before this one.
       */
      fun provideSummaryNotificationsUseCase(binder: RepositoryBinder, preferenceManager: UserSession, getSummaryUseCase: FetchMemberSummaryUseCase, notificationsConfigsUseCase: ConfigsRequest): UserPropertyFetcher {
        val useCase = UserPropertyFetcher(preferenceManager, getSummaryUseCase, notificationsConfigsUseCase)
        return useCase
      }

      /**
       * SearchRepositoryUseCase is built on EventRepository, not SearchDataSource; the
       * recent-keyword providers further down take SearchDataSource.
       */
      fun provideSearchRepositoryUseCase(binder: RepositoryBinder, repository: EventRepository): SearchRepositoryUseCase {
        val useCase = SearchRepositoryUseCase(repository)
        return useCase
      }

      /**
       * AccountRepository backs four providers in this module: NoticeUseCase, EventUseCase,
       * EventRepositoryHolder and AccountFetcher.
       */
      fun provideNoticeUseCase(binder: RepositoryBinder, repository: AccountRepository): NoticeUseCase {
        val useCase = NoticeUseCase(repository)
        return useCase
      }

      /**
       * EventUseCase reads from AccountRepository, not from EventRepository.
       */
      fun provideEventUseCase(binder: RepositoryBinder, repository: AccountRepository): EventUseCase {
        val useCase = EventUseCase(repository)
        return useCase
      }

      /**
       * IxviNixRegister uses the same SkinLogRepository type as the domain skin-log providers.
       */
      fun provideIxviNixRegister(binder: RepositoryBinder, ixviNixRepository: SkinLogRepository): IxviNixRegister {
        val useCase = IxviNixRegister(ixviNixRepository)
        return useCase
      }

      /**
       * BrowserUseCase and BrowserRepositoryUseCase both take SettingsRepository, the alias for
       * ReportRepository.
       */
      fun provideBrowserUseCase(binder: RepositoryBinder, repository: SettingsRepository): BrowserUseCase {
        val useCase = BrowserUseCase(repository)
        return useCase
      }

      fun provideBrowserRepositoryUseCase(binder: RepositoryBinder, repository: SettingsRepository): BrowserRepositoryUseCase {
        val useCase = BrowserRepositoryUseCase(repository)
        return useCase
      }

      fun provideFetchReservationsNextUseCase(binder: RepositoryBinder, repository: ReservationRepository): FetchReservationsNextUseCase {
        val useCase = FetchReservationsNextUseCase(repository)
        return useCase
      }

      fun provideReservationFetcher(binder: RepositoryBinder, repository: ReservationRepository): ReservationFetcher {
        val useCase = ReservationFetcher(repository)
        return useCase
      }

      /**
       * EventRepositoryHolder also wraps AccountRepository, not EventRepository.
       */
      fun provideEventRepositoryHolder(binder: RepositoryBinder, repository: AccountRepository): EventRepositoryHolder {
        val useCase = EventRepositoryHolder(repository)
        return useCase
      }

      /**
       * ServiceRepositoryHolder wraps ReviewDataSource, the alias for ReviewRepository, which has
       * no other consumer in this module.
       */
      fun provideServiceRepositoryHolder(binder: RepositoryBinder, repository: ReviewDataSource): ServiceRepositoryHolder {
        val useCase = ServiceRepositoryHolder(repository)
        return useCase
      }

      /**
       * ScrapDataSource backs eight consecutive providers, from ScrapCountUseCase through
       * SummaryRepositoryHolder, so a change to that repository's contract reaches all eight.
       */
      fun provideScrapCountUseCase(binder: RepositoryBinder, repository: ScrapDataSource): ScrapCountUseCase {
        val useCase = ScrapCountUseCase(repository)
        return useCase
      }

      /**
       * ScrapListUseCase is the imported alias for ScrapEventsUseCase, so this constructs and
       * returns a ScrapEventsUseCase.
       */
      fun provideScrapListUseCase(binder: RepositoryBinder, repository: ScrapDataSource): ScrapListUseCase {
        val useCase = ScrapListUseCase(repository)
        return useCase
      }

      fun provideScrapRequest(binder: RepositoryBinder, repository: ScrapDataSource): ScrapRequest {
        val useCase = ScrapRequest(repository)
        return useCase
      }

      fun provideScrapFetcher(binder: RepositoryBinder, repository: ScrapDataSource): ScrapFetcher {
        val useCase = ScrapFetcher(repository)
        return useCase
      }

      /**
       * UserRepositoryUseCase takes ScrapDataSource as well.
       */
      fun provideUserRepositoryUseCase(binder: RepositoryBinder, repository: ScrapDataSource): UserRepositoryUseCase {
        val useCase = UserRepositoryUseCase(repository)
        return useCase
      }

      fun provideUserScrapUseCase(binder: RepositoryBinder, repository: ScrapDataSource): UserScrapUseCase {
        val useCase = UserScrapUseCase(repository)
        return useCase
      }

      fun provideUserScrapRequest(binder: RepositoryBinder, repository: ScrapDataSource): UserScrapRequest {
        val useCase = UserScrapRequest(repository)
        return useCase
      }

      fun provideSummaryRepositoryHolder(binder: RepositoryBinder, repository: ScrapDataSource): SummaryRepositoryHolder {
        val useCase = SummaryRepositoryHolder(repository)
        return useCase
      }

      /**
       * DeleteRecentKeywordsUseCase and RecentKeywordsRequest share SearchDataSource, the alias
       * for SearchRepository.
       */
      fun provideDeleteRecentKeywordsUseCase(binder: RepositoryBinder, repository: SearchDataSource): DeleteRecentKeywordsUseCase {
        val useCase = DeleteRecentKeywordsUseCase(repository)
        return useCase
      }

      fun provideRecentKeywordsRequest(binder: RepositoryBinder, repository: SearchDataSource): RecentKeywordsRequest {
        val useCase = RecentKeywordsRequest(repository)
        return useCase
      }

      /**
       * ConfigRepository is the alias for VerificationRepository. Both ConfigRepositoryHolder and
       * SendSmsUseCase take it.
       */
      fun provideConfigRepositoryHolder(binder: RepositoryBinder, repository: ConfigRepository): ConfigRepositoryHolder {
        val useCase = ConfigRepositoryHolder(repository)
        return useCase
      }

      /**
       * Returns a SendSmsUseCase whose constructor receives the ConfigRepository first and the
       * RecaptchaTokenUseCase second. The caller supplies the recaptcha use case as a parameter.
       */
      fun provideCaptchaUseCase(binder: RepositoryBinder, repository: ConfigRepository, captchaApiUseCase: RecaptchaTokenUseCase): SendSmsUseCase {
        val useCase = SendSmsUseCase(repository, captchaApiUseCase)
        return useCase
      }

      /**
       * app.api.MyRepository is the only repository type in this file referenced by its fully
       * qualified name rather than through an import.
       */
      fun provideAccountRepositoryHolder(binder: RepositoryBinder, repository: app.api.MyRepository): AccountRepositoryHolder {
        val useCase = AccountRepositoryHolder(repository)
        return useCase
      }

      /**
       * AccountFetcher is the fourth AccountRepository consumer in this module.
       */
      fun provideAccountFetcher(binder: RepositoryBinder, repository: AccountRepository): AccountFetcher {
        val useCase = AccountFetcher(repository)
        return useCase
      }

      fun provideTicketUseCase(binder: RepositoryBinder, repository: TicketRepository): TicketUseCase {
        val useCase = TicketUseCase(repository)
        return useCase
      }

    }
}
