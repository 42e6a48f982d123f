/*
 * Stateless singleton bindable item whose title is always the empty string; it binds through
 * variable 53, like the color cell models, but uses its own layout.
 */
package app.developer;

public final class EmptyTitleModel implements TitledModel {
    /**
     * Since the class has no fields, one shared instance serves every use.
     */
    public static final EmptyTitleModel INSTANCE = new EmptyTitleModel();

    @Override // app.developer.TitledModel
    public String getTitle() {
        return "";
    }

    @Override // binding.BindableItem
    public Integer bindingVariableId() {
        return 53;
    }

    @Override // binding.BindableItem
    public int layoutId() {
        return 2131558810;
    }

    @Override // binding.BindableItem
    public boolean requireExecutePendingBindings() {
        return false;
    }

    @Override // binding.BindableItem
    public Long getModelId() {
        return null;
    }
}
