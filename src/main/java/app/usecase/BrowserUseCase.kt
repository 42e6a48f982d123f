/*
 * Exposes a ReportRepository for direct use by callers and declares no operations.
 */
package app.usecase

import app.api.ReportRepository as ConfigRepository3

class BrowserUseCase(
        val repository: ConfigRepository3
) {

}
