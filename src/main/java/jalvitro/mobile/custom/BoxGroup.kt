/*
 * A row made of a check icon, a weighted label and an underlined text button, styled from BoxGroup
 * XML attributes. Clicking the icon or the label flips the check and writes it into the
 * CardInfoViewModel reached through listener, while a cardPointCheck click opens a terms page. In
 * both cases the group's own id, not the clicked view's, picks which agreement is affected. The
 * check property keeps the icon's toggle and the label's activated state in step.
 */
package jalvitro.mobile.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.bridge.DispatchHolder
import app.card.ui.CardInfoViewModel
import app.input.ErrorReporter
import app.input.ToggleImageView
import app.input.ViewFactory
import androidx.appcompat.view.ContextThemeWrapper as ThemeContext
import jalvitro.mobile.R

class BoxGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    View.OnClickListener {

    private val checkIcon: ToggleImageView by lazy {
        ViewFactory(context, 0).invoke() as ToggleImageView
    }
    val label: AppCompatTextView
    /**
     * Like checkIcon, this is created lazily by ViewFactory but first touched in init, so both
     * views exist once construction ends.
     */
    private val btnView: AppCompatTextView by lazy {
        ViewFactory(context, 1).invoke() as AppCompatTextView
    }

    /**
     * Must be a DispatchHolder whose payload is a CardInfoViewModel, because onClick casts it that
     * way; while it is null, clicks only flip the check.
     */
    var listener: ErrorReporter? = null

    var check: Boolean
        get() = checkIcon.toggle
        set(value) {
            checkIcon.toggle = value
            label.isActivated = value
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 체크 아이콘이나 라벨을 누르면 체크 상태를 바꾸고 카드 동의 항목에 반영
            R.id.checkLabel, R.id.checkBox -> {
                // The label's activated state is copied from the new toggle value so both views
                // show the same state.
                checkIcon.toggle = !checkIcon.toggle
                label.isActivated = checkIcon.toggle
                val currentListener = listener
                if (currentListener != null) {
                    val checked = checkIcon.toggle
                    val viewModel = (currentListener as DispatchHolder).payload as CardInfoViewModel
                    // One group id maps to allCheck and four others map to bg1 to bg4; any other
                    // id, or a null cardListModel value, leaves the model unchanged.
                    if (id == 2131362042) {
                        viewModel.cardListModel.value?.allCheck = checked
                    } else {
                        when (id) {
                            2131362038 -> viewModel.cardListModel.value?.bg1 = checked
                            2131362039 -> viewModel.cardListModel.value?.bg2 = checked
                            2131362040 -> viewModel.cardListModel.value?.bg3 = checked
                            2131362041 -> viewModel.cardListModel.value?.bg4 = checked
                        }
                    }
                }
            }

            // 버튼을 누르면 해당 약관 페이지를 연다
            R.id.cardPointCheck -> {
                val currentListener = listener
                if (currentListener != null) {
                    val viewModel = (currentListener as DispatchHolder).payload as CardInfoViewModel
                    // The first id opens a fixed terms URL titled with a string resource, and the
                    // other three open web-front URLs with an empty title; any other id opens
                    // nothing.
                    when (id) {
                        2131362038 -> viewModel.openWebview(
                            "https://www.nicepay.co.kr/cs/terms/policy1.do",
                            viewModel.resManager.getString(2132019141)
                        )
                        2131362039 -> viewModel.openWebview(
                            viewModel.webviewUrlConfiguration.webFrontUrl.cardCollectAgreement(), ""
                        )
                        2131362040 -> viewModel.openWebview(
                            viewModel.webviewUrlConfiguration.webFrontUrl.cardCreditOffer(), ""
                        )
                        2131362041 -> viewModel.openWebview(
                            viewModel.webviewUrlConfiguration.webFrontUrl.cashAndCardCreditAgreement(), ""
                        )
                    }
                }
            }
        }
    }

    init {
        val resource =
            context.obtainStyledAttributes(attrs, R.styleable.BoxGroup)
        // Each attribute has a fallback: the off check drawable, labelSize -1, empty strings, and
        // -1 for the colors, which later code treats as not set.
        val checkResId = resource.getResourceId(
            R.styleable.BoxGroup_checkDrawable,
            R.drawable.check_theme_tint_off
        )
        val labelSize = resource.getInt(
            R.styleable.BoxGroup_labelSize,
            -1
        )
        val labelText = resource.getString(
            R.styleable.BoxGroup_labelText
        ).orEmpty()
        val btnText = resource.getString(
            R.styleable.BoxGroup_btnText
        ).orEmpty()
        val labelTextColor = resource.getResourceId(
            R.styleable.BoxGroup_labelTextColor, -1
        )
        val btnTextColor = resource.getResourceId(
            R.styleable.BoxGroup_btnTextColor, -1
        )

        // Recycled only after every value has been copied out, since the typed array must not be
        // read afterwards.
        resource.recycle()

        checkIcon.apply {
            setImageResource(checkResId)
            backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_empty),
                    intArrayOf(-android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_selected)
                ),
                intArrayOf(
                    context.getColor(R.color.txt_gray),
                    context.getColor(R.color.txt_gray),
                    context.getColor(R.color.txt_gray)
                )
            )
            setOnClickListener(this@BoxGroup)
            // Adding the icon first, then the label, then the button fixes their order in the row.
            addView(this)
        }

        // labelSize 1 selects the 16 sp font theme through a ContextThemeWrapper; any other value,
        // including the default -1, gives the 12 sp theme.
        label = AppCompatTextView(
            ThemeContext(
                context,
                if (labelSize == 1) R.style.theme_font_en_semibold_16_sp else
                    R.style.theme_font_en_semibold_12_sp
            ),
            null
        ).apply {
            id = R.id.checkLabel
            isActivated = false
            setTextColor(context.getColor(R.color.text_theme_purple))
            // Zero width with weight 1 lets the label take all the width left between the icon and
            // the button; its left padding comes from margin_12.
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).also {
                setPadding(context.resources.getDimension(R.dimen.margin_12).toInt(), 0, 0, 0)
                it.weight = 1f
            }
            gravity = Gravity.CENTER_VERTICAL
            // Replaces the purple color set above only when labelTextColor was given.
            if (labelTextColor != -1) setTextColor(context.getColor(labelTextColor))
            text = labelText
            setOnClickListener(this@BoxGroup)
        }

        addView(label)

        btnView.apply {
            text = btnText
            // Falls back to theme_blue when btnTextColor is -1.
            setTextColor(
                ColorStateList.valueOf(
                    if (btnTextColor == -1) context.getColor(R.color.theme_blue) else
                        context.getColor(btnTextColor)
                )
            )
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(this@BoxGroup)
            addView(this)
        }
    }
}
