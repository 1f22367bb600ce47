/*
 * Re-invokes indicator.indicatorWrapper with the state, enabled flag, modifier, stroke width,
 * shape, track color, gap and painter content that were captured at construction. The composer can
 * call this lambda to restart that call. Flags come from the stored changedFlags with bit 1 set,
 * run through ComposeUtils.updateChangedFlags, and the changed argument given to invoke plays no
 * part.
 */
package ui.progress;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import app.compose.lambda.ComposableLambdaImpl;

import app.drawing.ShadowBrush;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorWrapperLambda implements Function2 {
   public final FeedCommentParams indicator;
   public final ProgressState state;
   public final boolean enabled;
   public final Modifier2 modifier;
   public final float strokeWidth;
   public final ShadowBrush drawScope;
   public final long trackColor;
   public final float gap;
   /**
    * The composable content passed on to indicatorWrapper as its last argument before the
    * composer.
    */
   public final ComposableLambdaImpl painterSpec;
   public final int changedFlags;

   public IndicatorWrapperLambda(FeedCommentParams indicator, ProgressState state, boolean enabled, Modifier2 modifier, float strokeWidth, ShadowBrush drawScope, long trackColor, float gap, ComposableLambdaImpl painterSpec, int changedFlags) {
      this.indicator = indicator;
      this.state = state;
      this.enabled = enabled;
      this.modifier = modifier;
      this.strokeWidth = strokeWidth;
      this.drawScope = drawScope;
      this.trackColor = trackColor;
      this.gap = gap;
      this.painterSpec = painterSpec;
      this.changedFlags = changedFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FeedCommentParams indicator = this.indicator;
      ProgressState state = this.state;
      boolean enabled = this.enabled;
      Modifier2 modifier = this.modifier;
      float strokeWidth = this.strokeWidth;
      ShadowBrush drawScope = this.drawScope;
      long trackColor = this.trackColor;
      float gap = this.gap;
      ComposableLambdaImpl painterSpec = this.painterSpec;
      // The flags depend only on the stored value, so every restart passes the same flags.
      int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      indicator.indicatorWrapper(state, enabled, modifier, strokeWidth, drawScope, trackColor, gap, painterSpec, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
