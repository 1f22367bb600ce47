/*
 * Prompt state for a label banner; every instance shares one constant id.
 */
package chat.state

data class AiLabelDisabledBannerItem(
    val labelName: String,
    val isAdmin: Boolean,
    val isLoading: Boolean,
) : Prompt {
    override val id = "ai_label_disabled_banner"
}
