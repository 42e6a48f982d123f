/*
 * Binds a MyQuestionCard to a card showing a question and its reply: status label and colour,
 * question text and date, an optional concealed note, reply text and date, hospital and landmark
 * names, an image, and a product name and price. setVariable (id 53) stores the card in the
 * inherited holder and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears the
 * flags, reads everything from holder.data when either bit is set and writes it to the views. Two
 * ClickListeners route clicks to handleClick, which reads holder at click time, so the listeners
 * are attached only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.template.SalesProductTemplate;
import jalvitro.mobile.domain.model.ui.my.QuestionConceal;
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel;
import app.binding.adapters.ImageViewsKt;
import app.my.card.MyQuestionCard;
import app.core.TextViewExtensionsKt;

public final class QuestionReplyBinding extends ScreenBinding2 implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each mboundView field is a view with no name of its own, numbered by its slot in the mapped
     * bindings array.
     */
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final ConstraintLayout mboundView12;
    public final AppCompatTextView mboundView14;
    public final AppCompatTextView mboundView15;
    public final View mboundView4;
    public final TextView mboundView9;
    /**
     * Listener id 1 sits on mboundView4, and handleClick answers it by calling the card's onClick
     * with no argument.
     */
    public final ClickListener mCallback38;
    /**
     * Listener id 2 sits on mboundView12, and handleClick answers it by passing the card's data to
     * onClickEvent.
     */
    public final ClickListener mCallback37;
    /**
     * Bit 1 marks a new holder and bit 2 a full invalidation.
     */
    public long mDirtyFlags;
    // This layout's names for the base slots, in layout order: conceal row (1, 2), status (3),
    // question content and date (5, 6), reply row (7, 8), product name and price (16, 17).
    public final View concealLayout;
    public final AppCompatTextView concealText;
    public final AppCompatTextView statusText;
    public final View questionContentText;
    public final AppCompatTextView questionAtText;
    public final View replyLayout;
    public final View replyContentText;
    public final Object productNameText;
    public final Object productPriceText;

    static {
        // Four views found only by id fill slots 18 to 21, which gives the 22 slots that
        // mapBindings is asked for.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363664, 18);
        sparseIntArray.put(2131362835, 19);
        sparseIntArray.put(2131362947, 20);
        sparseIntArray.put(2131362946, 21);
    }

    public QuestionReplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private QuestionReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives ten views by slot, and the assignments below give them this
        // layout's names; the casts further down restore the view types for the fields typed as
        // View or Object here.
        super(bindingComponent, root, (ShapeableImageView) bindings[13], (FrameLayout) bindings[7], (LinearLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (TextView) bindings[8], (AppCompatTextView) bindings[5]);
        this.concealLayout = (View) this.groupView;
        this.concealText = this.subtitleView;
        this.statusText = this.titleView;
        this.questionContentText = this.rootView;
        this.questionAtText = this.detailView;
        this.replyLayout = this.bodyView;
        this.replyContentText = this.infoView;
        this.productNameText = this.footerView;
        this.productPriceText = this.contentBinding;
        // Replaced by invalidateAll at the end of the constructor, which sets the flags to 2.
        this.mDirtyFlags = -1L;
        // views that are only looked up by id; cast but not kept
        AppCompatImageView boundView19 = (AppCompatImageView) bindings[19];
        LinearLayoutCompat boundView21 = (LinearLayoutCompat) bindings[21];
        LinearLayoutCompat boundView20 = (LinearLayoutCompat) bindings[20];
        AppCompatTextView boundView18 = (AppCompatTextView) bindings[18];
        ((ShapeableImageView) this.imageView).setTag(null);
        ((FrameLayout) this.replyLayout).setTag(null);
        ((LinearLayout) this.concealLayout).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[10];
        this.mboundView10 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[11];
        this.mboundView11 = textView2;
        textView2.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[12];
        this.mboundView12 = constraintLayout2;
        constraintLayout2.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[14];
        this.mboundView14 = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[15];
        this.mboundView15 = appCompatTextView2;
        appCompatTextView2.setTag(null);
        View view = (View) bindings[4];
        this.mboundView4 = view;
        view.setTag(null);
        TextView textView3 = (TextView) bindings[9];
        this.mboundView9 = textView3;
        textView3.setTag(null);
        this.statusText.setTag(null);
        this.concealText.setTag(null);
        this.questionAtText.setTag(null);
        ((AppCompatTextView) this.productNameText).setTag(null);
        ((AppCompatTextView) this.productPriceText).setTag(null);
        ((TextView) this.replyContentText).setTag(null);
        ((AppCompatTextView) this.questionContentText).setTag(null);
        setRootTag(root);
        this.mCallback38 = new ClickListener(this, 1);
        this.mCallback37 = new ClickListener(this, 2);
        // The flags become 2, so the first pass fills every view from a null holder and attaches
        // both click listeners.
        invalidateAll();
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

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.holder = (MyQuestionCard) variable;
            synchronized (this) {
                // OR keeps a pending bit 2, so the listeners are still attached if the holder
                // arrives before the first pass.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override // callback.ClickHandler
    public final void handleClick(int handleId, View view) {
        // handleId tells which listener fired, and with no holder set a click of either kind does
        // nothing.
        if (handleId == 1) {
            MyQuestionCard myQuestionCard = (MyQuestionCard) this.holder;
            if (myQuestionCard != null) {
                myQuestionCard.onClick.invoke();
                return;
            }
            return;
        }
        if (handleId == 2) {
            MyQuestionCard myQuestionCard2 = (MyQuestionCard) this.holder;
            if (myQuestionCard2 != null) {
                // The data passed is the one on the holder at click time, not necessarily the one
                // last bound.
                myQuestionCard2.onClickEvent.invoke(myQuestionCard2.data);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyQuestionCard myQuestionCard = (MyQuestionCard) this.holder;
        // Bits 1 and 2 both lead to a full refresh of every view, while the listener block at the
        // end needs bit 2.
        long changed = dirtyFlags & 3L;
        String replyAt;
        String hospitalName;
        boolean updateContents;
        boolean concealContent;
        String landmarkName;
        String concealVerbose;
        boolean notWaiting;
        String statusLabel;
        int statusColor;
        boolean hasPrice;
        int price;
        String questionAt;
        String name;
        String questionContent;
        ImageTemplate imageTemplate;
        String replyContent;
        if (changed != 0L) {
            QuestionContentModel content;
            if (myQuestionCard != null) {
                content = myQuestionCard.data;
            } else {
                content = null;
            }
            QuestionConceal questionConceal;
            boolean wait;
            SalesProductTemplate productTemplate;
            // With no data the strings stay null, the flags stay false and wait is false, so
            // notWaiting is true: the reply row shows while the conceal row, mboundView11 and
            // mboundView12 are hidden.
            if (content != null) {
                replyAt = content.getReplyAt();
                hospitalName = content.getHospitalName();
                questionConceal = content.getQuestionConceal();
                wait = content.isWait();
                questionContent = content.getQuestionContent();
                replyContent = content.getReplyContent();
                imageTemplate = content.getImageTemplate();
                updateContents = content.isUpdateContents();
                productTemplate = content.getProductTemplate();
                concealContent = content.isConcealContent();
                questionAt = content.getQuestionAt();
                landmarkName = content.getLandmarkName();
            } else {
                landmarkName = null;
                replyAt = null;
                hospitalName = null;
                questionConceal = null;
                wait = false;
                questionContent = null;
                replyContent = null;
                imageTemplate = null;
                updateContents = false;
                productTemplate = null;
                concealContent = false;
                questionAt = null;
            }
            if (changed != 0L) {
                dirtyFlags |= wait ? 40L : 20L;
            }
            // A missing conceal object leaves the conceal text null even when concealContent is
            // true.
            concealVerbose = questionConceal != null ? questionConceal.getVerbose() : null;
            notWaiting = !wait;
            // Label and colour are both chosen by the wait flag, each from a pair of resources,
            // with the first of each pair used for a waiting question.
            statusLabel = this.statusText.getResources().getString(wait ? 2132017285 : 2132017284);
            statusColor = ViewDataBinding.getColorFromResource(this.statusText, wait ? 2131099764 : 2131100687);
            if (productTemplate != null) {
                price = productTemplate.getPrice();
                name = productTemplate.getName();
            } else {
                price = 0;
                name = null;
            }
            // Only a positive price shows the price row. Example: a price of 15000 shows
            // mboundView12 and passes 15000 to setPriceText, while a price of 0 hides the row even
            // though setPriceText still receives 0.
            hasPrice = price > 0;
        } else {
            landmarkName = null;
            concealVerbose = null;
            statusLabel = null;
            statusColor = 0;
            replyAt = null;
            hospitalName = null;
            notWaiting = false;
            questionAt = null;
            imageTemplate = null;
            questionContent = null;
            replyContent = null;
            updateContents = false;
            price = 0;
            concealContent = false;
            name = null;
            hasPrice = false;
        }
        // Runs exactly when the values above were read from the holder; otherwise every local
        // holds its default and nothing is written.
        if ((3L & dirtyFlags) != 0L) {
            // The image is loaded from the content's image template, which is null when no data is
            // set.
            ImageViewsKt.loadImage((ShapeableImageView) this.imageView, imageTemplate, null, null, false);
            // The reply row is shown only when the question is not waiting.
            ViewExtensionsKt.setVisible((FrameLayout) this.replyLayout, notWaiting);
            ViewExtensionsKt.setVisible((LinearLayout) this.concealLayout, concealContent);
            // replyAt and questionAt go through setDateText, and the other strings go through
            // setText.
            TextViewExtensionsKt.setDateText(this.mboundView10, replyAt);
            ViewExtensionsKt.setVisible(this.mboundView11, updateContents);
            ViewExtensionsKt.setVisible(this.mboundView12, hasPrice);
            TextViewExtensionsKt.setText(this.mboundView14, hospitalName);
            TextViewExtensionsKt.setText(this.mboundView15, landmarkName);
            // hospitalName fills both mboundView9 and mboundView14.
            TextViewExtensionsKt.setText(this.mboundView9, hospitalName);
            TextViewExtensionsKt.setText(this.statusText, statusLabel);
            this.statusText.setTextColor(statusColor);
            TextViewExtensionsKt.setText(this.concealText, concealVerbose);
            TextViewExtensionsKt.setDateText(this.questionAtText, questionAt);
            TextViewExtensionsKt.setText((AppCompatTextView) this.productNameText, name);
            TextViewExtensionsKt.setPriceText((AppCompatTextView) this.productPriceText, price);
            TextViewExtensionsKt.setText((TextView) this.replyContentText, replyContent);
            TextViewExtensionsKt.setText((AppCompatTextView) this.questionContentText, questionContent);
        }
        // The listeners are attached only on a full invalidation because handleClick fetches the
        // holder itself, so a new holder needs no new listener. Clicks on mboundView12 send id 2,
        // and clicks on mboundView4 send id 1.
        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView12.setOnClickListener(this.mCallback37);
            this.mboundView4.setOnClickListener(this.mCallback38);
        }
    }
}
