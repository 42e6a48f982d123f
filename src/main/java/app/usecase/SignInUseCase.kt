package app.usecase

import jalvitro.mobile.data.network.api.AuthService

/**
 * Holds the auth service for sign-in; the callers make the service call themselves.
 */
class SignInUseCase(val repository: AuthService)
