/*
 * Keeps a scrap repository privately and exposes no members.
 */
package app.usecase

import app.api.ScrapRepository

class UserScrapUseCase(private val repository: ScrapRepository) {
}
