/*
 * Binds a CurrentAnalysesCard view model into an analysis card layout. mapBindings fills the view
 * slots, and the constructor hands most of them to ViewBindingBase and keeps the rest. setVariable
 * and invalidateAll set bits in mDirtyFlags4 and ask for a rebind. executeBindings then snapshots
 * and clears those bits, reads header, common and list data through null-guarded getters, and
 * pushes the image, list and texts into the views. The three ClickListener fields route clicks
 * back through onClick by source id, which calls the lambdas on whatever view model is bound at
 * click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import jalvitro.mobile.designsystem.button.DesignButton;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.CommonUiModel;
import jalvitro.mobile.domain.model.ui.brisavel.HeaderUiModel;
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel;

import java.time.OffsetDateTime;

import app.binding.adapters.RecyclerViewUtils;
import app.ui.callback.ClickCallback;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;
import ixvinix.epoxy.CurrentAnalysesCard;

public final class AnalysisCardBinding extends ViewBindingBase implements ClickCallback {

    /**
     * Maps layout view ids to binding slots for views that have an id but no binding expression;
     * these fill slots 9 and 10, which is why mapBindings is asked for 11 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362351, 9);
        sViewsWithIds.put(2131363646, 10);
    }
    /**
     * Pending-work bits: 0x1 means the view model changed, and 0x2 means the one-time setup
     * (listeners and list padding) still has to run.
     */
    public long mDirtyFlags4;
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView faceImage;
    public final DesignButton reportButton;
    /**
     * Source id 3, attached to reportButton in the setup pass; onClick sends it to
     * getOnClickAnalysesMore.
     */
    public final ClickListener commentClickListener;
    /**
     * Source id 1, attached to contentLayout in the setup pass; onClick sends it to
     * getOnClickAnalysesDetail.
     */
    public final ClickListener reportClickListener;
    /**
     * Source id 2, attached to analysesCard in the setup pass; onClick also sends it to
     * getOnClickAnalysesDetail.
     */
    public final ClickListener analysisClickListener;
    /** The bound CurrentAnalysesCard (variable 53). */
    public Object mViewModel;

    /**
     * mapBindings walks the root view into an 11-slot array holding the tagged views plus the two
     * id-only entries, and the private constructor then unpacks that array.
     */
    public AnalysisCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, null, sViewsWithIds));
    }
    private AnalysisCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot numbers must match the layout's binding tags: the superclass receives the card, the
        // list and four text views, while slots 0, 5 and 8 are kept in this class.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // views that only carry an id in the layout
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[9];
        AppCompatTextView labelView = (AppCompatTextView) bindings[10];
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 0x2.
        this.mDirtyFlags4 = -1L;
        ((ConstraintLayout) this.analysesCard).setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.contentLayout.setTag(null);
        this.faceImage = (ShapeableImageView) bindings[5];
        this.faceImage.setTag(null);
        this.reportButton = (DesignButton) bindings[8];
        this.reportButton.setTag(null);
        ((RecyclerView) this.recyclerView).setTag(null);
        ((AppCompatTextView) this.textView1).setTag(null);
        ((AppCompatTextView) this.textView2).setTag(null);
        ((AppCompatTextView) this.textView3).setTag(null);
        ((AppCompatTextView) this.textView5).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.commentClickListener = new ClickListener(this, 3);
        this.reportClickListener = new ClickListener(this, 1);
        this.analysisClickListener = new ClickListener(this, 2);
        // Sets the setup bit and schedules the first executeBindings, which wires the listeners
        // and binds the initial values.
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so field-change notifications never cause a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 53 is accepted: it stores the view model, sets bit 0x1, notifies observers
     * and schedules a rebind. Any other id returns false. A value that is not a
     * CurrentAnalysesCard throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (53 == variableId) {
            this.mViewModel = (CurrentAnalysesCard) variable;
            synchronized(this) {
                mDirtyFlags4 |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at click time, so a click after the model is swapped reaches
        // the new one, and a null model makes the click a no-op.
        switch(sourceId) {
            case 3: {
                CurrentAnalysesCard viewModel = (CurrentAnalysesCard) mViewModel;
                if (viewModel != null) {
                    viewModel.getOnClickAnalysesMore().invoke();
                }
                break;
            }
            case 1: {
                CurrentAnalysesCard viewModel = (CurrentAnalysesCard) mViewModel;
                if (viewModel != null) {
                    viewModel.getOnClickAnalysesDetail().invoke();
                }
                break;
            }
            case 2: {
                CurrentAnalysesCard viewModel = (CurrentAnalysesCard) mViewModel;
                if (viewModel != null) {
                    viewModel.getOnClickAnalysesDetail().invoke();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a setVariable that arrives
        // while binding runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags4;
            mDirtyFlags4 = 0L;
        }
        CurrentAnalysesCard viewModel = (CurrentAnalysesCard) mViewModel;
        // Mask 0x3 covers both the model bit and the setup bit. The first pass after invalidateAll
        // (flags 0x2) therefore binds data too, while a later setVariable (flags 0x1) rebinds data
        // without repeating the setup.
        long viewModelDirtyFlags = 0x3L & dirtyFlags;
        DiffListManager viewModelSubmittable;
        ImageTemplate headerFaceImage;
        String commonCommentTitle;
        OffsetDateTime commonReportAtToOffsetDateTime;
        String memberAgeText;
        String analysesAgeText;
        if (viewModelDirtyFlags != 0L) {
            IxviNixMainUiModel viewModelIxviNixMainUiModel;
            // Each link of the chain (view model, main UI model, analyses report, header and
            // common) is null-checked, so a missing link gives null texts and image and ages of 0
            // rather than an exception.
            if (viewModel != null) {
                viewModelIxviNixMainUiModel = viewModel.getIxviNixMainUiModel();
                viewModelSubmittable = viewModel.getSubmittable();
            } else {
                viewModelSubmittable = null;
                viewModelIxviNixMainUiModel = null;
            }
            AnalysisScreenUiModel analysesReport;
            if (viewModelIxviNixMainUiModel != null) {
                analysesReport = viewModelIxviNixMainUiModel.getAnalysesReport();
            } else {
                analysesReport = null;
            }
            HeaderUiModel header;
            CommonUiModel common;
            if (analysesReport != null) {
                header = analysesReport.getHeader();
                common = analysesReport.getCommon();
            } else {
                common = null;
                header = null;
            }
            headerFaceImage = header != null ? header.getFaceImage() : null;
            int commonMemberAge;
            int commonAnalysesAge;
            if (common != null) {
                commonCommentTitle = common.getCommentTitle();
                commonMemberAge = common.getMemberAge();
                commonReportAtToOffsetDateTime = common.reportAtToOffsetDateTime();
                commonAnalysesAge = common.getAnalysesAge();
            } else {
                commonAnalysesAge = 0;
                commonMemberAge = 0;
                commonCommentTitle = null;
                commonReportAtToOffsetDateTime = null;
            }
            // Both ages are formatted into string resources taken from the text views' own
            // resources; when there is no common model, both are formatted with 0.
            memberAgeText = String.format(((AppCompatTextView) this.textView5).getResources().getString(2132017248),
                    Integer.valueOf(commonMemberAge));
            analysesAgeText = String.format(((AppCompatTextView) this.textView1).getResources().getString(2132018978),
                    Integer.valueOf(commonAnalysesAge));
        } else {
            viewModelSubmittable = null;
            analysesAgeText = null;
            headerFaceImage = null;
            commonCommentTitle = null;
            memberAgeText = null;
            commonReportAtToOffsetDateTime = null;
        }
        // Runs only on the setup bit. It attaches the three listeners and applies
        // CardPadding.Padding12 to the list, none of which depends on the view model.
        if ((dirtyFlags & 0x2L) != 0L) {
            ((ConstraintLayout) this.analysesCard).setOnClickListener(this.analysisClickListener);
            this.contentLayout.setOnClickListener(this.reportClickListener);
            this.reportButton.setOnClickListener(this.commentClickListener);
            RecyclerViewUtils.setCardPadding((RecyclerView) this.recyclerView, CardPadding.Padding12, 1, 0, null, null);
        }
        if (viewModelDirtyFlags != 0L) {
            // Loads the header face image through the shared image helper with fixed extra
            // arguments; null is passed through when the chain had no header.
            ImageViewsKt.loadImageWithDefaults(this.faceImage
                    , headerFaceImage
                    , null
                    , 2131231674
                    , false
            );
            // Hands the view model's submittable list to the RecyclerView, or null when there is
            // no view model.
            RecyclerViewUtils.bindDiffList((RecyclerView) this.recyclerView, viewModelSubmittable);
            TextViewExtensionsKt.setText((AppCompatTextView) this.textView1, analysesAgeText);
            TextViewExtensionsKt.setText((AppCompatTextView) this.textView2, commonCommentTitle);
            AppCompatTextView dateView = (AppCompatTextView) this.textView3;
            // The possibly null report date is passed together with a string fetched from the date
            // view's own resources.
            TextViewExtensionsKt.setDateTextOrDefault(dateView
                    , commonReportAtToOffsetDateTime
                    , dateView.getResources().getString(2132017247)
            );
            TextViewExtensionsKt.setText((AppCompatTextView) this.textView5, memberAgeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true whenever any bit is set, including the all-ones value set at construction.
        synchronized(this) {
            if (mDirtyFlags4 == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than OR-ing them; because the 0x3 mask also counts this bit as
        // a data change, one pass redoes everything.
        synchronized(this) {
            mDirtyFlags4 = 0x2L;
        }
        requestRebind();
    }
}
