/*
 * Maps layout ids and view tags to data binding classes for this module, which knows one layout. A
 * static table maps a layout resource id to internal number 1. getDataBinder looks the id up,
 * checks the root view's tag and builds a ComponentLayoutBinding when the tag is
 * "layout/resource_parameters_0". getLayoutId maps the other way, from a tag to a layout id,
 * through AppbarBinding.layoutIds. collectDependencies adds the base adapters mapper so that its
 * bindings are found as well.
 */
package io.github.lannelix.antonio.databinding;

import app.binding.AppbarBinding;

import app.support.StringUtils;

import ui.binding.ComponentLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Sized for one entry. Adding a layout needs another put with the next internal number and
        // a matching case in getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131559690, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int internalId = layoutIds.get(layoutId);
        // SparseIntArray gives 0 for a missing key, so unknown layout ids skip this block and
        // return null.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (internalId == 1) {
                if ("layout/resource_parameters_0".equals(tag)) {
                    return new ComponentLayoutBinding(dataBindingComponent, view, 0);
                }
                // A known layout whose root carries any other tag is rejected, and the message
                // includes the tag that was received.
                throw new IllegalArgumentException(StringUtils.concatObject(tag, "The tag for resource_parameters is invalid. Received: "));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and this overload never returns a binding; it
        // either throws or gives null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The module declares no bindable properties of its own: the only id is 0, the "_all" id of
     * every data binding BR class; other ids give null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag and a tag missing from the table both give 0, the same value the sparse table
        // gives for unknown ids.
        if (tag == null || (layoutId = AppbarBinding.layoutIds.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }
}
