/*
 * Pairs an id with optional text; isInvalid is true when verbose is null or empty.
 */
package jalvitro.mobile.domain.model.my

data class QuestionConceal(val id: Long, val verbose: String?) {
    val isInvalid: Boolean
        get() = verbose.isNullOrEmpty()


    override fun toString(): String {
        return "QuestionConceal(id=$id, verbose=$verbose)"
    }
}
