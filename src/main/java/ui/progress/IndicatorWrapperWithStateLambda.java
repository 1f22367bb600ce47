/*
 * Re-invokes ComposableAction.progressArc with a captured progress source and color, so the
 * composer can restart that call. The flags passed on always come from
 * ComposeUtils.updateChangedFlags(1), whatever is given to the constructor or to invoke.
 */
package ui.progress;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import draggable.ProgressSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorWrapperWithStateLambda implements Function2 {
   public final ProgressSource progressProvider;
   public final long color;

   public IndicatorWrapperWithStateLambda(ProgressSource progressProvider, long color, int flags) {
      this.progressProvider = progressProvider;
      this.color = color;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      ProgressSource progressProvider = this.progressProvider;
      long color = this.color;
      // The constructor's flags argument is never stored, so the flags here are the same on every
      // call.
      int updatedFlags = ComposeUtils.updateChangedFlags(1);
      ComposableAction.progressArc(progressProvider, color, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
