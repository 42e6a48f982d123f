package app.usecase

import app.repository.HospitalMapRepositoryContract

/**
 * Exposes the repository as a public val and adds no behaviour.
 */
class ProfileRepositoryHolderC(val repository: HospitalMapRepositoryContract)
