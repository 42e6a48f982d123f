package app.di

/**
 * The module instance the repository and use-case providers are bound on. Providers take it as
 * their receiver or first argument only to tie them to this module; it carries no state.
 */
object RepositoryBinder
