package usecase

import app.api.SetupRepository

/**
 * Holds the setup repository through which the installed tracking package names are reported
 * (externalPackagesReportTask calls the service itself).
 */
class CollectUsingExternalPackagesUseCase(val repository: SetupRepository)
