/*
 * Re-invokes indicator.indicatorContent with the arguments captured at construction, so the
 * composer can restart that call on its own. The changed argument given to invoke is read but not
 * used, and the flags passed on come from the stored changedFlags with bit 1 set, run through
 * ComposeUtils.updateChangedFlags.
 */
package ui.progress;

import app.callbacks.ComposeUtils;
import app.callbacks.Composer;

import filter.combinators.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorContentLambda implements Function2 {
   public final FeedCommentParams indicator;
   public final ProgressState state;
   public final boolean enabled;
   public final Modifier2 modifier;
   public final long trackColor;
   public final long indicatorColor;
   public final float strokeWidth;
   public final int changedFlags;
   /**
    * Passed unchanged to indicatorContent on each restart, unlike changedFlags, which is adjusted
    * first.
    */
   public final int defaultFlags;

   public IndicatorContentLambda(FeedCommentParams indicator, ProgressState state, boolean enabled, Modifier2 modifier, long trackColor, long indicatorColor, float strokeWidth, int changedFlags, int defaultFlags) {
      this.indicator = indicator;
      this.state = state;
      this.enabled = enabled;
      this.modifier = modifier;
      this.trackColor = trackColor;
      this.indicatorColor = indicatorColor;
      this.strokeWidth = strokeWidth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FeedCommentParams indicator = this.indicator;
      ProgressState state = this.state;
      boolean enabled = this.enabled;
      Modifier2 modifier = this.modifier;
      long trackColor = this.trackColor;
      long indicatorColor = this.indicatorColor;
      float strokeWidth = this.strokeWidth;
      // Sets bit 1 on the stored flags before updateChangedFlags, so the flags passed on differ
      // from those given at construction.
      int updatedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      int defaultFlags = this.defaultFlags;
      indicator.indicatorContent(state, enabled, modifier, trackColor, indicatorColor, strokeWidth, composer, updatedFlags, defaultFlags);
      return Unit.INSTANCE;
   }
}
