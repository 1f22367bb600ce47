/*
 * Flow that wraps a single upstream and re-emits its values through a collector wrapper chosen by
 * kind. Each kind pairs a wrapper class with a fixed selector number for that wrapper's
 * constructor. collect wraps the downstream collector, lets the upstream drive the wrapper, and
 * turns the upstream's return into the coroutine protocol: the suspension marker passes through
 * and any other value becomes Unit. A new wrapper is built on every collect call, so no wrapper
 * state carries over between collections. SearchAudienceViewModel uses kind 0 to feed its search
 * results into state reduction.
 */
package app.flow5;

import app.conversation.MappingFlowCollector;

import app.flow.ops.FlowOperator;

import app.livechat.conversation.SwitchMappingCollector;

import app.flow9.MappingCollector;

import kotlinx.coroutines.flow.FlowCollector;

import app.tasks2.j_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class ForwardingFlow implements Flow {
   /**
    * Kind 0 selects MappingFlowCollector, 1–2 FlowOperator, 3 MappingCollector, and 4 through 9
    * plus any other value SwitchMappingCollector, each with its own selector.
    */
   public final int kind;
   public final j_2 upstream;

   public ForwardingFlow(j_2 upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result;
      Object collected;
      // Every branch has the same shape; only the wrapper class and its selector differ. For
      // example, kind 5 wraps the collector in SwitchMappingCollector with selector 3.
      switch(this.kind) {
      case 0:
         collected = this.upstream.collect(new MappingFlowCollector(collector, 18), continuation);
         // COROUTINE_SUSPENDED must be returned as is, so the caller knows the call suspended and
         // will resume through continuation. Turning it into Unit would make the caller treat
         // collection as finished while the upstream is still running.
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            // Any other completion value is dropped, because a finished Flow.collect completes
            // with Unit.
            result = Unit.INSTANCE;
         }

         return result;
      case 1:
         collected = this.upstream.collect(new FlowOperator(collector, 8), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 2:
         collected = this.upstream.collect(new FlowOperator(collector, 18), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 3:
         collected = this.upstream.collect(new MappingCollector(collector, 3), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 4:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 2), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 5:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 3), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 6:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 5), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 7:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 1), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 8:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 6), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      case 9:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 8), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      // Kind 10 and any unexpected kind both reach this branch, which uses selector 9.
      default:
         collected = this.upstream.collect(new SwitchMappingCollector(collector, 9), continuation);
         if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = collected;
         } else {
            result = Unit.INSTANCE;
         }

         return result;
      }
   }
}
