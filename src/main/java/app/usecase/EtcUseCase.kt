/*
 * Exposes an EtcRepository for callers to use directly and declares no operations.
 */
package app.usecase

import app.api.EtcRepository as EtcRepositoryContract

class EtcUseCase(val repository: EtcRepositoryContract) {
}
