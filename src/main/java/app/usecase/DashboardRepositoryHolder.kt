/*
 * Holds the setup repository, imported under a dashboard name, and adds nothing.
 */
package app.usecase

import app.api.SetupRepository as DashboardRepository

class DashboardRepositoryHolder(val repository: DashboardRepository)
