package app.ui.actions

import app.async2.UserPropertyFetcher

/** The fetcher called as a use case (SaveUserPropertyTask): fetches the user's recent user property. */
suspend operator fun UserPropertyFetcher.invoke() = fetchUserProperty()
