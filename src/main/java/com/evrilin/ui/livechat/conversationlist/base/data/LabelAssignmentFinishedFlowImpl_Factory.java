/*
 * Hands out LabelAssignmentFinishedFlowImpl objects, which take no dependencies. Every get calls
 * the no-argument constructor, so each call returns a new instance, and any sharing has to come
 * from whoever holds this factory.
 */
package com.evrilin.ui.livechat.conversationlist.base.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LabelAssignmentFinishedFlowImpl_Factory implements Factory<LabelAssignmentFinishedFlowImpl> {
  public LabelAssignmentFinishedFlowImpl_Factory() {
  }

  @Override
  public LabelAssignmentFinishedFlowImpl get() {
    return newInstance();
  }

  public static LabelAssignmentFinishedFlowImpl_Factory create() {
    return new LabelAssignmentFinishedFlowImpl_Factory();
  }

  public static LabelAssignmentFinishedFlowImpl newInstance() {
    return new LabelAssignmentFinishedFlowImpl();
  }
}
