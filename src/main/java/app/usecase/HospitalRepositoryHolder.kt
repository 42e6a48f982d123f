/*
 * Holds a HospitalRepository instance and exposes it to its callers unchanged.
 */
package app.usecase

import app.api.HospitalRepository

class HospitalRepositoryHolder(val repository: HospitalRepository)
