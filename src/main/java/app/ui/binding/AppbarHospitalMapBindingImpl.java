/*
 * Binds a title bar, made of a back button and a title text view, to a TitleBarModel. Setting the
 * model ORs bit 2 into the dirty flags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock. It observes the model's title LiveData in slot 0 and copies
 * that LiveData's current value into the title view. A later change to the LiveData arrives
 * through onFieldChange, which sets bit 1 so the next pass reads the title again. Back-button
 * clicks go through the ClickListener to handleClick, which forwards them to the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickListener;
import callback.ClickHandler;
import jalvitro.mobile.R;
import jalvitro.mobile.model.component.TitleBarModel;
import app.core.TextViewExtensionsKt;

public final class AppbarHospitalMapBindingImpl extends AppbarHospitalMapBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final TextView titleText;
    public final ClickListener callback;

    static {
        sViewsWithIds = new SparseIntArray();
        // The array returned by mapBindings holds the view with this id at slot 3.
        sViewsWithIds.put(R.id.title_bar_title_text, 3);
    }

    public AppbarHospitalMapBindingImpl(DataBindingComponent component, View root) {
        // The layout is mapped into four slots; slots 0 to 2 are read by the private constructor
        // below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private AppbarHospitalMapBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, (AppCompatImageView) objects[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[3];
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        this.titleText = (TextView) objects[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // handleClick ignores the source id, so the id given here never changes which action runs.
        this.callback = new ClickListener(this, 1);
        // This replaces the -1 assigned above with bit 4, so the first pass takes the
        // full-invalidation path.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        // Field id 0 is the title LiveData registered in slot 0 by executeBindings. Any other id
        // is not observed.
        if (fieldId != 0) {
            return false;
        }

        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Id 75 is the title-bar model variable, the same id that setTitleBarModel passes to
        // notifyPropertyChanged.
        if (75 == fieldId) {
            this.setTitleBarModel((TitleBarModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setTitleBarModel(TitleBarModel titleBarModel) {
        this.titleBarModel = titleBarModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The model is read at click time, so a click after setTitleBarModel reaches the newest
        // model. With no model, the click does nothing.
        TitleBarModel model = this.titleBarModel;
        if (model != null) {
            model.onBackPressed(view);
        }
    }

    @Override
    public final void executeBindings() {
        String titleValue = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TitleBarModel model = this.titleBarModel;
        // Mask 7 combines bit 1 (title LiveData changed), bit 2 (model replaced) and bit 4 (full
        // invalidation). Any of them makes the title be read again.
        long titleFlags = dirtyFlags & 7L;

        androidx.lifecycle.LiveData title = null;
        if (titleFlags != 0L) {
            if (model != null) {
                title = model.getTitle();
            }

            // Slot 0 follows whichever LiveData the current model returns, so replacing the model
            // moves the observation to the new title.
            this.updateLiveDataRegistration(0, title);
            if (title != null) {
                titleValue = (String) title.getValue();
            }
        }

        // Only invalidateAll sets bit 4, so the click binding runs once per full invalidation and
        // not on each title change.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.backButton, this.callback, null, null);
        }

        if (titleFlags != 0L) {
            TextViewExtensionsKt.setText(this.titleText, titleValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than ORing it is enough, because 4 lies inside both masks that
            // executeBindings tests.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
