package app.usecase

import app.repository.HospitalMapRepositoryContract

/**
 * Holds the repository contract and adds no behaviour of its own.
 */
class HospitalMapRepositoryHolder(val repository: HospitalMapRepositoryContract)
