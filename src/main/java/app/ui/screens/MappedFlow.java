/*
 * Wraps a MappedFlow2 source as a Flow for a HomeViewModel. Collecting it collects the source
 * through a PageFilterCollector built around the downstream collector, the view model and a mode.
 * The mode is 0 for tag 0 and 1 for any other tag.
 */
package app.ui.screens;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class MappedFlow implements Flow {
     public final int tag;
     public final MappedFlow2 source;
     public final HomeViewModel viewModel;

     public MappedFlow(MappedFlow2 source, HomeViewModel viewModel, int tag) {
          this.tag = tag;
          this.source = source;
          this.viewModel = viewModel;
     }

     @Override
     public final Object collect(FlowCollector collector, Continuation continuation) {
          Object result;
          switch(this.tag) {
          case 0:
               PageFilterCollector firstFilter = new PageFilterCollector(collector, this.viewModel, 0);
               result = this.source.collect(firstFilter, continuation);
               // A suspended source collection is passed back as COROUTINE_SUSPENDED so the caller
               // resumes later. Any other return means collection finished, and Unit is reported.
               if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
               }

               return result;
          default:
               PageFilterCollector secondFilter = new PageFilterCollector(collector, this.viewModel, 1);
               result = this.source.collect(secondFilter, continuation);
               if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
               }

               return result;
          }
     }
}
