package app.conversation2

internal class EnableFeatureLambda(
    private val presenter: AiEnableBannerViewModel,
) {

    // The emitted value is ignored; any emission enables the controller.
    suspend operator fun invoke(
        it: Boolean,
    ) {
        // Repeated emissions call setEnabled(true) again; nothing here ever disables it.
        presenter.contentController.setEnabled(true)
    }

}
