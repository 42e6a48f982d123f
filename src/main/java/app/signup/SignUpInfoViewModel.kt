package app.signup

/**
 * The sign-up info form's view model under the name its coroutine lambdas (EmitLoadedValueLambda,
 * EmitStateLambda, ValidateBirthdateLambda) use: the in-build SignUpViewModel2 holds the fields,
 * channels and request builder they read.
 */
typealias SignUpInfoViewModel = SignUpViewModel2
