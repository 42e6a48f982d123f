/*
 * Exposes a HospitalRepository as a public property and declares no members.
 */
package app.usecase

import app.api.HospitalRepository

class RepositoryUseCase3(val repository: HospitalRepository) {
}
