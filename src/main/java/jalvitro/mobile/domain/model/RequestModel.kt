package jalvitro.mobile.domain.model

/**
 * Base of the request bodies (the RQ classes); the response side extends BaseModel.
 */
open class RequestModel
