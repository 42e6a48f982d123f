package compat

/** The failure-message builder under the name SendSmsCoroutine imports (one class, D4). */
typealias ErrorFormatter = message.ErrorMessages
