/*
 * Holds a MyRepository in a read-only property and adds no behaviour.
 */
package app.usecase

import app.api.MyRepository

class RepositoryHolderH0(val repository: MyRepository)
