package app.usecase

/**
 * The review-translation use case MyScrapViewModel is built with (provided by UseCaseModule, which
 * creates it without arguments). Its callers read no members.
 */
class DeepLTranslationsUseCase
