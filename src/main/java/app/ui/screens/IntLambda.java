/*
 * Dispatches on tag to one of six composable calls, each given the stored index. Tags 0, 2, 3 and
 * 4 render a step row, a preview step list, a placeholder box and a d_2.f call, and any other
 * value renders a paywall feature row; all of these return Unit. Tag 1 returns a ComposableResult
 * instead.
 */
package app.ui.screens;

import app.callbacks.s_2;
import app.callbacks.ComposeUtils;
import app.collections2.AppUtils;
import app.core.ComposeUiHelpers;
import app.paywall.PaywallComposablesKt;
import app.results.ComposableResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLambda implements Function2 {
     public final int tag;
     public final int index;

     public IntLambda(int index, int unused, int tag) {
          this.tag = tag;
          this.index = index;
     }

     public IntLambda(int index, int tag) {
          this.tag = tag;
          this.index = index;
     }

     @Override
     public final Object invoke(Object composerArg, Object changedArg) {
          int value = this.tag;
          s_2 composer = (s_2)composerArg;
          Integer changed = (Integer)changedArg;
          // A null changed argument throws NullPointerException here for every tag, although the
          // incoming value is not otherwise read.
          changed.getClass();
          Object result;
          switch(value) {
          case 0:
               value = ComposeUtils.updateChangedFlags(7);
               ScreenComponents.StepRow(this.index, value, composer);
               result = Unit.INSTANCE;
               break;
          case 1:
               // Tag 1 brackets ComposableResult.of(index, index) between composer.W with a fixed
               // key and composer.q(false), and returns that result rather than Unit.
               composer.W(147934911);
               value = this.index;
               ComposableResult created = ComposableResult.of(value, value);
               created.getClass();
               composer.q(false);
               result = created;
               break;
          case 2:
               // Only tag 2 treats index as flags, ORing in 1: an index of 4 becomes 5 before
               // updateChangedFlags.
               value = ComposeUtils.updateChangedFlags(this.index | 1);
               ComposeUiHelpers.PreviewStepList(value, composer);
               result = Unit.INSTANCE;
               break;
          case 3:
               value = ComposeUtils.updateChangedFlags(1);
               AppUtils.placeholderBox(this.index, value, composer);
               result = Unit.INSTANCE;
               break;
          case 4:
               value = ComposeUtils.updateChangedFlags(1);
               com.bumptech.glide.d_2.f(this.index, value, composer);
               result = Unit.INSTANCE;
               break;
          default:
               value = ComposeUtils.updateChangedFlags(1);
               PaywallComposablesKt.FeatureRow(this.index, value, composer);
               result = Unit.INSTANCE;
          }

          return result;
     }
}
