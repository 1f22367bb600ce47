/*
 * Backs a dynamic proxy for WebSocketApi. Each call goes to the default-method invoker, is
 * answered locally when it is an Object method, or is dispatched through the CallAdapter
 * registered for its Method. A send adapter converts the argument into a text or binary message
 * and writes it only while the state is Connected, returning the socket's result or false. A
 * receive adapter builds a deferred Flowable of connection events, observes it on the adapter's
 * scheduler, maps each event to data and hands the stream to the adapter's strategy.
 */
package app.websocket

import animation.ValueHolder
import app.event.adapter.CallAdapter
import app.event.adapter.ResultSendAdapter
import app.event.adapter.SendCallAdapter
import app.result.ResultHolder
import app.rx.subscriber.EventStream
import com.evrilin.data.api.service.ws.WebSocketApi
import com.evrilin.tinder.scarlet.Event
import com.evrilin.tinder.scarlet.State
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.Callable
import okio.ByteString.Companion.toByteString

class ServiceInvocationHandler(
    private val adapters: ValueHolder,
    private val serviceInstance: ResultHolder
) : InvocationHandler {

    @Throws(Throwable::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        // A proxy receives null args for methods without parameters; the empty array keeps the
        // code below free of null checks.
        val arguments = args ?: emptyArray<Any>()
        val invoker = adapters.invoker
        // Default interface methods run directly and never reach the adapter map.
        if (invoker.isDefault(method)) {
            return invoker.invoke(method, proxy, arguments)
        }

        // Methods declared by Object are answered by the proxy itself
        if (method.declaringClass == Any::class.java) {
            if (method.name == "equals" && method.parameterTypes.contentEquals(
                    arrayOf(Any::class.java)
                )
            ) {
                // Equality is identity, so a proxy equals only itself.
                return proxy === arguments[0]
            }
            if (method.name == "toString" && method.parameterTypes.isEmpty()) {
                return "Scarlet service implementation for ${WebSocketApi::class.java.name}"
            }
            if (method.name == "hashCode" && method.parameterTypes.isEmpty()) {
                return serviceInstance.hashCode()
            }

            throw IllegalStateException("Cannot execute $method")
        }

        // The cast is unchecked; a Method without a registered adapter fails on the next line.
        val payload = serviceInstance.payload.methods as Map<Method, CallAdapter>

        val adapter = payload[method]
            ?: throw IllegalStateException("Service method not found")

        return when (adapter) {
            is ResultSendAdapter -> {
                val eventAdapter = adapter.converter
                val event = eventAdapter.map(arguments[0])
                // The state is read once, and that single value decides whether this call sends.
                val state: State = adapter.connection.stateMachine.stateHolder.reference.get()

                // Messages are only sent while a session is connected
                if (state is Connected) {
                    val socket = state.session.webSocket
                    // Locking on the socket object makes concurrent sends through this handler run
                    // one at a time.
                    synchronized(socket) {
                        // If the inner webSocket is null, the send yields false instead of
                        // throwing.
                        when (event) {
                            is TextMessage -> socket.holder.webSocket?.send(event.value) ?: false
                            is BytesMessage -> {
                                val bytes = event.bytes.toByteString()
                                socket.holder.webSocket?.send(bytes) ?: false
                            }
                        }
                    }
                } else {
                    false
                }
            }
            is SendCallAdapter -> {
                // Flowable.defer calls observeEvent once per subscription, not when the proxy
                // method is called.
                val eventSource = Callable { adapter.connection.observeEvent() }
                val observable: Flowable<Event> = Flowable.defer(eventSource)
                val observeScheduler: Scheduler = adapter.scheduler
                val maybeObservable: Flowable<Event> = observable.observeOn(observeScheduler)
                // Events that the adapter maps to an empty Maybe are dropped from the stream.
                val maybeThing = maybeObservable.flatMapMaybe(adapter.eventAdapter::mapToData)
                val subscriber = EventStream(maybeThing)
                // The value returned by the strategy is the result of the proxied call.
                adapter.strategy.subscribe(subscriber)
            }
        }
    }
}
