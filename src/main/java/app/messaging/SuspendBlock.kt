/*
 * Adapts one stored function to a suspend (Any?) -> Any? by choosing, through kind, how the
 * argument is cast and when the function runs. Kinds 0 and 1 call the block only for an Error or a
 * NoContent value and otherwise just return Unit. Kinds 2 and 3 move between ConfigMap and
 * SubscriptionToken around the call. Kind 4 filters network responses by status code. All
 * remaining kinds ignore the argument and call the block with no arguments.
 */
package app.messaging

import app.network.model.NetworkResponse
import coil3.network.HttpException
import config.ConfigMap
import config.SubscriptionToken
import java.util.concurrent.atomic.AtomicBoolean
import requests.Request

/**
 * Suspend function of one argument that wraps [block]; [kind] selects how the argument
 * is checked or transformed before [block] runs and what is returned afterwards.
 */
class SuspendBlock(
    val kind: Int,
    val block: Function<*>
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val value: ContentBase? = argument as ContentBase?
                if (value is Error) {
                    val b = block as suspend (Throwable) -> Unit
                    b(value.throwable);
                }
                return Unit
            }

            1 -> {
                val value: ContentBase? = argument as ContentBase?
                if (value is NoContent) {
                    val b = block as suspend () -> Unit;
                    b();
                }
                return Unit
            }

            2 -> {
                // The result is marked through its flag once the block has produced it.
                val added = (block as suspend (ConfigMap?) -> ConfigMap)(argument as ConfigMap?)
                ((added as SubscriptionToken).state.flag as AtomicBoolean).set(true)
                return added
            }

            3 -> {
                // The converted token is returned, not the block's result, so the caller gets the
                // same token the block received.
                val requests = (argument as ConfigMap).toSubscriptionToken();
                (block as suspend (SubscriptionToken) -> Any?)(requests)
                return requests
            }

            4 -> {
                val response = argument as NetworkResponse
                val code: Int = response.code

                // Accepts any 2xx code plus 304: 204 and 304 reach the block, while 300 or 404
                // throw an HttpException whose message is "HTTP 300" or "HTTP 404".
                if (200 <= code && code < 300 || code == 304) {
                    return (block as suspend (NetworkResponse) -> Any?)(response)
                }

                throw HttpException("HTTP " + response.code)
            }

            5 -> {
                val request = argument as Request?
                return (block as suspend () -> Any?).invoke()
            }

            else -> {
                val request = argument as Request?
                return (block as suspend () -> Any?).invoke()
            }
        }
    }
}
