/*
 * Recreates the AllStories trigger spec as its single shared INSTANCE, because it carries no data,
 * and allocates typed arrays for the framework.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class AllStoriesCreator
  implements Parcelable.Creator<StoryReplyTriggerSpec.AllStories>
{
  @Override
  public final StoryReplyTriggerSpec.AllStories createFromParcel(Parcel parcel)
  {
    // The int is consumed and discarded so that any later reads from the same parcel stay aligned.
    parcel.readInt();
    return StoryReplyTriggerSpec.AllStories.INSTANCE;
  }
  
  @Override
  public final StoryReplyTriggerSpec.AllStories[] newArray(int i)
  {
    return new StoryReplyTriggerSpec.AllStories[i];
  }
}
