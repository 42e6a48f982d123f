package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The one base the mapper's item and list bindings BrisaVelTimelineBinding, SearchReviewFilterBinding,
 * SwipeRecyclerBinding, CellReviewTreatmentReportBinding (Java, used raw: they cast each field to the view they
 * passed), PointItemBinding, ReservationContentCardBinding, RankingTagBinding and
 * CellMyReviewBinding (Kotlin, typed) extend. It holds the two or three views each subclass
 * hands to its constructor, in that order, and the variable the subclass binds.
 *
 * @param <D> the bound item
 * @param <P> the first view passed
 * @param <S> the second view passed
 * @param <T> the third view passed
 */
public abstract class ReviewHeaderBindingBase<D, P, S, T> extends ViewDataBinding {

    /** The bound item (variable 53 in the subclasses). */
    public D data;

    /** ReservationContentCardBinding's name for its bound card. */
    public D mViewModel;

    /** The screen's view model, where a subclass binds one besides its item. */
    public Object viewModel;

    public final P primaryView;

    public final S secondaryView;

    /** Not final: CellReviewTreatmentReportBinding passes two views and keeps its bound card here. */
    public T tertiaryView;

    /** BrisaVelTimelineBinding's names for the three views, in the order it passes them. */
    public final Object analysesAgeText;

    public final Object memberAgeText;

    public final Object reportDateText;

    /** CellMyReviewBinding's date, like and scrap count views (null for the others). */
    public final Object createdAtView;

    public final Object likeCountView;

    public final Object scrapCountView;

    public ReviewHeaderBindingBase(DataBindingComponent component, View root, P primaryView, S secondaryView, T tertiaryView) {
        // Two observable slots: the most any subclass registers (SwipeRecyclerBinding's 0 and 1).
        super(component, root, 2);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.analysesAgeText = primaryView;
        this.memberAgeText = secondaryView;
        this.reportDateText = tertiaryView;
        this.createdAtView = null;
        this.likeCountView = null;
        this.scrapCountView = null;
    }

    /**
     * CellMyReviewBinding's form: its included review layout as the bound item, then its
     * status, cancel-reason and contents views, then its date, like and scrap count views.
     */
    public ReviewHeaderBindingBase(DataBindingComponent component, View root, D data, P primaryView, S secondaryView, T tertiaryView, Object createdAtView, Object likeCountView, Object scrapCountView) {
        super(component, root, 2);
        this.data = data;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.analysesAgeText = primaryView;
        this.memberAgeText = secondaryView;
        this.reportDateText = tertiaryView;
        this.createdAtView = createdAtView;
        this.likeCountView = likeCountView;
        this.scrapCountView = scrapCountView;
    }

    public ReviewHeaderBindingBase(DataBindingComponent component, View root, P primaryView, S secondaryView) {
        this(component, root, primaryView, secondaryView, null);
    }
}
