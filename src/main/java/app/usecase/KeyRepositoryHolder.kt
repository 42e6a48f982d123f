/*
 * Holds a MediaRepository, imported as ImageRepository, as a read-only property.
 */
package app.usecase

import app.api.MediaRepository as ImageRepository

class KeyRepositoryHolder(val repository: ImageRepository)
