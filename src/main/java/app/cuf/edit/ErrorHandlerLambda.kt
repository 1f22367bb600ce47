/*
 * Forwards every thrown error to the wrapped action's handleError.
 */
package app.cuf.edit

class ErrorHandlerLambda(
    private val handler: EditCufAction
) {
    suspend operator fun invoke(throwable: Throwable): Unit {
        handler.handleError(throwable)
    }
}
