package reactive;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * RxJava 2's DisposableSubscriber under the name the decompiled websocket subscribers extend
 * (subscribers.SwitchingSubscriber, ItemForwarder): the subscription, cancel() and dispose() are
 * the library's own.
 */
public abstract class StreamSubscriber<T> extends DisposableSubscriber<T> {
}
