/*
 * Callback that turns fetch parameters into a keyword flow backed by the view model's keywords
 * repository.
 */
package app.automations.ui

import app.fennoza.DelegatingFlow
import app.keyword.FetchKeywordFlow
import app.keyword.KeywordFetchParams
import app.keyword2.KeywordBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CollectItemsLambda(
    private val viewModel: KeywordEditViewModel
) : suspend (KeywordFetchParams) -> Flow<KeywordBo?> {
    /**
     * flowOn runs the upstream fetch on the repository's dispatcher, while the caller keeps
     * collecting in its own context; no work starts until the returned flow is collected.
     */
    override suspend operator fun invoke(item: KeywordFetchParams): Flow<KeywordBo?> {
        viewModel.keywordsRepository.let { repository ->
            return DelegatingFlow(
                FetchKeywordFlow(
                    repository,
                    item,
                    null
                )
            ).flowOn(repository.dispatcher)
        }
    }
}
