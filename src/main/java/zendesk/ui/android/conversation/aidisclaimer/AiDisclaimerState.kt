package zendesk.ui.android.conversation.aidisclaimer

import androidx.annotation.ColorInt

/**
 * Data for the AI disclaimer
 * @property textColor set a custom text color
 * @property imageColor set a custom image color
 */
public data class AiDisclaimerState(
    @ColorInt internal val textColor: Int? = null,
    @ColorInt internal val imageColor: Int? = null,
) {
    /**
     * Converts the state to a [Builder]
     */
    public fun toBuilder(): Builder = Builder(this)

    /**
     * Builder to create a [AiDisclaimerState]
     */
    public class Builder(internal var state: AiDisclaimerState = AiDisclaimerState()) {
        /**
         * Builds the state
         */
        public fun build(): AiDisclaimerState = state

        /**
         * Build with custom image color
         * @param imageColor the image color
         */
        public fun imageColor(
            @ColorInt imageColor: Int,
        ): Builder = apply {
            // copy replaces the held state, so a state given to Builder or returned by an earlier
            // build() is left unchanged.
            state = state.copy(imageColor = imageColor)
        }

        /**
         * Build with custom text color
         * @param textColor the text color
         */
        public fun textColor(
            @ColorInt textColor: Int,
        ): Builder = apply {
            // The other color keeps its current value; setting this twice keeps the last value.
            state = state.copy(textColor = textColor)
        }
    }
}
