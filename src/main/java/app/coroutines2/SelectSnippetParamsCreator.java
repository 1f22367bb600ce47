/*
 * Rebuilds SelectSnippetParams from a Parcel and allocates typed arrays of it for the Parcelable
 * machinery.
 */
package app.coroutines2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetParams;

public final class SelectSnippetParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      // Parcel reads are positional. The order here, page id, then channel id through
      // SelectSnippetParams' class loader, then a string, must match the write order.
      return new SelectSnippetParams(
         Page.Id.CREATOR.createFromParcel(in),
         (ChannelId) in.readParcelable(SelectSnippetParams.class.getClassLoader()),
         in.readString()
      );
   }

   @Override
   public final Object[] newArray(int size) {
      return new SelectSnippetParams[size];
   }
}
