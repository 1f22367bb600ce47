/*
 * Rebuilds EditNorvaTorTriggerParams from a Parcel by reading fields in a fixed order that must
 * mirror how they were written. The order is the page id, an optional feed-comment trigger, the
 * trigger spec, the edit mode and two boolean flags.
 */
package norvator.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.FeedCommentTriggerSpec;
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.EditNorvaTorTriggerParams;

public final class EditNorvaTorTriggerParamsCreator implements Parcelable.Creator {
  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    FlowTrigger.FeedComment feedComment;
    parcel.getClass();
    Page.Id pageId = Page.Id.CREATOR.createFromParcel(parcel);
    // An int of 0 marks an absent feed comment; any other value means one follows.
    if (parcel.readInt() == 0) {
      feedComment = null;
    } else {
      feedComment = FlowTrigger.FeedComment.CREATOR.createFromParcel(parcel);
    }
    // Java evaluates arguments left to right, so the spec, the mode and the two ints are read in
    // exactly this order. Each int maps to true when nonzero.
    return new EditNorvaTorTriggerParams(pageId, feedComment, (FeedCommentTriggerSpec) parcel.readParcelable(EditNorvaTorTriggerParams.class.getClassLoader()), EditMode.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int size) {
    return new EditNorvaTorTriggerParams[size];
  }
}
