/*
 * Reads AutomationPromoParams.QuickCampaign back from a parcel in a fixed order: page id, screen
 * name, a string, a long, then an optional QuickCampaignBo. The writer must use the same order, or
 * every field after the mismatch is misread. It also supplies typed arrays.
 */
package com.evrilin.ui.automations.promo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo;

public final class QuickCampaignCreator
  implements Parcelable.Creator<AutomationPromoParams.QuickCampaign>
{
  @Override
  public final AutomationPromoParams.QuickCampaign createFromParcel(Parcel in)
  {
    Page.Id pageId = Page.Id.CREATOR.createFromParcel(in);
    // The int before the campaign is a presence flag. A value of 0 gives null, and any other value
    // means a QuickCampaignBo follows and is read.
    return new AutomationPromoParams.QuickCampaign(pageId, (ScreenName)in.readParcelable(AutomationPromoParams.QuickCampaign.class.getClassLoader()), in.readString(), in.readLong(), in.readInt() == 0 ? null : QuickCampaignBo.CREATOR.createFromParcel(in));
  }
  
  @Override
  public final AutomationPromoParams.QuickCampaign[] newArray(int size)
  {
    return new AutomationPromoParams.QuickCampaign[size];
  }
}
