/*
 * Wraps one LayoutState whose value several progress classes read as a float. The static spec is
 * shared by every instance.
 */
package ui.progress;

import animation.LayoutState;

import app.inbox.SwitchMapper;

import app.saveable.PagingItemHandler;

import app.ui.components.ScreenLambda;

public final class ProgressState {
   public static final PagingItemHandler ANIMATION_SPEC = new PagingItemHandler(new ScreenLambda(1), new SwitchMapper(8));
   public final LayoutState animatable;

   public ProgressState(LayoutState animatable) {
      this.animatable = animatable;
   }
}
