/*
 * Recreates the ReloadTemplates action as its single shared INSTANCE, because the parcel holds no
 * fields for it beyond one int.
 */
package com.evrilin.ui.automations.promo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReloadTemplatesCreator
  implements Parcelable.Creator<AutomationPromoAction.ReloadTemplates>
{
  @Override
  public final AutomationPromoAction.ReloadTemplates createFromParcel(Parcel in)
  {
    // The int is read only to consume it, which keeps the parcel position in line with what was
    // written.
    in.readInt();
    return AutomationPromoAction.ReloadTemplates.INSTANCE;
  }
  
  @Override
  public final AutomationPromoAction.ReloadTemplates[] newArray(int size)
  {
    return new AutomationPromoAction.ReloadTemplates[size];
  }
}
