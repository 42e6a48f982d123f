package compat

/** The failure-message builder under the name SendSmsCoroutine imports (one class). */
typealias ErrorFormatter = message.ErrorMessages
