/*
 * Renders the indicator content inside a box scope and crossfades between ColorSwitchLambda's two
 * forms whenever the enabled flag changes. The crossfade uses the animation spec taken from
 * MotionToken.DefaultEffects, and the content lambda is remembered under a fixed key.
 */
package ui.progress;

import app.callbacks.Composer;

import app.compose.lambda.ComposableLambdaKt;

import app.foundation.BoxScope2;

import app.motion.MotionToken;

import app.ui.lambdas.WeightedSpacer;

import app.util.helpers.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScaffoldLambda implements Function3 {
   public final boolean enabled;
   public final long color;
   public final ProgressState state;

   public ScaffoldLambda(boolean enabled, long color, ProgressState state) {
      this.enabled = enabled;
      this.color = color;
      this.state = state;
   }

   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxScope2 scope = (BoxScope2)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         boolean enabled = this.enabled;
         long color = this.color;
         ProgressState state = this.state;
         // The enabled flag is the crossfade target, and ColorSwitchLambda receives it as its
         // refreshing argument.
         AppHelpers.CrossfadeContent(enabled, null, WeightedSpacer.animationSpec(MotionToken.DefaultEffects, composer), null, ComposableLambdaKt.rememberComposableFunction(-2064098104, new ColorSwitchLambda(color, state), composer), composer, 24576, 10);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
