/*
 * Turns taps on three divider views into share requests on a ShareContextsViewModel. A full rebind
 * attaches a ClickListener with source id 1, 2 or 3 to each divider through
 * bindClickWithLoginCheck, and handleClick maps that id to a ShareEventListener argument passed to
 * onShareClick. Nothing is observed, so setting the view model only marks a bit, and the listeners
 * read the current model at tap time.
 */
package app.ui.binding;

import jalvitro.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.share.ShareContextsViewModel;
import app.share.ShareEventListener;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.databinding.ViewDataBinding;

public final class ButtonRowBinding extends ItemBinding implements ClickHandler {

    /**
     * Taps arrive with source id 1, which sends ShareEventListener argument 2.
     */
    public final View divider1;

    /**
     * Taps arrive with source id 2, which sends ShareEventListener argument 1.
     */
    public final View divider2;

    /**
     * Taps arrive with source id 3, which sends ShareEventListener argument 0.
     */
    public final View divider3;

    /**
     * Indexes 4 to 10 for views without binding tags; the constructor casts them but keeps none.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final ClickListener mCallback1;

    public final ClickListener mCallback2;

    public final ClickListener mCallback3;

    public ButtonRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills eleven slots: 0 root, 1 to 3 the dividers, 4 to 10 the views listed in
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ButtonRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero local fields, since this binding registers no observable.
        super(0, view, dataBindingComponent);
        // The -1 is overwritten by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[8];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) objArr[6];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) objArr[10];
        TextView textView = (TextView) objArr[9];
        TextView textView2 = (TextView) objArr[7];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[5];
        ((ConstraintLayout) objArr[0]).setTag(null);
        View view2 = (View) objArr[1];
        this.divider1 = view2;
        view2.setTag(null);
        View view3 = (View) objArr[2];
        this.divider2 = view3;
        view3.setTag(null);
        View view4 = (View) objArr[3];
        this.divider3 = view4;
        view4.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered fields there is nothing to mark dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 81 is accepted, and it goes through setViewModel; any other id returns
        // false.
        if (81 != variableId) {
            return false;
        }
        setViewModel((ShareContextsViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ShareContextsViewModel shareContextsViewModel) {
        this.viewModel = shareContextsViewModel;
        synchronized (this) {
            // Bit 1 triggers no view update in executeBindings(). The listeners read viewModel at click time, so
            // a new model takes effect on the next click.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 81 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override // callback.ClickHandler
    public final void handleClick(int sourceId, View view) {
        // The id mapping is reversed: source 1 sends 2, source 2 sends 1 and source 3 sends 0;
        // with no view model or with another id the tap is dropped.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                ShareContextsViewModel shareContextsViewModel = this.viewModel;
                if (shareContextsViewModel != null) {
                    shareContextsViewModel.onShareClick(new ShareEventListener(shareContextsViewModel, 0));
                    return;
                }
                return;
            }
            ShareContextsViewModel shareContextsViewModel2 = this.viewModel;
            if (shareContextsViewModel2 != null) {
                shareContextsViewModel2.onShareClick(new ShareEventListener(shareContextsViewModel2, 1));
                return;
            }
            return;
        }
        ShareContextsViewModel shareContextsViewModel3 = this.viewModel;
        if (shareContextsViewModel3 != null) {
            shareContextsViewModel3.onShareClick(new ShareEventListener(shareContextsViewModel3, 2));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Clearing under the lock means a setViewModel call during a pass leaves bit 1 set for
            // the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 only comes from invalidateAll(), so the listeners are attached once per full rebind.
        if ((j & 2) != 0) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.divider1, this.mCallback1, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.divider2, this.mCallback2, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.divider3, this.mCallback3, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.f3double, 4);
        sparseIntArray.put(R.id.vertical1, 5);
        sparseIntArray.put(R.id.icon1, 6);
        sparseIntArray.put(R.id.replay1, 7);
        sparseIntArray.put(R.id.icon2, 8);
        sparseIntArray.put(R.id.replay2, 9);
        sparseIntArray.put(R.id.icon3, 10);
    }
}
