/*
 * Wraps one hospital repository so it can be passed as a single dependency.
 */
package app.usecase

import app.api.HospitalRepository

class NoticeRepositoryHolder(
    val repository: HospitalRepository
)
