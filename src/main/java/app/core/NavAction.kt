package app.core

/**
 * Base of the navigation events posted on the event bus (move to an action id, move to the root);
 * the host screen reads the concrete type and navigates.
 */
abstract class NavAction
