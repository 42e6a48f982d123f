/*
 * Exposes a MyRepository through one read-only property and has no other members.
 */
package app.usecase

import app.api.MyRepository

class MainRepositoryHolder(val repository: MyRepository) {

}
