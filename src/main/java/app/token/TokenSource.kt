package app.token

/** A source of the tokens TokenProvider hands out. */
interface TokenSource
