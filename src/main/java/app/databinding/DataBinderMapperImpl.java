/*
 * Maps the dialog_terms layout to its binding. getDataBinder builds a DialogTermsBindingImpl only
 * when both the layout id and the root view's tag match, and getLayoutId maps that tag back to the
 * layout id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import jalvitro.mobile.R;

/**
 * The mapper of the bindings under app.databinding (the face analysis terms sheet's dialog_terms),
 * which the app's mapper lists among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root must carry the tag layout/dialog_terms_0; any other layout id or tag gets null.
        if (layoutId == R.layout.dialog_terms && "layout/dialog_terms_0".equals(view.getTag())) {
            return new DialogTermsBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root inflation of dialog_terms is not supported here, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag, null included, maps to 0.
        return "layout/dialog_terms_0".equals(tag) ? R.layout.dialog_terms : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
