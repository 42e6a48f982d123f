/*
 * Base for response models that carries the server status code and message; success means the code
 * equals exactly SUCCESS.
 */
package jalvitro.mobile.domain.model.network.common

open class BaseModel {
    var code: String? = null
        private set

    var message: String? = null
        private set

    /**
     * A null code counts as failed, so isFailed and isSuccess are always opposites.
     */
    val isFailed
        get() = code != "SUCCESS"

    val isSuccess
        get() = code == "SUCCESS"
}
