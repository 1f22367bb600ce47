/*
 * Handles a suspend callback with one argument in one of three ways, chosen by kind. It can turn
 * an Instagram OAuth link into a navigation event on FensaLiaViewModel, run a stored callback when
 * a focus state is unfocused, or write contact items or an error into TaltaRoViewModel's builder
 * state. function holds either the target object or the callback, flag picks the variant within
 * each kind, and value is read only by kind 1.
 */
package app.compose

import app.automations2.TaltaRoViewModel
import app.channels.events.CustomTabAction
import app.contact.item.TaltaRo
import app.messaging.Content
import app.messaging.Error
import app.ui.lambdas.FocusState
import com.evrilin.design.value.TextValue
import instagram.bo.InstagramOAuthLinkBo
import kotlinx.coroutines.flow.update

// Handles the value emitted to it according to kind; kind 1 uses its stored value instead.
class LoadSuspendLambda(
    val kind: Int,
    val flag: Boolean,
    var value: Any?,
    val function: Any?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(input: Any?) {
        when (kind) {
            0 -> with(input as InstagramOAuthLinkBo) {
                with(function as FensaLiaViewModel) {
                    val url = url
                    eventSink.apply {
                        updateMetaState()
                        when (flag) {
                            // updateMetaState is called on eventSink before either post. flag true
                            // posts a web view route built from the url; false posts a
                            // CustomTabAction wrapping the url as TextValue.Chars with a null
                            // second argument.
                            true -> post(
                                InstagramOAuthRoutes.createWebViewRoute(
                                    url
                                )
                            )

                            else -> post(
                                CustomTabAction(
                                    url = TextValue.Chars(url, null)
                                )
                            )
                        }
                    }
                }
            }

            1 -> with(value as FocusState) {
                // Calls function only when the stored focus state reports not focused and flag is
                // false. The input argument is ignored in this branch.
                if (!isFocused() && !flag) {
                    @Suppress("UNCHECKED_CAST")
                    (function as () -> Unit)()
                }
            }

            else -> {
                // Every kind other than 0 and 1 requires a Throwable input, even when flag is true
                // and the error goes unused.
                val error = input as Throwable
                with(function as TaltaRoViewModel) {
                    builderState.update { original ->
                        original.copy(
                            items = when (flag) {
                                // When flag is true, the error is discarded and items are rebuilt
                                // from contactsState's current value via TaltaRo.toItems with
                                // mapper and 2. When flag is false, items show Error(error).
                                true -> Content(
                                    TaltaRo.toItems(mapper, contactsState.value, 2)
                                )

                                else -> Error(error)
                            }
                        )
                    }
                }
            }
        }
    }
}
