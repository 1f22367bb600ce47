/*
 * Rebuilds ConnectInstagramParams from a Parcel; the read order must match the order the values
 * were written, or later fields are misread.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams;
import connect.ConnectChannelType;

public final class ConnectInstagramParamsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // Dereferencing the parcel makes a null argument fail at once with NullPointerException.
    in.getClass();
    // A leading int of 0 marks an absent Page.Id. The channel type is stored by enum name, so an
    // unknown name throws IllegalArgumentException. The last two ints become booleans, with any
    // non-zero value meaning true.
    ConnectInstagramParams params = new ConnectInstagramParams((ScreenName) in.readParcelable(ConnectInstagramParams.class.getClassLoader()), (Page.Id) (in.readInt() == 0 ? null : Page.Id.CREATOR.createFromParcel(in)), in.readString(), ConnectChannelType.valueOf(in.readString()), in.readInt() != 0, in.readInt() != 0);
    return params;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectInstagramParams[size];
  }
}
