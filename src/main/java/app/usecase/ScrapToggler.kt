package app.usecase

import app.api.ScrapRepository

// kind 0 toggles an event item scrap, any other value a hospital scrap
class ScrapToggler(val repository: ScrapRepository, val kind: Int) {
    /**
     * True posts a scrap and false deletes it. The repository must be a ScrapRepository, or the
     * cast throws ClassCastException.
     */
    suspend fun setScrap(id: Long, shouldScrap: Boolean) =
        when (kind) {
            0 -> {
                if (shouldScrap) {
                    (repository as ScrapRepository).api.eventItemPostScrap(id)
                } else {
                    (repository as ScrapRepository).api.eventItemDeleteScrap(id)
                }
            }
            else -> {
                if (shouldScrap) {
                    (repository as ScrapRepository).api.hospitalPostScrap(id)
                } else {
                    (repository as ScrapRepository).api.hospitalDeleteScrap(id)
                }
            }
        }
}
