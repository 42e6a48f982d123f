/*
 * Holds a HospitalMapRepository, imported under a contract alias, for its callers.
 */
package app.usecase

import app.api.HospitalMapRepository as HospitalMapRepositoryContract

class HospitalMapRepositoryHolder(val repository: HospitalMapRepositoryContract)
