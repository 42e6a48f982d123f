/*
 * Keeps a hospital-map repository in a private property and declares no methods.
 */
package app.usecase

import app.api.HospitalMapRepository as HospitalMapRepositoryContract

class DeviceUseCase(private val repository: HospitalMapRepositoryContract) {
}
