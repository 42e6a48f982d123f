/*
 * Holds an AuthRepository as a public property and declares no methods.
 */
package app.usecase

import app.api.AuthRepository

class NoticeUseCase(val repository: AuthRepository)
