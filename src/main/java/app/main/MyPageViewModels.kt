/*
 * Builds the view models of the my-page, profile and withdrawal screens for the view-model
 * component. KEYS and builders list the same sixteen classes in the same order, so a new view
 * model needs an entry in both. A builder lambda builds nothing until it is invoked. Each run
 * wraps the app component's repositories in new use cases and casts the untyped singletons through
 * the private helpers. Two builder functions carry names other than their class:
 * TicketListViewModel comes from usableBenefitsViewModel and MyPageViewModel from byeViewModel.
 */
package app.main

import app.remoteconfig.UserSession
import app.ui.AppViewModel

/**
 * The view models of the my-page screens, built as the written-out view-model component
 * ([ViewModelComponentImpl]) builds its own: each from the singletons of the app component and new use
 * cases; the component hands them out (its map and KEYS) and injects AppViewModel's members.
 */
internal object MyPageViewModels {
    /** The view models built here, as the activity component hands out their keys. */
    val KEYS: List<Class<*>> = listOf(
        app.mypage.MyInfoSnsViewModel::class.java,
        app.member.edit.MemberEditViewModel::class.java,
        app.mypage.ChangePasswordViewModel::class.java,
        app.mypage.NotificationViewModel::class.java,
        app.mypage.NotificationSettingsViewModel::class.java,
        app.mypage.PointsViewModel::class.java,
        app.mypage.CouponViewModel::class.java,
        app.tortenix.SelsaDexViewModel::class.java,
        app.mypage.TicketListViewModel::class.java,
        app.mypage.MyQuestionViewModel::class.java,
        app.mypage.ReplyViewModel::class.java,
        app.mypage.WebviewTitleBarViewModel::class.java,
        app.mypage.MyPageViewModel::class.java,
        app.mypage.WithdrawReasonViewModel::class.java,
        app.confirm.PhoneVerifyViewModel::class.java,
        app.member.profile.ForeignUserInfoViewModel::class.java,
    )

    /** Each key with the function that builds its view model in [c]. */
    fun builders(c: ViewModelComponentImpl): List<Pair<Class<*>, () -> AppViewModel>> = listOf(
        app.mypage.MyInfoSnsViewModel::class.java to { myInfoSnsViewModel(c) },
        app.member.edit.MemberEditViewModel::class.java to { memberEditViewModel(c) },
        app.mypage.ChangePasswordViewModel::class.java to { changePasswordViewModel(c) },
        app.mypage.NotificationViewModel::class.java to { notificationViewModel(c) },
        app.mypage.NotificationSettingsViewModel::class.java to { notificationSettingsViewModel(c) },
        app.mypage.PointsViewModel::class.java to { pointsViewModel(c) },
        app.mypage.CouponViewModel::class.java to { couponViewModel(c) },
        app.tortenix.SelsaDexViewModel::class.java to { selsaDexViewModel(c) },
        app.mypage.TicketListViewModel::class.java to { usableBenefitsViewModel(c) },
        app.mypage.MyQuestionViewModel::class.java to { myQuestionViewModel(c) },
        app.mypage.ReplyViewModel::class.java to { replyViewModel(c) },
        app.mypage.WebviewTitleBarViewModel::class.java to { webviewTitleBarViewModel(c) },
        app.mypage.MyPageViewModel::class.java to { byeViewModel(c) },
        app.mypage.WithdrawReasonViewModel::class.java to { withdrawReasonViewModel(c) },
        app.confirm.PhoneVerifyViewModel::class.java to { phoneVerifyViewModel(c) },
        app.member.profile.ForeignUserInfoViewModel::class.java to { foreignUserInfoViewModel(c) },
    )

    /**
     * Reads the holder's context anew on each call. Several view models receive it twice, directly
     * and through another argument; for example, selsaDexViewModel also passes it to a new
     * resource.ResourceManager.
     */
    private fun context(c: ViewModelComponentImpl) = c.app.holder.context
    /**
     * Each call asks the provider again and casts the result to UserSession. If the provider's
     * value is not a UserSession, building the view model throws ClassCastException.
     * myInfoSnsViewModel calls this twice, once directly and once inside summaryUseCase.
     */
    private fun session(c: ViewModelComponentImpl) = c.app.userSession.get() as UserSession
    /**
     * Casts the resource manager singleton to LocalizedStringResolver. selsaDexViewModel and
     * withdrawReasonViewModel do not use this helper; they construct a resource.ResourceManager
     * from the context instead.
     */
    private fun resources(c: ViewModelComponentImpl) = c.app.resourceManager.get() as app.common.LocalizedStringResolver
    /**
     * The web URL configuration, cast to WebviewUrlConfiguration. Most view models here take it as
     * their last or second-to-last argument, next to resources(c).
     */
    private fun webviewUrls(c: ViewModelComponentImpl) =
        c.app.webviewUrlConfiguration.get() as jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
    /**
     * Makes a new FetchMemberSummaryUseCase on every call, over the members repository, the
     * session and the preference storage. It is shared by myInfoSnsViewModel, pointsViewModel,
     * selsaDexViewModel and byeViewModel, so each of them gets its own instance rather than a
     * common one.
     */
    private fun summaryUseCase(c: ViewModelComponentImpl) =
        app.usecase.FetchMemberSummaryUseCase(c.app.membersRepository.get(), session(c), c.app.preferenceStorage.get())
    /**
     * Wraps an IsFrayAuthorizedUseCase over the ixviNix repository in a CameraSurfaceResolver.
     * Only notificationViewModel uses it, passing it as its last argument.
     */
    private fun ixviNixRouter(c: ViewModelComponentImpl) =
        app.camera.CameraSurfaceResolver(app.ixvinix.IsFrayAuthorizedUseCase(c.app.ixviNixRepository.get()))

    /** My info (MyInfoFragment): the summary, the linked accounts, and the withdraw check. */
    fun myInfoSnsViewModel(c: ViewModelComponentImpl) = app.mypage.MyInfoSnsViewModel(
        c.savedStateHandle, context(c), summaryUseCase(c),
        app.usecase.EventRepositoryUseCase(c.app.authRepository.get()),
        app.usecase.AccountRepositoryUseCase(c.app.authRepository.get()),
        app.usecase.AccountUseCase(c.app.authRepository.get()),
        canRequestRefundUseCase(c), session(c), resources(c), webviewUrls(c)
    )

    /**
     * Declared after its first use, which Kotlin allows for member functions. It combines the
     * ticket repository and the system cashes repository with an IsSelsaDexRefundPendingUseCase
     * over that same system cashes repository. Only myInfoSnsViewModel uses it.
     */
    private fun canRequestRefundUseCase(c: ViewModelComponentImpl) = app.usecase.CanRequestSelsaDexRefundUseCase(
        c.app.ticketRepository.get(), c.app.systemCashesRepository.get(),
        app.usecase.IsSelsaDexRefundPendingUseCase(c.app.systemCashesRepository.get())
    )

    /** The Korean member's profile form (UserInfoUpdateFragment). */
    fun memberEditViewModel(c: ViewModelComponentImpl) = app.member.edit.MemberEditViewModel(
        context(c), resources(c),
        app.usecase.GetProfilesUseCase(c.app.membersRepository.get()),
        app.usecase.ValidateUseCase(c.app.validateRepository.get()),
        app.usecase.ProfilesPatchCall(c.app.membersRepository.get()),
        app.usecase.GetServiceSummaryUseCase(c.app.preferenceStorage.get())
    )

    /** The password change (MyPasswordChangeFragment). */
    fun changePasswordViewModel(c: ViewModelComponentImpl) = app.mypage.ChangePasswordViewModel(
        app.usecase.ChangePasswordUseCase(c.app.authRepository.get()),
        app.usecase.AccountRepositoryUseCase(c.app.authRepository.get()),
        app.usecase.RawValidateUseCase(c.app.validateRepository.get()), resources(c), session(c)
    )

    /** The notification list (MyNotiFragment). */
    fun notificationViewModel(c: ViewModelComponentImpl) = app.mypage.NotificationViewModel(
        context(c),
        app.usecase.NotificationsUseCase(c.app.notificationsRepository.get()),
        app.usecase.NotificationsNextUseCase(c.app.notificationsRepository.get()),
        app.usecase.NotificationsReadUseCase(c.app.notificationsRepository.get()),
        session(c), resources(c), webviewUrls(c), c.app.remoteConfigReader.get(), ixviNixRouter(c)
    )

    /** The notification settings (MyNotiSettingFragment). */
    fun notificationSettingsViewModel(c: ViewModelComponentImpl) = app.mypage.NotificationSettingsViewModel(
        context(c), session(c),
        app.usecase.ConfigsRequest(c.app.notificationsRepository.get()),
        app.usecase.ConfigsOnRequest(c.app.notificationsRepository.get()),
        app.usecase.ConfigsFetcher(c.app.notificationsRepository.get()),
        resources(c), webviewUrls(c)
    )

    /** The points (MyPointFragment). */
    fun pointsViewModel(c: ViewModelComponentImpl) = app.mypage.PointsViewModel(
        context(c), summaryUseCase(c),
        app.usecase.MemberTokenUseCase(c.app.myRepository.get()),
        app.usecase.PointHistoryPageUseCase(c.app.myRepository.get()),
        app.usecase.ExpiringPointsUseCase(c.app.myRepository.get()),
        resources(c), webviewUrls(c)
    )

    /** The coupons and their registration (MyCouponFragment). */
    fun couponViewModel(c: ViewModelComponentImpl) = app.mypage.CouponViewModel(
        app.usecase.MyCouponsUseCase(c.app.myRepository.get()),
        app.usecase.RegisteredCouponUseCase(c.app.myRepository.get()),
        resources(c)
    )

    /** The cash (TorteNixFragment). */
    fun selsaDexViewModel(c: ViewModelComponentImpl) = app.tortenix.SelsaDexViewModel(
        context(c),
        app.usecase.MemberCashSummaryUseCase(c.app.membersRepository.get(), c.app.systemCashesRepository.get()),
        app.usecase.SelsaDexHistoryUseCase(c.app.systemCashesRepository.get()),
        app.usecase.SelsaDexHistoryNextUseCase(c.app.systemCashesRepository.get()),
        resource.ResourceManager(context(c)), summaryUseCase(c), webviewUrls(c)
    )

    /** The usable benefits (UsableBenefitCollectionFragment). */
    fun usableBenefitsViewModel(c: ViewModelComponentImpl) = app.mypage.TicketListViewModel(
        app.usecase.GetAllUsableTicketsUseCase(c.app.ticketRepository.get()),
        app.usecase.IsSelsaDexRefundPendingUseCase(c.app.systemCashesRepository.get()),
        app.usecase.RefundInfoUseCase(c.app.systemCashesRepository.get()),
        resources(c), webviewUrls(c)
    )

    /** My questions (MyQuestionFragment). */
    fun myQuestionViewModel(c: ViewModelComponentImpl) = app.mypage.MyQuestionViewModel(
        context(c),
        app.usecase.QuestionsUseCase(c.app.myRepository.get()),
        app.usecase.QuestionsMoreUseCase(c.app.myRepository.get()),
        app.usecase.MemberUseCase(c.app.myRepository.get()),
        resources(c), webviewUrls(c)
    )

    /** My replies (MyReplyFragment): tv and promotion replies. */
    fun replyViewModel(c: ViewModelComponentImpl) = app.mypage.ReplyViewModel(
        app.usecase.GetTvRepliesUseCase(c.app.myRepository.get()),
        app.usecase.FetchTvRepliesMoreUseCase(c.app.myRepository.get()),
        app.usecase.DeleteReplyUseCase(c.app.myRepository.get()),
        app.usecase.PromotionRepliesFetcher(c.app.myRepository.get()),
        app.usecase.PromotionRepliesUseCase(c.app.myRepository.get()),
        app.usecase.DeletePromotionReplyUseCase(c.app.myRepository.get()),
        resources(c), webviewUrls(c)
    )

    /** The policy pages (PolicyFragment). */
    fun webviewTitleBarViewModel(c: ViewModelComponentImpl) = app.mypage.WebviewTitleBarViewModel(resources(c), webviewUrls(c))

    /** The withdraw screen's view model (ByeFragment): the resign reasons and the summary. */
    fun byeViewModel(c: ViewModelComponentImpl) = app.mypage.MyPageViewModel(
        context(c), app.usecase.CodesRequest(c.app.codesRepository.get()), summaryUseCase(c), resources(c)
    )

    /** The withdrawal's certification screen (ByeCertifyFragment): the reasons it sends to `bye`. */
    fun withdrawReasonViewModel(c: ViewModelComponentImpl) = app.mypage.WithdrawReasonViewModel(
        context(c), app.usecase.ByeUseCase(c.app.authRepository.get()), session(c), c.savedStateHandle,
        resource.ResourceManager(context(c))
    )

    /** The phone verification part of the certification screen (ByeCertifyFragment, AUTH_RESIGN). */
    fun phoneVerifyViewModel(c: ViewModelComponentImpl): app.confirm.PhoneVerifyViewModel {
        // A new VerificationRepository is built for every PhoneVerifyViewModel. Its verify service
        // comes from ApiServiceFactory, built with the session and the network interceptor cast to
        // NetworkInterceptor. The repository also receives the session a second time, the remote
        // config reader and a new AppCheckTokenFetcher.
        val verification = app.api.VerificationRepository(
            context(c),
            app.di.ApiServiceFactory.createVerifyService(session(c), c.app.networkInterceptor.get() as app.auth.refresh.NetworkInterceptor),
            session(c), c.app.remoteConfigReader.get(), app.common.AppCheckTokenFetcher()
        )
        // SendSmsUseCase and SmsCheckUseCase receive the one verification instance built above, so
        // sending the code and checking it go through the same repository object. The recaptcha
        // helper provider's value is cast to RecaptchaHelper before RecaptchaTokenUseCase wraps
        // it.
        return app.confirm.PhoneVerifyViewModel(
            app.usecase.RawValidateUseCase(c.app.validateRepository.get()),
            app.usecase.SendSmsUseCase(verification, app.usecase.RecaptchaTokenUseCase(c.app.recaptchaHelperProvider.get() as app.remoteconfig.RecaptchaHelper)),
            app.usecase.SmsCheckUseCase(verification), resources(c), app.common.PhoneCountryProvider()
        )
    }

    /** The foreign member's profile form (ForeignUserInfoUpdateFragment). */
    fun foreignUserInfoViewModel(c: ViewModelComponentImpl) = app.member.profile.ForeignUserInfoViewModel(
        context(c), app.usecase.RawValidateUseCase(c.app.validateRepository.get()),
        app.usecase.NetworkUseCase(c.app.membersRepository.get()),
        app.usecase.GetProfilesUseCase(c.app.membersRepository.get()),
        session(c), resources(c), app.common.PhoneCountryProvider()
    )
}
