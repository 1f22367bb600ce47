/*
 * Rebuilds a ConnectChannel promo action from a parcel by reading its one ChannelId, and allocates
 * typed arrays when the Parcelable framework asks for them.
 */
package com.evrilin.ui.automations.promo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;

public final class ConnectChannelCreator
  implements Parcelable.Creator<AutomationPromoAction.ConnectChannel>
{
  @Override
  public final AutomationPromoAction.ConnectChannel createFromParcel(Parcel in)
  {
    // The ChannelId is resolved with the ConnectChannel class loader, and it must be the first
    // value the writer put in the parcel.
    return new AutomationPromoAction.ConnectChannel((ChannelId)in.readParcelable(AutomationPromoAction.ConnectChannel.class.getClassLoader()));
  }
  
  @Override
  public final AutomationPromoAction.ConnectChannel[] newArray(int size)
  {
    return new AutomationPromoAction.ConnectChannel[size];
  }
}
