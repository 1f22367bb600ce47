/*
 * Restores a CreateFlowFromQuickCampaign action from a parcel, where its only content is one long
 * id, and supplies typed arrays for the framework.
 */
package com.evrilin.ui.automations.promo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreateFlowFromQuickCampaignCreator
  implements Parcelable.Creator<AutomationPromoAction.CreateFlowFromQuickCampaign>
{
  @Override
  public final AutomationPromoAction.CreateFlowFromQuickCampaign createFromParcel(Parcel in)
  {
    // The long must be the first value written, because reading another type here would shift
    // every later read.
    return new AutomationPromoAction.CreateFlowFromQuickCampaign(in.readLong());
  }
  
  @Override
  public final AutomationPromoAction.CreateFlowFromQuickCampaign[] newArray(int size)
  {
    return new AutomationPromoAction.CreateFlowFromQuickCampaign[size];
  }
}
