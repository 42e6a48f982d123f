/*
 * Exposes a HospitalRepository as a public property and declares no members of its own.
 */
package app.usecase

import app.api.HospitalRepository

class UserUseCase(val repository: HospitalRepository) {
}
