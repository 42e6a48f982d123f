/*
 * Binds an AnalysesResultBottomCard, kept in cachedTag, to a card layout. The doctor's image goes
 * to imageView, the doctor's name is formatted into a string resource for titleText, and a click
 * on actionButton runs the card's onClick function. setVariable stores the card, sets dirty bit 1
 * and requests a rebind. executeBindings later takes and clears the bits under the lock and
 * refreshes only the views whose mask matches. Bit 2, set by invalidateAll, also wires the
 * button's click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import app.analyses.AnalysesResultBottomCard;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import jalvitro.mobile.designsystem.button.DesignButton;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class AiDoctorBinding extends BaseDataBinding implements ClickHandler {
    public final ClickListener clickListener;
    /**
     * Bit 1 marks a new card from setVariable and bit 2 a full refresh from invalidateAll; every
     * read and write holds the lock on this.
     */
    public long dirtyFlags;
    /**
     * Supplies slots 4 to 6 of the seven-slot array that mapBindings fills; the constructor reads
     * those slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ShapeableImageView imageView;
    public final AppCompatTextView titleText;
    public final DesignButton actionButton;

    static {
        viewIdMap.put(2131363981, 4);
        viewIdMap.put(2131362804, 5);
        viewIdMap.put(2131363695, 6);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int i, View view) {
        // The card is read at click time, so a card set after the listener was attached is still
        // used. With no card the click does nothing, and the id and view are ignored.
        AnalysesResultBottomCard analysesResultBottomCard = (AnalysesResultBottomCard) this.cachedTag;
        if (analysesResultBottomCard != null) {
            analysesResultBottomCard.getOnClick().invoke();
        }
    }

    @Override // androidx.databinding.p_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p_2
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced. Bit 2 falls inside both
            // masks in executeBindings, so the next pass refreshes both the content and the click
            // wiring.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.p_2
    public final boolean setVariable(int i, Object obj) {
        // Variable id 38 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (38 != i) {
            return false;
        }
        this.cachedTag = (AnalysesResultBottomCard) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.p_2
    public final void executeBindings() {
        long j;
        ImageTemplate imageTemplate;
        String format;
        synchronized (this) {
            j = this.dirtyFlags;
            // Because the flags are cleared inside the lock, a setVariable that runs during this
            // pass sets a fresh bit for the next pass instead of being wiped out.
            this.dirtyFlags = 0L;
        }
        AnalysesResultBottomCard analysesResultBottomCard = (AnalysesResultBottomCard) this.cachedTag;
        // Mask 3 covers both bits. After setVariable alone j is 1, so the image and title refresh
        // and the button is left as it is; after invalidateAll j is 2 and all three views update.
        if ((j & 3) != 0) {
            // A missing card or doctor leaves the name and the image null, and the title is still
            // formatted, with null as its argument.
            AiDoctorUiModel aiDoctorUiModel = analysesResultBottomCard != null ? analysesResultBottomCard.getDoctor() : null;
            String str;
            if (aiDoctorUiModel != null) {
                str = aiDoctorUiModel.getName();
                imageTemplate = aiDoctorUiModel.getImage();
            } else {
                str = null;
                imageTemplate = null;
            }
            format = String.format(this.titleText.getResources().getString(2132017243), str);
        } else {
            imageTemplate = null;
            format = null;
        }
        if ((j & 3) != 0) {
            ImageViewsKt.loadImageWithDefaults(this.imageView, imageTemplate, null, null, false);
            TextViewExtensionsKt.setText(this.titleText, format);
        }
        // The listener is attached only on a full refresh, not on every card change, because
        // handleClick looks up the card itself.
        if ((j & 2) != 0) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.actionButton, this.clickListener, null, null);
        }
    }

    public AiDoctorBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private AiDoctorBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (View) bindings[4]);
        AppCompatImageView iconImage = (AppCompatImageView) bindings[5];
        AppCompatTextView descriptionText = (AppCompatTextView) bindings[6];
        // All bits stay set until invalidateAll below replaces them with bit 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
        this.imageView = shapeableImageView;
        shapeableImageView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        this.titleText = appCompatTextView;
        appCompatTextView.setTag(null);
        DesignButton designButton = (DesignButton) bindings[3];
        this.actionButton = designButton;
        designButton.setTag(null);
        setRootTag(view);
        // Created before invalidateAll() requests the pass that attaches it to actionButton.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
