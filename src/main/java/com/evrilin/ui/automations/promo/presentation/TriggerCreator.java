/*
 * Rebuilds AutomationPromoParams.Trigger from a parcel in a fixed order: page id, screen name, a
 * string, a connected flag, channel id, an optional triggerable flow, trigger type and a final
 * flag. That order must match the writer's exactly. These params feed buildTriggerItem's choice of
 * button.
 */
package com.evrilin.ui.automations.promo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.base.domain.TriggerType;
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo;

public final class TriggerCreator
  implements Parcelable.Creator<AutomationPromoParams.Trigger>
{
  @Override
  public final AutomationPromoParams.Trigger createFromParcel(Parcel in)
  {
    Page.Id pageId = Page.Id.CREATOR.createFromParcel(in);
    // Booleans are stored as ints, where nonzero means true. The int before the flow is a presence
    // flag, where 0 gives null. Each parcelable field is resolved with the Trigger class loader.
    return new AutomationPromoParams.Trigger(pageId, (ScreenName)in.readParcelable(AutomationPromoParams.Trigger.class.getClassLoader()), in.readString(), in.readInt() != 0, (ChannelId)in.readParcelable(AutomationPromoParams.Trigger.class.getClassLoader()), in.readInt() == 0 ? null : TriggerableFlowBo.CREATOR.createFromParcel(in), (TriggerType)in.readParcelable(AutomationPromoParams.Trigger.class.getClassLoader()), in.readInt() != 0);
  }

  @Override
  public final AutomationPromoParams.Trigger[] newArray(int size)
  {
    return new AutomationPromoParams.Trigger[size];
  }
}
