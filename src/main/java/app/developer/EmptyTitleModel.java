package app.developer;

import jalvitro.mobile.R;

public final class EmptyTitleModel implements TitledModel {
    /**
     * Stateless shared instance. Its title is always empty and getModelId always returns null.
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
        return R.layout.cell_developer_menu_divider;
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
