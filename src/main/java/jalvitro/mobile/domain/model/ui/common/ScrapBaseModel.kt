/*
 * Declares an empty open class that other models can extend.
 */
package jalvitro.mobile.domain.model.ui.common

open class ScrapBaseModel
