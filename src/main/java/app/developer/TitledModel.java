package app.developer;

import binding.BindableItem;

/**
 * A bindable item that also supplies a title string.
 */
public interface TitledModel extends BindableItem {
    String getTitle();
}
