/*
 * Builds SelectionButton children for a SelectionGroup: invoke returns the amount button when kind
 * is 0 and the label button otherwise. Both use the same theme overlay through a
 * ContextThemeWrapper. They differ only in their view id and in which of the two trailing
 * applyLayout values gets 12 dp.
 */
package app.input;

import android.content.Context;

import jalvitro.mobile.custom.SelectionGroup;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.view.ContextThemeWrapper;

public final class SelectionFactory implements Function0 {
    public final int kind;
    public final SelectionGroup group;
    public final Context context;

    @Override
    public final Object invoke() {
        SelectionButton button;
        switch (this.kind) {
            case 0:
                button = createAmount(this.group, this.context);
                break;
            default:
                button = createLabel(this.group, this.context);
                break;
        }
        return button;
    }

    public static SelectionButton createLabel(SelectionGroup selectionGroup, Context context) {
        int i = SelectionGroup.DEFAULT_SELECTION;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, 2132083003);
        SelectionButton button = new SelectionButton(selectionGroup, contextThemeWrapper);
        // Label variant: 0 first, then 12 dp converted by the group's dpToPx.
        SelectionButton.Companion.applyLayout(button, 2131362667, 0, selectionGroup.dpToPx(12.0f));
        return button;
    }

    public static SelectionButton createAmount(SelectionGroup selectionGroup, Context context) {
        int i = SelectionGroup.DEFAULT_SELECTION;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, 2132083003);
        SelectionButton button = new SelectionButton(selectionGroup, contextThemeWrapper);
        // The amount variant mirrors the label: 12 dp first, then 0.
        SelectionButton.Companion.applyLayout(button, 2131362668, selectionGroup.dpToPx(12.0f), 0);
        return button;
    }

    /**
     * Argument order here is group, context, kind, unlike InputViewFactory's kind-first
     * constructor.
     */
    public SelectionFactory(SelectionGroup selectionGroup, Context context, int i) {
        this.kind = i;
        this.group = selectionGroup;
        this.context = context;
    }
}
