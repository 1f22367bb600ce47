/*
 * Rebuilds ConfirmChannelReplaceParams from a parcel by reading a page id, then a user id, then a
 * parcelable SufBo, in that order. The writing side must use the same order, or the fields are
 * misread. newArray returns a typed array of the requested size.
 */
package app.livechat.shortcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ConfirmChannelReplaceParams;
import com.evrilin.ui.profile.base.domain.bo.SufBo;

public final class ConfirmChannelReplaceParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new ConfirmChannelReplaceParams(Page.Id.CREATOR.createFromParcel(parcel), User.Id.CREATOR.createFromParcel(parcel), (SufBo)parcel.readParcelable(ConfirmChannelReplaceParams.class.getClassLoader()));
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConfirmChannelReplaceParams[size];
   }
}
