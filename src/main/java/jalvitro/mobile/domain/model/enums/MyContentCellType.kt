package jalvitro.mobile.domain.model.enums

/**
 * Kind of a row in the My page content list; the row's binding shows the review, F-Ray or
 * question badge by this type. DEFAULT is a plain row.
 */
enum class MyContentCellType {
    DEFAULT,
    CONSULTATION,
    REVIEW,
    ASK,
    F_RAY,
}
