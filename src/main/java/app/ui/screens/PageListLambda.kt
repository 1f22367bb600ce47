/*
 * Hands each received page list to i on the view model's messagesFlow.
 */
package app.ui.screens

import com.evrilin.domain.entity.Page

class PageListLambda(
    val viewModel: HomeViewModel,
) : suspend (List<Page>) -> Unit {

    override suspend fun invoke(data: List<Page>) {
        viewModel.messagesFlow.i(data)
    }
}
