package app.input;

/**
 * Empty marker interface; implementing it adds no methods or behavior.
 */
public interface BindingMarker {
}
