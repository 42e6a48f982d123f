package app.usecase

import repository.ConfigRepository3

/**
 * Keeps the repository reference only and declares no members.
 */
class BrowserUseCase(
        private val repository: ConfigRepository3
) {

}
