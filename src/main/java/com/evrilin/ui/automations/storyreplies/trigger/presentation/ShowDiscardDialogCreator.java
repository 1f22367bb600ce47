/*
 * Recreates the ShowDiscardDialog edit action as its shared INSTANCE, because the action holds no
 * fields, and supplies typed arrays when asked.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShowDiscardDialogCreator
  implements Parcelable.Creator<EditStoryReplyAction.ShowDiscardDialog>
{
  @Override
  public final EditStoryReplyAction.ShowDiscardDialog createFromParcel(Parcel parcel)
  {
    // The int is read and ignored, only to move the parcel past what the writer stored.
    parcel.readInt();
    return EditStoryReplyAction.ShowDiscardDialog.INSTANCE;
  }

  @Override
  public final EditStoryReplyAction.ShowDiscardDialog[] newArray(int i)
  {
    return new EditStoryReplyAction.ShowDiscardDialog[i];
  }

}
