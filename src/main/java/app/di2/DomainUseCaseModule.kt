/*
 * Builds domain-side use cases from repositories, with one provide function each in the companion
 * object, called on DomainUseCaseModule without an instance. Each call constructs a new object and
 * keeps nothing. Two dependency chains run through it. provideIxviNixUseCase needs the
 * IsFrayAuthorizedUseCase that provideIsFrayAuthorizedUseCase builds from the same
 * SkinLogRepository type. provideConfigsRequest supplies the ConfigsRequest that
 * DataUseCaseModule.provideSummaryNotificationsUseCase consumes. provideIdentifyCertifier is the
 * one provider that takes nothing beyond the binder.
 */
package app.di2

import app.di.RepositoryBinder
import app.service.ServiceProvider
import app.api.AuthRepository as AccountRepository
import app.api.EventRepository
import app.api.HospitalMapRepository as HospitalMapRepositoryContract
import app.api.HospitalRepository
import app.api.MembersRepository as MemberRepository
import app.api.NaverMapRepository as NaverMapDataSource
import app.api.NotificationsRepository as NotificationsDataSource
import app.api.ReportRepository as SettingsRepository
import app.api.IxviNixRepository as SkinLogRepository
import app.ixvinix.GetSkinLogsUseCase
import app.ixvinix.IsFrayAuthorizedUseCase
import app.usecase.AccountUseCase
import app.usecase.ConfigUseCase
import app.usecase.ConfigsFetcher
import app.usecase.ConfigsOnRequest
import app.usecase.ConfigsRequest
import app.usecase.DeviceUseCase
import app.usecase.ExploreBannerUseCase
import app.usecase.ExploreFeedUseCase
import app.usecase.ExploreRepositoryHolder
import app.usecase.HospitalDetailsUseCase
import app.usecase.HospitalMapHolder
import app.usecase.HospitalRepositoryHolder
import app.usecase.HospitalUseCase
import app.usecase.IdentifyCertifier
import app.usecase.NetworkUseCase
import app.usecase.NotificationConfigHolder
import app.usecase.NotificationConfigLoader
import app.usecase.NotificationRepositoryHolder
import app.usecase.NotificationsRepositoryHolder
import app.usecase.ProfileFetcher
import app.usecase.ProfileLoader
import app.usecase.ProfileRepositoryHolder
import app.usecase.ProfileRequest
import app.usecase.RepositoryHolder
import app.usecase.RepositoryUseCase
import app.usecase.ReverseGeocoder
import app.usecase.SalesProductOptionFetcher
import app.usecase.SettingsUseCase
import jalvitro.mobile.domain.repository.ExploreRepository

/**
 * Aliased types in this file: AccountRepository is AuthRepository, HospitalMapRepositoryContract
 * is HospitalMapRepository, MemberRepository is MembersRepository, NotificationsDataSource is
 * NotificationsRepository, SettingsRepository is ReportRepository, and SkinLogRepository is
 * IxviNixRepository. ExploreRepository comes from jalvitro.mobile.domain.repository rather than
 * app.api.
 */
abstract class DomainUseCaseModule : ServiceProvider {

    /**
     * The binder is always the first parameter. Every other dependency goes straight into the
     * constructor of the returned object, and no repository method is called here.
     */
    companion object {

        /**
         * SettingsRepository feeds four providers: RepositoryUseCase here, plus RepositoryHolder,
         * ConfigUseCase and SettingsUseCase at the end of the object.
         */
        fun provideRepositoryUseCase(binder: RepositoryBinder, repository: SettingsRepository): RepositoryUseCase = RepositoryUseCase(repository)

        /**
         * NetworkUseCase is built on MemberRepository, the alias for MembersRepository.
         */
        fun provideNetworkUseCase(binder: RepositoryBinder, repository: MemberRepository): NetworkUseCase = NetworkUseCase(repository)


        /**
         * ExploreRepository backs ExploreFeedUseCase, ExploreBannerUseCase and
         * ExploreRepositoryHolder.
         */
        fun provideExploreFeedUseCase(binder: RepositoryBinder, repository: ExploreRepository): ExploreFeedUseCase {
            return ExploreFeedUseCase(repository)
        }

        fun provideExploreBannerUseCase(binder: RepositoryBinder, repository: ExploreRepository): ExploreBannerUseCase {
            return ExploreBannerUseCase(repository)
        }

        /**
         * Returns a SalesProductOptionFetcher built from EventRepository. Look it up by return
         * type, since the function name does not mention that class.
         */
        fun provideRepositoryUseCaseEntry(binder: RepositoryBinder, repository: EventRepository): SalesProductOptionFetcher {
            val useCase = SalesProductOptionFetcher(repository)
            return useCase
        }

        /**
         * GetSkinLogsUseCase takes the SkinLogRepository and an IsFrayAuthorizedUseCase, in that
         * order. The latter is what provideIsFrayAuthorizedUseCase below returns, built from the
         * same repository type, so that provider must be resolvable first.
         */
        fun provideIxviNixUseCase(binder: RepositoryBinder, ixviNixRepository: SkinLogRepository, isFrayAuthorizedUseCase: IsFrayAuthorizedUseCase): GetSkinLogsUseCase {
            val useCase = GetSkinLogsUseCase(ixviNixRepository, isFrayAuthorizedUseCase)
            return useCase
        }

        /**
         * ProfileRepositoryHolder takes app.api.ReservationRepository by its full name, unlike the
         * other profile providers, which take HospitalMapRepositoryContract.
         */
        fun provideProfileRepositoryHolder(binder: RepositoryBinder, repository: app.api.ReservationRepository): ProfileRepositoryHolder {
            val useCase = ProfileRepositoryHolder(repository)
            return useCase
        }

        /**
         * HospitalMapRepositoryContract backs six providers: NotificationRepositoryHolder,
         * ProfileFetcher, ProfileLoader, ProfileRequest, HospitalMapHolder and DeviceUseCase.
         * NotificationRepositoryHolder does not take NotificationsDataSource.
         */
        fun provideNotificationRepositoryHolder(binder: RepositoryBinder, repository: HospitalMapRepositoryContract): NotificationRepositoryHolder {
            val useCase = NotificationRepositoryHolder(repository)
            return useCase
        }

        /**
         * ProfileFetcher, ProfileLoader and ProfileRequest all wrap the same repository type and
         * differ only in the class constructed.
         */
        fun provideProfileFetcher(binder: RepositoryBinder, repository: HospitalMapRepositoryContract): ProfileFetcher {
            val useCase = ProfileFetcher(repository)
            return useCase
        }

        fun provideProfileLoader(binder: RepositoryBinder, repository: HospitalMapRepositoryContract): ProfileLoader {
            val useCase = ProfileLoader(repository)
            return useCase
        }

        fun provideProfileRequest(binder: RepositoryBinder, repository: HospitalMapRepositoryContract): ProfileRequest {
            val useCase = ProfileRequest(repository)
            return useCase
        }

        fun provideHospitalMapHolder(binder: RepositoryBinder, repository: HospitalMapRepositoryContract): HospitalMapHolder {
            val useCase = HospitalMapHolder(repository)
            return useCase
        }

        /**
         * HospitalRepository backs HospitalRepositoryHolder, HospitalUseCase and
         * HospitalDetailsUseCase.
         */
        fun provideHospitalRepositoryHolder(binder: RepositoryBinder, repository: HospitalRepository): HospitalRepositoryHolder {
            val useCase = HospitalRepositoryHolder(repository)
            return useCase
        }

        fun provideHospitalUseCase(binder: RepositoryBinder, repository: HospitalRepository): HospitalUseCase {
            val useCase = HospitalUseCase(repository)
            return useCase
        }

        /**
         * DeviceUseCase also wraps HospitalMapRepositoryContract.
         */
        fun provideDeviceUseCase(binder: RepositoryBinder, repository: HospitalMapRepositoryContract): DeviceUseCase {
            val useCase = DeviceUseCase(repository)
            return useCase
        }

        fun provideHospitalDetailsUseCase(binder: RepositoryBinder, repository: HospitalRepository): HospitalDetailsUseCase {
            val useCase = HospitalDetailsUseCase(repository)
            return useCase
        }

        /**
         * IdentifyCertifier is built with no arguments, so every call gives an independent
         * instance with nothing injected.
         */
        fun provideIdentifyCertifier(binder: RepositoryBinder): IdentifyCertifier {
            val useCase = IdentifyCertifier()
            return useCase
        }

        /**
         * Feeds provideIxviNixUseCase above; both take SkinLogRepository, the alias for
         * IxviNixRepository.
         */
        fun provideIsFrayAuthorizedUseCase(binder: RepositoryBinder, ixviNixRepository: SkinLogRepository): IsFrayAuthorizedUseCase {
            val useCase = IsFrayAuthorizedUseCase(ixviNixRepository)
            return useCase
        }

        fun provideExploreRepositoryHolder(binder: RepositoryBinder, repository: ExploreRepository): ExploreRepositoryHolder {
            val useCase = ExploreRepositoryHolder(repository)
            return useCase
        }

        /**
         * ReverseGeocoder wraps NaverMapDataSource, which has no other consumer in this module.
         */
        fun provideReverseGeocoder(binder: RepositoryBinder, repository: NaverMapDataSource): ReverseGeocoder {
            val useCase = ReverseGeocoder(repository)
            return useCase
        }

        /**
         * NotificationsDataSource backs the six providers from ConfigsRequest to
         * NotificationsRepositoryHolder. The ConfigsRequest built here is also the last argument
         * of DataUseCaseModule.provideSummaryNotificationsUseCase.
         */
        fun provideConfigsRequest(binder: RepositoryBinder, repository: NotificationsDataSource): ConfigsRequest {
            val useCase = ConfigsRequest(repository)
            return useCase
        }

        fun provideConfigsFetcher(binder: RepositoryBinder, repository: NotificationsDataSource): ConfigsFetcher {
            val useCase = ConfigsFetcher(repository)
            return useCase
        }

        fun provideConfigsOnRequest(binder: RepositoryBinder, repository: NotificationsDataSource): ConfigsOnRequest {
            val useCase = ConfigsOnRequest(repository)
            return useCase
        }

        fun provideNotificationConfigHolder(binder: RepositoryBinder, repository: NotificationsDataSource): NotificationConfigHolder {
            val useCase = NotificationConfigHolder(repository)
            return useCase
        }

        fun provideNotificationConfigLoader(binder: RepositoryBinder, repository: NotificationsDataSource): NotificationConfigLoader {
            val useCase = NotificationConfigLoader(repository)
            return useCase
        }

        fun provideNotificationsRepositoryHolder(binder: RepositoryBinder, repository: NotificationsDataSource): NotificationsRepositoryHolder {
            val useCase = NotificationsRepositoryHolder(repository)
            return useCase
        }

        /**
         * AccountUseCase is this module's only AccountRepository consumer; DataUseCaseModule
         * builds four more from the same type.
         */
        fun provideAccountUseCase(binder: RepositoryBinder, repository: AccountRepository): AccountUseCase {
            val useCase = AccountUseCase(repository)
            return useCase
        }

        /**
         * RepositoryHolder, ConfigUseCase and SettingsUseCase share SettingsRepository with
         * RepositoryUseCase at the top of the object.
         */
        fun provideRepositoryHolder(binder: RepositoryBinder, repository: SettingsRepository): RepositoryHolder {
            val useCase = RepositoryHolder(repository)
            return useCase
        }

        fun provideConfigUseCase(binder: RepositoryBinder, repository: SettingsRepository): ConfigUseCase {
            val useCase = ConfigUseCase(repository)
            return useCase
        }

        fun provideSettingsUseCase(binder: RepositoryBinder, repository: SettingsRepository): SettingsUseCase {
            val useCase = SettingsUseCase(repository)
            return useCase
        }

    }
}
