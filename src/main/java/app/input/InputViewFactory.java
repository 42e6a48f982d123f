package app.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

import jalvitro.mobile.custom.InputView;

import kotlin.jvm.functions.Function0;

import androidx.appcompat.view.ContextThemeWrapper;

public final class InputViewFactory implements Function0 {
    public final int kind;
    public final Context context;
    public final InputView inputView;

    @Override
    public final Object invoke() {
        View view;
        switch (this.kind) {
            case 0:
                view = createEditText(this.inputView, this.context);
                break;
            default:
                view = createBottomLine(this.inputView, this.context);
                break;
        }
        return view;
    }

    public static View createEditText(InputView inputView, Context context) {
        int styleResId;
        int i = 0;
        // Style flags of 0 pick one theme overlay and any other value picks the second; the
        // ContextThemeWrapper applies it to the new view.
        if (inputView.getStyleFlags() == 0) {
            styleResId = 2132083004;
        } else {
            styleResId = 2132083277;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        TextInputEditText textInputEditText = new TextInputEditText(contextThemeWrapper, null, 0);
        textInputEditText.setTextIsSelectable(true);
        textInputEditText.setId(2131362757);
        textInputEditText.setMaxLines(1);
        textInputEditText.setEllipsize(TextUtils.TruncateAt.END);
        textInputEditText.setHintTextColor(context.getColor(2131099762));
        textInputEditText.setBackground(null);
        // Both sizes are 0, which ConstraintLayout treats as match-constraint, so the view's size
        // follows its constraints.
        ViewGroup.MarginLayoutParams params = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(0, 0);
        // Margins are raw pixels: this 4 is not scaled by screen density.
        params.setMargins(0, 4, 0, 0);
        textInputEditText.setPadding(0, 0, 0, 0);
        textInputEditText.setLayoutParams(params);
        return textInputEditText;
    }

    public static View createBottomLine(InputView inputView, Context context) {
        int i = 0;
        View view = new View(context);
        view.setId(2131362764);
        // Width -1 is MATCH_PARENT. The height is 1 dp converted to pixels and truncated by the
        // int cast, e.g. density 2.625 gives 2 px.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1,
                (int) TypedValue.applyDimension(1, 1.0f, inputView.getResources().getDisplayMetrics()));
        view.setPadding(0, 0, 0, 0);
        view.setLayoutParams(params);
        view.setBackgroundColor(context.getColor(2131099761));
        return view;
    }

    public InputViewFactory(int i, Context context, InputView inputView) {
        this.kind = i;
        this.context = context;
        this.inputView = inputView;
    }
}
