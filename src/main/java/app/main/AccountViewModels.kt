package app.main

import androidx.lifecycle.SavedStateHandle
import app.auth.SocialLoginViewModel
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.explore.TitleBarViewModel
import app.identify.verify.IdentifyViewModel
import app.usecase.IdentifyCertifier
import app.usecase.IdentityDanalChecker
import app.usecase.IdentityDanalRequester
import app.language.LanguageSelectionViewModel
import app.country.ui.CountrySelectViewModel
import app.usecase.HomeCountryCodePatchCall
import app.login.find.FindViewModel
import app.usecase.SetPreferredLanguageUseCase
import app.remoteconfig.RecaptchaHelper
import app.usecase.RecaptchaTokenUseCase
import app.usecase.RepositoryHolderG4
import app.usecase.SendSmsUseCase
import app.usecase.SmsCheckUseCase
import app.usecase.ValidateUseCase
import app.usecase.RawValidateUseCase
import app.usecase.EtcUseCase
import app.usecase.RecommendUseCase
import recommender.RecommenderViewModel
import app.signup.SignUpViewModel
import app.signup.SignUpInfoViewModel
import app.signup.SignUpTermsViewModel
import app.signup.SignUpIdViewModel
import app.signup.SignUpPhoneViewModel
import resetpw.flow.FormViewModel
import resource.ResourceManager
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.usecase.ConfigsRequest
import app.usecase.CountScrapsUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.MainRepositoryHolder
import app.usecase.PreferenceStorageHolder
import app.usecase.PromotionUseCase
import app.usecase.ResourceRepositoryUseCase
import app.usecase.SignInUseCase
import app.usecase.SignUpUseCase
import app.usecase.TicketUseCase
import app.usecase.ZeroUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import loginevents.SystemLogInViewModel
import app.login2.LoginViewModel as StartLoginViewModel

/**
 * The account screens' view models (login root, login start, id/password log-in, sign-up and find
 * screens), built for [ViewModelComponentImpl] as it builds its own: new use cases over the
 * singleton repositories and services of [app], the view model's saved state [handle].
 */
class AccountViewModels(private val app: AppComponentImpl, private val handle: SavedStateHandle) {
    private val session: UserSession get() = app.userSession.get() as UserSession
    private val resources: LocalizedStringResolver get() = app.resourceManager.get() as LocalizedStringResolver
    private val webviewUrls: WebviewUrlConfiguration get() = app.webviewUrlConfiguration.get() as WebviewUrlConfiguration
    private val authService get() = app.authRepository.get().api

    /** The title-bar navigator of the login root and of the screens on BaseStatefulFragment. */
    fun titleBar() = TitleBarViewModel(session, app.appConfigProvider.get(), PhoneCountryProvider())

    /** The sign-in and sign-up calls of the login screens. */
    fun socialLogin() = SocialLoginViewModel(
        app.holder.context,
        ResourceRepositoryUseCase(app.authRepository.get()),
        SignInUseCase(authService),
        SignUpUseCase(authService),
        FetchMemberSummaryUseCase(app.membersRepository.get(), session, app.preferenceStorage.get()),
        ConfigsRequest(app.notificationsRepository.get()),
        CountScrapsUseCase(app.scrapRepository.get()),
        MainRepositoryHolder(app.myRepository.get()),
        PromotionUseCase(app.bannerRepository.get()),
        ZeroUseCase(app.reviewRepository.get()),
        TicketUseCase(app.ticketRepository.get()),
        app.applicationStateManager.get() as ApplicationStateManager,
        session,
        resources,
        app.analyticsHub.get(),
        PreferenceStorageHolder(app.preferenceStorage.get())
    )

    /** The login start screen's provider buttons and events. */
    fun startLogin() = StartLoginViewModel(session, webviewUrls)

    /** The id/password log-in screen's fields. */
    fun systemLogIn() = SystemLogInViewModel(handle, app.holder.context, resources, app.remoteConfigReader.get())

    /** The find-id / find-password screen: SMS code sent and checked, then the result step. */
    fun find(): FindViewModel {
        val verification = app.verificationRepository.get()
        return FindViewModel(
            app.holder.context,
            handle,
            ResourceManager(app.holder.context),
            SendSmsUseCase(verification, RecaptchaTokenUseCase(app.recaptchaHelperProvider.get() as RecaptchaHelper)),
            lazy { verification },
            lazy { verification },
            SmsCheckUseCase(verification),
            ValidateUseCase(app.validateRepository.get()),
            PhoneCountryProvider(),
            ResourceManager(app.holder.context)
        )
    }

    /** The password reset screen (the verified find result under "FindKey"). */
    fun resetPassword() = FormViewModel(RepositoryHolderG4(app.authRepository.get()), resources, handle)

    /** The language prompt the splash shows on a device in another language. */
    fun languageSelection() = LanguageSelectionViewModel(app.holder.context, session, SetPreferredLanguageUseCase(session))

    /** The home-country prompt (CountrySelectDialogFragment): the pick is saved with the members' home-country PATCH. */
    fun countrySelect() = CountrySelectViewModel(
        app.holder.context, session, HomeCountryCodePatchCall(app.membersRepository.get()), PhoneCountryProvider(), handle
    )

    // The sign-up steps, in the order their next actions take them: terms, id, password, phone, info.

    /** The terms step: the marketing term's id from the terms list, the term pages. */
    fun signUpTerms() = SignUpTermsViewModel(handle, resources, EtcUseCase(app.etcRepository.get()), webviewUrls)

    /** The id step: the id checked with the backend's validation. */
    fun signUpId() = SignUpIdViewModel(handle, resources, RawValidateUseCase(app.validateRepository.get()))

    /** The password step: the password checked with the backend's validation. */
    fun signUpPassword() = SignUpViewModel(handle, resources, ValidateUseCase(app.validateRepository.get()))

    /** The phone step: SMS code sent and checked. */
    fun signUpPhone(): SignUpPhoneViewModel {
        val verification = app.verificationRepository.get()
        return SignUpPhoneViewModel(
            handle,
            RawValidateUseCase(app.validateRepository.get()),
            SendSmsUseCase(verification, RecaptchaTokenUseCase(app.recaptchaHelperProvider.get() as RecaptchaHelper)),
            SmsCheckUseCase(verification),
            resources,
            PhoneCountryProvider()
        ).apply { ctx = app.holder.context }
    }

    /** The personal info step, whose form builds the sign-up request. */
    fun signUpInfo() = SignUpInfoViewModel(
        app.holder.context, handle, resources, RawValidateUseCase(app.validateRepository.get()), PhoneCountryProvider()
    )

    /** The recommender code a new member may enter after the sign-up. */
    fun recommender() = RecommenderViewModel(
        RecommendUseCase(app.authRepository.get()),
        PreferenceStorageHolder(app.preferenceStorage.get()),
        PreferenceStorageHolder(app.preferenceStorage.get())
    )

    /** The identity certification screen (IdentifyWithIamportFragment): the DANAL key, the Iamport certification, the check. */
    fun identify(): IdentifyViewModel {
        val verification = app.verificationRepository.get()
        return IdentifyViewModel(handle, IdentityDanalRequester(verification), IdentifyCertifier(), IdentityDanalChecker(verification), resources)
    }

    companion object {
        val TITLE_BAR: Class<*> = TitleBarViewModel::class.java
        val SOCIAL_LOGIN: Class<*> = SocialLoginViewModel::class.java
        val START_LOGIN: Class<*> = StartLoginViewModel::class.java
        val SYSTEM_LOG_IN: Class<*> = SystemLogInViewModel::class.java
        val FIND: Class<*> = FindViewModel::class.java
        val RESET_PASSWORD: Class<*> = FormViewModel::class.java
        val LANGUAGE_SELECTION: Class<*> = LanguageSelectionViewModel::class.java
        val SIGN_UP_TERMS: Class<*> = SignUpTermsViewModel::class.java
        val SIGN_UP_ID: Class<*> = SignUpIdViewModel::class.java
        val SIGN_UP_PASSWORD: Class<*> = SignUpViewModel::class.java
        val SIGN_UP_PHONE: Class<*> = SignUpPhoneViewModel::class.java
        val SIGN_UP_INFO: Class<*> = SignUpInfoViewModel::class.java
        val RECOMMENDER: Class<*> = RecommenderViewModel::class.java
        val IDENTIFY: Class<*> = IdentifyViewModel::class.java
        val COUNTRY_SELECT: Class<*> = CountrySelectViewModel::class.java
    }
}
