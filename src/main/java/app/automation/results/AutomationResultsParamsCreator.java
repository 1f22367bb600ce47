/*
 * Rebuilds AutomationResultsParams from a Parcel by reading two strings, a Page.Id, a string and a
 * BuilderType in that sequence, and gives typed arrays through newArray.
 */
package app.automation.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.BuilderType;
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams;

public final class AutomationResultsParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The read order must match the order the params were written, or values land in the wrong
      // fields.
      return new AutomationResultsParams(
         parcel.readString(), parcel.readString(), Page.Id.CREATOR.createFromParcel(parcel), parcel.readString(), (BuilderType)parcel.readParcelable(AutomationResultsParams.class.getClassLoader())
      );
   }

   @Override
   public final Object[] newArray(int size) {
      return new AutomationResultsParams[size];
   }
}
