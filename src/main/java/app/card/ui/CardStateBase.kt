package app.card.ui

/**
 * Base of the navigation events of the card registration screen ([GoToPassword] carrying the
 * password screen's arguments, [DefaultCardState] clearing the inputs).
 */
abstract class CardStateBase
