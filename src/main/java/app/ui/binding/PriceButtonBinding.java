/*
 * Binds a MyPointHeaderCard to a point header with a usable-point text, an extinction-point text
 * and two tappable views. The card is variable 53, and its two StateFlows are registered as local
 * fields 0 and 1. Their emissions come back through onFieldChange and set dirty bits 1 and 2; a
 * new card sets bit 4 and invalidateAll sets bit 8. executeBindings uses these bits to recompute
 * only the texts whose sources changed, and taps go through handleClick to the card's two lambdas.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.core.TextViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import app.my.card.MyPointHeaderCard;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.R;

public final class PriceButtonBinding extends ContentBinding implements ClickHandler {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final TextView mcomJalvitroMobileUiComponentPriceButtonView;
    public final TextView mcomJalvitroMobileUiComponentVerticalTitleSubTitleTextView;
    public final MaterialButton mcomJalvitroUiDesignsystemButtonMaterialButton;
    public final ClickListener clickCallback1;
    public final ClickListener clickCallback2;
    /** The bound card (variable 53). */
    public Object mData;
    /** The extinction point text: the base's header (slot 4). */
    public final Object mcomJalvitroMobileUiComponentExpandableTextView;

    static {
        // Two views found by id get slots 5 and 6 of the seven-slot array built by mapBindings.
        viewIdMap.put(2131362944, 5);
        viewIdMap.put(2131364001, 6);
    }

    public PriceButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private PriceButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the base class's header and slot 6 its second view.
        super(bindingComponent, root, (TextView) bindings[4], (View) bindings[6]);
        this.mcomJalvitroMobileUiComponentExpandableTextView = this.header;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mcomJalvitroMobileUiComponentPriceButtonView = (TextView) bindings[1];
        this.mcomJalvitroMobileUiComponentPriceButtonView.setTag(null);
        this.mcomJalvitroMobileUiComponentVerticalTitleSubTitleTextView = (TextView) bindings[2];
        this.mcomJalvitroMobileUiComponentVerticalTitleSubTitleTextView.setTag(null);
        this.mcomJalvitroUiDesignsystemButtonMaterialButton = (MaterialButton) bindings[3];
        this.mcomJalvitroUiDesignsystemButtonMaterialButton.setTag(null);
        ((TextView) this.mcomJalvitroMobileUiComponentExpandableTextView).setTag(null);
        setRootTag(root);
        // The numbers run against the field names: clickCallback1 carries source id 2 (point
        // guide) and clickCallback2 carries id 1 (info).
        this.clickCallback1 = new ClickListener(this, 2);
        this.clickCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object buttonText, int localFieldBit) {
        boolean result = false;
        // Only bit 0 counts. Local field 0, the usable-point flow, sets dirty bit 1, and field 1,
        // the extinction-point flow, sets bit 2; every other field or bit returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (localFieldBit == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        } else if (localFieldBit == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object view) {
        boolean z = true;
        // Accepts only id 53. Setting a card sets bit 4, which lies in both text masks, so both
        // flows are registered again against the new card.
        if (53 != variableId) {
            z = false;
        } else {
            MyPointHeaderCard myPointHeaderCard = (MyPointHeaderCard) view;
            this.mData = myPointHeaderCard;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        }
        return z;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Source 1 calls onClickInfo and source 2 calls onClickPointGuide on the card read at tap
        // time; with no card, or with any other id, nothing runs.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MyPointHeaderCard viewModel = (MyPointHeaderCard) this.mData;
                if (viewModel != null) {
                    viewModel.onClickPointGuide.invoke();
                }
            }
        } else {
            MyPointHeaderCard viewModel2 = (MyPointHeaderCard) this.mData;
            if (viewModel2 != null) {
                viewModel2.onClickInfo.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyPointHeaderCard viewModel = (MyPointHeaderCard) this.mData;
        String usablePoint;
        String extinctionText;
        // Mask 15 means any bit; 13 is bits 8, 4 and 1 for the usable point; 14 is bits 8, 4 and 2
        // for the extinction point. Example: only the extinction flow emits, so dirty is 2. Then 2
        // & 13 is 0 and the usable text is left alone, while 2 & 14 is non-zero and only the
        // extinction text is recomputed.
        if ((dirty & 15L) != 0L) {
            if ((dirty & 13L) != 0L) {
                StateFlow usablePointState = viewModel != null ? viewModel.usablePoint : null;
                // With no card the flow is null, so null is registered in slot 0 and the
                // usable-point text becomes null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, usablePointState);
                usablePoint = usablePointState != null ? (String) usablePointState.getValue() : null;
            } else {
                usablePoint = null;
            }
            if ((dirty & 14L) != 0L) {
                StateFlow extinctionPointState = viewModel != null ? viewModel.extinctionPoint : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, extinctionPointState);
                String extinctionPoint = extinctionPointState != null ? (String) extinctionPointState.getValue() : null;
                // The raw value is formatted into the tv_my_point_extinction_point string
                // resource; a null value is still passed as the format argument.
                extinctionText = ((TextView) this.mcomJalvitroMobileUiComponentExpandableTextView).getResources().getString(R.string.tv_my_point_extinction_point, extinctionPoint);
            } else {
                extinctionText = null;
            }
        } else {
            extinctionText = null;
            usablePoint = null;
        }
        // Click wiring needs only bit 8 from invalidateAll, as handleClick reads mData when
        // tapped.
        if ((dirty & 8L) != 0L) {
            ViewExtensionsKt.bindClick(this.mcomJalvitroMobileUiComponentPriceButtonView, this.clickCallback2, null, null);
            ViewExtensionsKt.bindClick(this.mcomJalvitroUiDesignsystemButtonMaterialButton, this.clickCallback1, null, null);
        }
        if ((dirty & 13L) != 0L) {
            TextViewExtensionsKt.setText(this.mcomJalvitroMobileUiComponentVerticalTitleSubTitleTextView, usablePoint);
        }
        if ((dirty & 14L) != 0L) {
            TextViewExtensionsKt.setHtmlTextWithLinks((TextView) this.mcomJalvitroMobileUiComponentExpandableTextView, extinctionText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 is enough: both text masks include it, so a full rebind registers both
            // flows again and rewires the clicks.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
