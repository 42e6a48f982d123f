package dialog

/**
 * The one event the splash screen's internet-retry dialog posts on the app event bus when the user
 * declines to retry (app.splash.NoArgAction); the splash screen finishes its activity on it
 * (EventBusFinishLambda). It carries nothing, so one shared instance serves every post.
 */
object CardStateBase
