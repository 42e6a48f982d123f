package app.usecase

import app.api.HospitalMapRepository

/**
 * Holds the repository for the use case provider; no evidence beyond DomainUseCaseModule (which only constructs it
 * from the repository), so it adds no behaviour of its own.
 */
class ProfileLoader(val repository: HospitalMapRepository)
