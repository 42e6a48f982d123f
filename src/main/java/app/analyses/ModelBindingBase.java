/*
 * Gives bindable items a null model id and no pending-binding execution, both final so subclasses
 * cannot override.
 */
package app.analyses;

import binding.BindableItem;

public abstract class ModelBindingBase implements BindableItem {

    @Override
    public final Long getModelId() {
        return null;
    }

    @Override
    public final boolean requireExecutePendingBindings() {
        return false;
    }

}
