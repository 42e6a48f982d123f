/*
 * Binds a title-bar layout (back and close buttons, logo, progress bar and title) to a
 * TitleBarModel whose eight LiveData values are observed as local fields 0 to 7. onFieldChange and
 * setModel set bits in dirtyFlags under the instance lock. executeBindings takes and clears those
 * bits in one step, then rereads and applies only the values whose own bit, the model bit or the
 * initial-bind bit is set. Button clicks come back through handleClick with ids 1 and 2 and are
 * handed to whatever model is bound at that moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.model.component.TitleBarModel;
import app.core.TextViewExtensionsKt;

public final class AppbarTitleBarBinding extends ViewDataBinding implements ClickHandler {

    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final TextView titleText;

    /**
     * Null until setModel runs; every getter call and click checks it for null, so with no model
     * the views get defaults and clicks do nothing.
     */
    public TitleBarModel model;
    // Bits 0x1-0x80 mark the model's observed fields, 0x100 the model itself, 0x200 the initial bind.
    public long dirtyFlags;

    /**
     * Ids 1 and 2 match the branches in handleClick; the listeners are attached to the buttons
     * only on the pass that carries bit 0x200.
     */
    public final ClickListener backClickListener;
    public final ClickListener closeClickListener;

    public AppbarTitleBarBinding(DataBindingComponent bindingComponent, View view) {
        // The 8 reserves one observed local field per model LiveData, ids 0 to 7, matching the
        // cases in onFieldChange.
        super(bindingComponent, view, 8);

        Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null);

        // Starting at -1 sets every bit. invalidateAll() at the end of the constructor then narrows this to
        // 0x200 alone.
        this.dirtyFlags = -1L;

        this.logoImage = (ImageView) views[1];
        this.logoImage.setTag(null);

        this.backButton = (AppCompatImageView) views[2];
        this.backButton.setTag(null);

        this.closeButton = (AppCompatImageView) views[3];
        this.closeButton.setTag(null);

        ((ConstraintLayout) views[0]).setTag(null);

        this.progressBar = (ProgressBar) views[5];
        this.progressBar.setTag(null);

        this.titleText = (TextView) views[4];
        this.titleText.setTag(null);

        setRootTag(view);

        this.backClickListener = new ClickListener(this, 1);
        this.closeClickListener = new ClickListener(this, 2);

        // Leaves only the initial-bind bit 0x200. Every mask in executeBindings() includes it, so the first pass
        // reads all eight fields and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Maps observed local field n to dirty bit 1 << n, for example field 5 (title) to 0x20. An
     * unknown local field or any property id other than 0 returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0: // foreground color
                flag = 0x1L;
                break;
            case 1: // back visibility
                flag = 0x2L;
                break;
            case 2: // background color
                flag = 0x4L;
                break;
            case 3: // progress
                flag = 0x8L;
                break;
            case 4: // close visibility
                flag = 0x10L;
                break;
            case 5: // title
                flag = 0x20L;
                break;
            case 6: // progress visibility
                flag = 0x40L;
                break;
            case 7: // progress max
                flag = 0x80L;
                break;
            default:
                return false;
        }
        if (fieldId != 0) {
            return false;
        }
        // This uses the same lock as executeBindings(), so a mark lands either before executeBindings() takes the flags or in
        // the fresh zero it leaves behind.
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        return true;
    }

    /**
     * Only variable id 53, the id setModel announces, is consumed; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (53 == variableId) {
            setModel((TitleBarModel) value);
            return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 0x100 is set, so the pass requested below reads the new
     * model. 0x100 is in all eight field masks, so every LiveData is fetched again and
     * re-registered, while the click listeners are left alone because they read this.model only
     * when clicked.
     */
    public final void setModel(TitleBarModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void handleClick(int clickId, View view) {
        if (clickId == 1) {
            TitleBarModel local = this.model;
            if (local != null) {
                local.onBackPressed(view);
            }
        } else if (clickId == 2) {
            TitleBarModel local = this.model;
            if (local != null) {
                local.onBackPressed(view);
            }
        }
    }

    /**
     * Works only from the local copy of the flags, so a change marked while views are being
     * updated lands in the cleared field and triggers another pass. For example, a title change
     * alone gives dirty 0x20, which matches only the 0x320 tests, so only the title is reread, set
     * and shown or hidden.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TitleBarModel local = this.model;

        LiveData foreground = null;
        Integer fgValue = null;

        LiveData back = null;
        Boolean backValue = null;
        boolean hasTitle = false;

        LiveData background = null;
        Integer bgValue = null;

        LiveData progress = null;
        int progressValue = 0;

        LiveData close = null;
        Boolean closeValue = null;

        LiveData title = null;
        String titleValue = null;

        LiveData isProgress = null;
        Boolean progressVisible = null;

        LiveData progressMax = null;
        int progressMaxValue = 0;

        long m = dirty & 0x3ffL;
        if (m != 0L) {
            if ((dirty & 0x301L) != 0L) {
                if (local != null) {
                    foreground = local.getForegroundColor();
                }
                // Runs even when the model or LiveData is null: this moves field 0's observer onto
                // the current LiveData, or drops it on null, so later changes keep reaching
                // onFieldChange.
                updateLiveDataRegistration(0, foreground);
                if (foreground != null) {
                    fgValue = (Integer) foreground.getValue();
                }
            }

            if ((dirty & 0x302L) != 0L) {
                if (local != null) {
                    back = local.getBack();
                }
                updateLiveDataRegistration(1, back);
                if (back != null) {
                    backValue = (Boolean) back.getValue();
                }
            }

            if ((dirty & 0x304L) != 0L) {
                if (local != null) {
                    background = local.getBackgroundColor();
                }
                updateLiveDataRegistration(2, background);
                if (background != null) {
                    bgValue = (Integer) background.getValue();
                }
            }

            if ((dirty & 0x308L) != 0L) {
                if (local != null) {
                    progress = local.getProgress();
                }
                updateLiveDataRegistration(3, progress);
                // safeUnbox turns a null LiveData or null value into 0, so the bar gets progress 0
                // instead of failing on unboxing.
                progressValue = ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
            }

            if ((dirty & 0x310L) != 0L) {
                if (local != null) {
                    close = local.getClose();
                }
                updateLiveDataRegistration(4, close);
                if (close != null) {
                    closeValue = (Boolean) close.getValue();
                }
            }

            if ((dirty & 0x320L) != 0L) {
                if (local != null) {
                    title = local.getTitle();
                }
                updateLiveDataRegistration(5, title);
                if (title != null) {
                    titleValue = (String) title.getValue();
                }
                // A missing title counts as present; only an empty one hides the view.
                hasTitle = !(titleValue != null ? titleValue.isEmpty() : false);
            }

            if ((dirty & 0x340L) != 0L) {
                if (local != null) {
                    isProgress = local.isProgress();
                }
                updateLiveDataRegistration(6, isProgress);
                if (isProgress != null) {
                    progressVisible = (Boolean) isProgress.getValue();
                }
            }

            if ((dirty & 0x380L) != 0L) {
                if (local != null) {
                    progressMax = local.getProgressMax();
                }
                updateLiveDataRegistration(7, progressMax);
                progressMaxValue = ViewDataBinding.safeUnbox(progressMax != null ? (Integer) progressMax.getValue() : null);
            }
        }

        // The apply phase uses the same masks as the read phase. Locals of blocks that did not run
        // stay null, but they are never applied.
        if ((dirty & 0x304L) != 0L) {
            ImageViewsKt.setBackgroundResourceOrDefault(this.logoImage, bgValue);
        }
        if ((dirty & 0x301L) != 0L) {
            ImageViewsKt.applyTint(this.backButton, fgValue);
            ImageViewsKt.applyTint(this.closeButton, fgValue);
            TextViewExtensionsKt.setTextColorOrDefault(this.titleText, fgValue);
        }
        if ((dirty & 0x302L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.backButton, backValue);
        }
        // Only the initial-bind pass attaches listeners; model or field changes leave them in
        // place.
        if ((dirty & 0x200L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.backButton, this.backClickListener, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.closeButton, this.closeClickListener, null, null);
        }
        if ((dirty & 0x310L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.closeButton, closeValue);
        }
        // Max is set before progress because ProgressBar clamps progress to its current max. With
        // an old max of 100, a new max of 200 and progress 150, the reverse order would first
        // clamp progress to 100.
        if ((dirty & 0x380L) != 0L) {
            this.progressBar.setMax(progressMaxValue);
        }
        if ((dirty & 0x308L) != 0L) {
            this.progressBar.setProgress(progressValue);
        }
        if ((dirty & 0x340L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressVisible);
        }
        if ((dirty & 0x320L) != 0L) {
            TextViewExtensionsKt.setText(this.titleText, titleValue);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, hasTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Overwrites rather than ORs the flags: 0x200 is in every mask, so the full pass it requests
     * covers any bits that were pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
