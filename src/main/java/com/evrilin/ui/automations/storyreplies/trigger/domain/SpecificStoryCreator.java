/*
 * Restores a SpecificStory trigger spec from one string read from the parcel, and creates typed
 * arrays of the spec.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpecificStoryCreator
  implements Parcelable.Creator<StoryReplyTriggerSpec.SpecificStory>
{
  @Override
  public final StoryReplyTriggerSpec.SpecificStory createFromParcel(Parcel parcel)
  {
    // The string must be the first value written. If null was written, null is read back.
    return new StoryReplyTriggerSpec.SpecificStory(parcel.readString());
  }

  @Override
  public final StoryReplyTriggerSpec.SpecificStory[] newArray(int i)
  {
    return new StoryReplyTriggerSpec.SpecificStory[i];
  }

}
