package app.supplier

import android.app.Application
import app.main.AppComponentImpl
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Builds the application's singleton component. The component manager calls get once and keeps
 * the result, so one component serves the whole process.
 */
class ApplicationComponentSupplier(private val application: Application) : ComponentSupplier {
    override fun get(): Any = AppComponentImpl(ApplicationContextModule(application))
}
