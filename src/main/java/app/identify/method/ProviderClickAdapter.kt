package app.identify.method

import jalvitro.mobile.domain.constants.Constants

/** Click callback of a secondary login-provider cell (a reference such as LoginViewModel::onClickLoginType). */
typealias ProviderClickAdapter = (Constants.Provider) -> Unit
