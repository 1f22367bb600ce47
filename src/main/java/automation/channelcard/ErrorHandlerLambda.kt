/*
 * Maps any thrown error to ErrorContent(null) and ignores the error itself.
 */
package automation.channelcard

import app.messaging.ContentBase
import app.messaging.ErrorContent

class ErrorHandlerLambda : suspend (Throwable) -> ContentBase {
    override suspend operator fun invoke(error: Throwable): ContentBase {
        return ErrorContent(null)
    }
}
