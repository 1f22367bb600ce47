package app.signin.tiktok

import app.fennoza.DelegatingFlow
import app.tiktok.auth.TikTokAuthRepositoryImpl
import app.tiktok.auth.TikTokOAuthUrlFlow

// Builds the OAuth URL flow for the page from the view model's params
class PageIdFlowLambda(
    private val viewModel: ConnectTikTokViewModel
) : suspend (Unit) -> Any {
    /**
     * The repository must be a TikTokAuthRepositoryImpl or this cast throws ClassCastException;
     * the third argument is always null.
     */
    override suspend operator fun invoke(unit: Unit): Any = DelegatingFlow(
        TikTokOAuthUrlFlow(
            viewModel.repository as TikTokAuthRepositoryImpl,
            viewModel.params.pageId,
            null,
        )
    )
}
