package app.compose.text;

import app.dispatch.BindingBase;
import app.dispatch.IoDispatcher;

import kotlinx.coroutines.internal.ApplicationHolder;

import app.dispatch.scheduler.DispatcherHolder;

/**
 * dispatcher is fixed during class initialization and never reassigned.
 */
public abstract class ThemeDefaultsHolder {
    public static final BindingBase dispatcher;

    static {
        // Reads the default holder so its class is initialized first.
        DispatcherHolder defaultHolder = IoDispatcher.defaultHolder;
        dispatcher = ApplicationHolder.instance;
    }
}
