package app.input

/**
 * What an InputView accepts. The order is part of the contract: the inputFilterKind attribute
 * picks an entry by ordinal, InputTypeFilter turns dashes into dots for BIRTH (1) and caps an
 * insertion at 50 characters for EMAIL (2) and 13 for PHONE (3, "010-1234-5678"), and
 * InputView.setFilter gives BIRTH, PHONE and NUMBER (6) the number keyboard and COUPON (7) capital
 * letters.
 */
enum class InputKind {
    DEFAULT_STR,
    BIRTH,
    EMAIL,
    PHONE,
    NICK,
    RECOMMENDER,
    NUMBER,
    COUPON,
    CARD,
    NONE_SPACE,
    MOD_RESERVE,
}
