package app.usecase

import app.api.ScrapRepository

// kind 0 toggles an event item scrap, any other value a hospital scrap
class ScrapToggler(val repository: ScrapRepository, val kind: Int) {
    /**
     * True posts a scrap and false deletes it.
     */
    suspend fun setScrap(id: Long, shouldScrap: Boolean) =
        when (kind) {
            0 -> {
                if (shouldScrap) {
                    repository.api.eventItemPostScrap(id)
                } else {
                    repository.api.eventItemDeleteScrap(id)
                }
            }
            else -> {
                if (shouldScrap) {
                    repository.api.hospitalPostScrap(id)
                } else {
                    repository.api.hospitalDeleteScrap(id)
                }
            }
        }
}
