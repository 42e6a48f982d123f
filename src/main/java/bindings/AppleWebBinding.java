/*
 * Binds the Apple sign-in layout's two tagged views and exposes the web view for the fragment to
 * drive. With nothing to bind, its rebind cycle only sets and clears a dirty flag under the
 * object's lock.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.RawBinding;
import jalvitro.mobile.ui.component.webview.YeoshinWebView;

/**
 * Binding of fragment_apple_web: the web view the Apple sign-in page is shown in ({@link #wvApple}).
 * No variables are bound.
 */
public final class AppleWebBinding extends RawBinding {
    public final YeoshinWebView wvApple;
    public long dirtyFlags;

    public AppleWebBinding(DataBindingComponent component, View view) {
        // Two slots: the root and the web view tagged binding_1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private AppleWebBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(0, view, component);
        // Slot 1 is the web view and slot 0 the root, as mapped by the public constructor;
        // clearing their tags leaves only the root tag that setRootTag sets.
        this.wvApple = (YeoshinWebView) bindings[1];
        FrameLayout root = (FrameLayout) bindings[0];
        this.dirtyFlags = -1;
        root.setTag(null);
        this.wvApple.setTag(null);
        setRootTag(view);
        // Replaces the -1 above with 1 and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind pass, guarded by the same lock as invalidateAll and
        // hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
