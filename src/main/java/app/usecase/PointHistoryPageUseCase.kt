package app.usecase

import app.api.MyRepository

/**
 * Holds its repository, which callers use directly, and declares no members of its own.
 */
class PointHistoryPageUseCase(val repository: MyRepository) {
}
