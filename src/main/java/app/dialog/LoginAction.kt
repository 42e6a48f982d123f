package app.dialog

import app.core.NavAction

/** Navigation event posted on the event bus to open the login screen. */
object LoginAction : NavAction()
