/*
 * Recreates connection objects from a Parcel by reading a page id with Page.Id.CREATOR and then
 * two strings; this order must match the order in which they were written. newArray supplies the
 * typed array the platform asks for.
 */
package app.tiktok.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.signin.connect.tiktok.domain.TikTokConnectionBo;

public final class TikTokConnectionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      return new TikTokConnectionBo(Page.Id.CREATOR.createFromParcel(in), in.readString(), in.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new TikTokConnectionBo[size];
   }
}
