/*
 * Handles the result of loading the pages for the select screen, and the kind chosen at
 * construction picks the branch. Kind 0 treats the value as a Throwable and passes an Error built
 * from it to mutableState.k. Any other kind treats the value as the loaded page list. Exactly one
 * page is saved as the last active page and opened at once through a GoFurther event. Zero or
 * several pages become a Data list of rows instead.
 */
package app.selectpage

import app.emptystate.toErrorState
import app.pagelist.PageListItem
import app.ui.result2.Data
import app.ui.result2.Error
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValue
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.launch

class PageLoadContinuation(
    private val kind: Int,
    private val viewModel: SelectAccountViewModel,
) {
    fun invoke(value: Any?) {
        when (kind) {
            // The cast throws a ClassCastException if kind 0 is paired with a value that is not a
            // Throwable.
            0 -> (value as Throwable).let {
                viewModel.mutableState.k(Error(it.toErrorState()))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pages = value as List<Page>
                // A single page is opened directly instead of being listed
                if (pages.size == 1) {
                    val page = pages.firstOrNull()
                    if (page != null) {
                        val accountsUseCase = viewModel.accountsUseCase
                        val id = page.id
                        // The save runs in the use case's own scope and is not awaited, so the
                        // GoFurther event below does not wait for it to finish.
                        accountsUseCase.scope.launch {
                            accountsUseCase.saveLastActivePage(id)
                        }
                        viewModel.eventSink.post(GoFurther(page.id))
                    }
                } else {
                    // An empty list also lands here and yields Data with no rows, not an error
                    // state.
                    viewModel.mutableState.k(
                        Data(
                            pages.map { page ->
                                val avatarUrl = page.avatarUrl
                                // Each row is keyed by the page id as a string and shows the name
                                // and the alias, but only when the alias is not blank (a blank
                                // alias gives null). It uses the avatar URL, or the bundled round
                                // avatar when the URL is null.
                                PageListItem(
                                    page.id.asStringId(),
                                    page,
                                    SelectAccountViewModel.spaceDecoration,
                                    page.name.toTextValue(),
                                    if (!page.alias.isBlank()) page.alias.toTextValue() else null,
                                    if (avatarUrl != null) {
                                        ImageValue.Url(avatarUrl)
                                    } else {
                                        R.drawable.ic_avatar_round_40dp.toImageValue()
                                    },
                                )
                            }
                        )
                    )
                }
            }
        }
    }
}
