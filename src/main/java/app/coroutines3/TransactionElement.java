/*
 * Coroutine context element that carries a continuation interceptor and an atomic counter and is
 * stored under the one shared TransactionContextKey. Its context operations use Kotlin's default
 * element behavior, so it acts as a one-element context.
 */
package app.coroutines3;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TransactionElement implements CoroutineContext.Element {
   public static final TransactionContextKey key = new TransactionContextKey();
   public final ContinuationInterceptor dispatcher;
   /**
    * Thread-safe counter starting at 0; nothing in this class changes it.
    */
   public final AtomicInteger transactionThreadCount;

   public TransactionElement(ContinuationInterceptor dispatcher) {
      this.dispatcher = dispatcher;
      this.transactionThreadCount = new AtomicInteger(0);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // Applies operation once, with this element as the only entry.
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
      // Returns this element when contextKey equals key, otherwise null.
      return CoroutineContext.Element.DefaultImpls.get(this, contextKey);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return key;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
      // Yields the empty context when contextKey equals key, otherwise this element unchanged.
      return CoroutineContext.Element.DefaultImpls.minusKey(this, contextKey);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
