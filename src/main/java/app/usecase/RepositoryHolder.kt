package app.usecase

import repository.ConfigRepository3

/**
 * Only wraps the repository so it can be passed as one value.
 */
class RepositoryHolder(val repository: ConfigRepository3)
