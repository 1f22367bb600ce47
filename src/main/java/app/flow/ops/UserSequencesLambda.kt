/*
 * Loads a user's profile for a page and reports to a flow collector. ReadyResult goes out first,
 * then DataLoaded wrapping the loaded value on success, or FailedResult carrying the error.
 */
package app.flow.ops

import kotlinx.coroutines.flow.FlowCollector

class UserSequencesLambda(
    private val repository: UserSource,
    private val params: PageUserKey,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ReadyResult)
        val result = repository.api.loadUserProfile(
            params.pageId,
            params.userId,
        )
        if (result.isSuccess) {
            collector.emit(
                DataLoaded(
                    result.value
                )
            )
        }
        result.exceptionOrNull()?.let { collector.emit(FailedResult(it)) }
    }

}
