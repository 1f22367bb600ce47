/*
 * Builds the call adapter for a receive method from its reflected signature. createAdapter first
 * rejects methods that take parameters, whose return type is not parameterized, or whose return
 * type holds type variables. It then picks an event adapter from the return type's first type
 * argument. Finally it pairs that adapter with the first call adapter that a registered factory
 * can build for the whole return type. Message-payload event adapters are shared through the
 * adapter cache held by the ConfigModel, so repeated calls do not rebuild them.
 */
package app.event.adapter

import app.livechat.settings.ConfigModel
import app.network.result.ResultHolder
import app.util7.ProtoUtils
import app.websocket.State2
import app.websocket.WebSocketEvent
import app.websocket.Wrapper
import checks.Preconditions
import com.evrilin.tinder.scarlet.Event
import com.evrilin.tinder.scarlet.State
import config.Config
import io.reactivex.exceptions.CompositeException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import streams.AdapterFactories
import types.SortFieldCodec

class StreamAdapterFactory(
    val config: Config,
    val cache: ConfigModel,
    val adapterFactories: AdapterFactories
) : AdapterFactory {

    /**
     * Returns a SendCallAdapter on success and null when a subclass check refuses the type. It
     * throws IllegalStateException when no factory accepts the return type.
     */
    override fun createAdapter(request: ResultHolder.Override, method: Method): CallAdapter? {
        val receiveParameterTypes = emptyArray<Class<*>>()
        if (method.genericParameterTypes.isNotEmpty()) {
            // Any declared parameter rejects the method, so the branches below run only for
            // parameterless methods.
            Preconditions.failWithSubject(method, "Receive method must have zero parameter: ")
        } else {
            val parameterPairs = method.genericParameterTypes.zip(receiveParameterTypes)
            if (parameterPairs.any { (parameterType, argumentType) ->
                    argumentType != parameterType && !argumentType.isInstance(parameterType)
                }) {
                Preconditions.failWithSubject(method, "Receive method must have zero parameter: ")
            } else {
                // The first type argument is read below, so the return type must be a
                // ParameterizedType instance.
                if (ParameterizedType::class.java != method.genericReturnType && !ParameterizedType::class.java.isInstance(
                        method.genericReturnType
                    )
                ) {
                    Preconditions.failWithSubject(method, "Receive method must return ParameterizedType: ")
                } else {
                    // A type variable or wildcard would leave the payload type unresolved, so such
                    // return types are refused before the cast on the next lines.
                    if (ProtoUtils.containsTypeVariable(method.genericReturnType)) {
                        Preconditions.failWithSubject(method.genericReturnType, "Method return type must not include a type variable or wildcard: ")
                    } else {
                        val returnType = method.genericReturnType as ParameterizedType
                        val annotations = method.annotations
                        // The raw class of the first type argument decides the delegate; for
                        // example, a return type R<Event> selects BasicEventAdapter.identity.
                        val rawType = ProtoUtils.getRawClass(SortFieldCodec.firstTypeArgument(returnType))
                        // Each exact-type branch must come before its isAssignableFrom branch,
                        // because isAssignableFrom is also true for the type itself; with the
                        // order swapped, Event, State2, WebSocketEvent and State would all be
                        // refused as subclasses.
                        val delegate: EventAdapter = when {
                            rawType == Event::class.java -> {
                                BasicEventAdapter.identity
                            }
                            Event::class.java.isAssignableFrom(rawType) -> {
                                Preconditions.fail("Subclasses of Event is not supported")
                                return null
                            }
                            rawType == State2::class.java -> {
                                BasicEventAdapter.wrapped
                            }
                            State2::class.java.isAssignableFrom(rawType) -> {
                                Preconditions.fail("Subclasses of Lifecycle.Event is not supported")
                                return null
                            }
                            rawType == WebSocketEvent::class.java -> {
                                BasicEventAdapter.retryable
                            }
                            WebSocketEvent::class.java.isAssignableFrom(rawType) -> {
                                Preconditions.fail("Subclasses of WebSocket.Event is not supported")
                                return null
                            }
                            rawType == State::class.java -> {
                                BasicEventAdapter.delayed
                            }
                            State::class.java.isAssignableFrom(rawType) -> {
                                Preconditions.fail("Subclasses of State is not supported")
                                return null
                            }
                            else -> {
                                // Any other type is treated as a message payload, and one Wrapper
                                // layer is peeled off. So R<Wrapper<Foo>> and R<Foo> both resolve
                                // the message adapter for Foo.
                                var payloadType = SortFieldCodec.firstTypeArgument(returnType)
                                if (ProtoUtils.getRawClass(payloadType) == Wrapper::class.java) {
                                    payloadType =
                                        SortFieldCodec.firstTypeArgument(payloadType as ParameterizedType)
                                }
                                val adapter =
                                    (cache.resolver as ConfigModel).resolveMessageAdapter(payloadType, annotations)

                                // One event adapter per message adapter, reused across methods
                                @Suppress("UNCHECKED_CAST")
                                val adapterCache = cache.adapterCache as LinkedHashMap<Any, ResponseEventAdapter>
                                // containsKey is checked before the non-null assertion, and only
                                // non-null ResponseEventAdapter values are ever stored, so the
                                // assertion holds.
                                val eventAdapter = if (adapterCache.containsKey(adapter)) {
                                    adapterCache[adapter]!!
                                } else {
                                    ResponseEventAdapter(
                                        adapter
                                    ).also { adapterCache[adapter] = it }
                                }
                                // R<Wrapper<Foo>> gets the ResponseEventAdapter as it is, while
                                // R<Foo> gets it inside an EventMapAdapter built with 1.
                                if (rawType == Wrapper::class.java) {
                                    eventAdapter
                                } else {
                                    EventMapAdapter(eventAdapter, 1)
                                }
                            }
                        }
                        // Factories are tried in their listed order and the first one that builds
                        // without throwing wins. The throwable from each refusing factory is kept
                        // for the error below.
                        val errors = ArrayList<Throwable>()
                        for (factory in adapterFactories.factories) {
                            val callAdapter = try {
                                factory.createCallAdapter(method.genericReturnType)
                            } catch (e: Throwable) {
                                errors.add(e)
                                continue
                            }
                            return SendCallAdapter(delegate, request, config, callAdapter)
                        }
                        // This point is reached only when every factory threw; all of their
                        // failures are combined into the cause of the IllegalStateException.
                        val exception = CompositeException(*errors.toTypedArray())
                        throw IllegalStateException(
                            "Cannot resolve stream adapter for type ${method.genericReturnType}.",
                            exception
                        )
                    }
                }
            }
        }
        // Reached only after one of the failWithSubject checks, if that call returns instead of
        // throwing.
        return null
    }
}
