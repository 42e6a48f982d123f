/*
 * Holds a private MyRepository but declares no members that use it.
 */
package app.usecase

import app.api.MyRepository

class TvRepliesUseCase(
    private val repository: MyRepository
) {

}
