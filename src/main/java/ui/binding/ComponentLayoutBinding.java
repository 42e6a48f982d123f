package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One binding class shared by the data binding layouts that bind no expression (spacers, titles,
 * containers, the antonio module's resource_parameters...). {@code layoutKind} tells which layout it was
 * built for: 0 for resource_parameters, 1 through 25 for the app's layouts, as the mappers pass it.
 * No evidence of variables beyond the mappers: setVariable accepts none, so a list adapter's item
 * variable is left unset on these layouts.
 */
public final class ComponentLayoutBinding extends ViewDataBinding {

    public final int layoutKind;
    public long dirtyFlags = -1L;

    public ComponentLayoutBinding(DataBindingComponent component, View root, int layoutKind) {
        super(component, root, 0);
        this.layoutKind = layoutKind;
        // The layout's root tag ("layout/<name>_0") has been read by the mapper; the binding takes
        // its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Kind 8 (card_home_recommend_much_order_events): one page of the "much order" section
        // (RecommendMuchOrderEvents, variable 38), whose events go to its carousel list.
        if (layoutKind == 8 && variableId == 38) {
            app.binding.adapters.RecyclerViewUtils.submitItems(getRoot().findViewById(jalvitro.mobile.R.id.carousel),
                    ((app.home.cards.RecommendMuchOrderEvents) variable).getSubmittable());
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
