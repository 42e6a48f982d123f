/*
 * Maps the two progress dialog layouts to ProgressDialogBinding for data binding. getLayoutId
 * turns a root tag into a layout id, getDataBinder checks the view's tag before building the
 * binding, and any layout this mapper does not list gives null or 0.
 */
package dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import jalvitro.mobile.R;

/**
 * Mapper of the progress dialog layouts FullScreenDialog inflates (MainActivity's loading and error
 * dialogs), written out as data binding generates a module's mapper; the app mapper lists it among
 * its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.progress_dialog, 1);
        layoutIds.put(R.layout.unclosable_progress_dialog, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a key it lacks, so 0 means a layout this mapper does not
        // own.
        int internalId = layoutIds.get(layoutId);
        if (internalId == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both layouts share one binding class, and the root view's tag must match its layout's
        // tag.
        String expected = internalId == 1 ? "layout/progress_dialog_0" : "layout/unclosable_progress_dialog_0";
        if (expected.equals(tag)) {
            return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout has a merge root, so the multi-view form has nothing to bind.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/progress_dialog_0".equals(tag)) return R.layout.progress_dialog;
        if ("layout/unclosable_progress_dialog_0".equals(tag)) return R.layout.unclosable_progress_dialog;
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0, "_all", is known, since the layouts declare no variables.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
