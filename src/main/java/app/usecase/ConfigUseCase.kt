/*
 * The class only exposes its ReportRepository, imported as ConfigRepository3, as a public
 * property.
 */
package app.usecase

import app.api.ReportRepository as ConfigRepository3

class ConfigUseCase(val repository: ConfigRepository3)
