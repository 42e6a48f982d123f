/*
 * Exposes a TvRepository for direct use by callers and declares no operations of its own.
 */
package app.usecase

import app.api.TvRepository

class RefundUseCase(
    val repository: TvRepository
) {

}
