package app.callbacks2;

import app.callbacks.TextSink;

/**
 * Declares no members, so concrete subclasses must implement TextSink fully.
 */
public abstract class AbstractTextCallback implements TextSink {
}
