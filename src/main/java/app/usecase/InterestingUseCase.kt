package app.usecase

import app.api.MyRepository

/**
 * Holds the member repository; callers read the interesting-properties list through it.
 */
class InterestingUseCase(
    val repository: MyRepository
)
