/*
 * Rebuilds EditStoryReplyParams from a Parcel by reading its nine constructor values in a fixed
 * sequence.
 */
package app.ui.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo;
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec;
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams;

import java.util.ArrayList;

public final class EditStoryReplyParamsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		Page.Id pageId = Page.Id.CREATOR.createFromParcel(parcel);
		Long l = null;
		// A nonzero int flags that a long follows. Zero leaves l null and reads nothing more, so
		// the next read starts at the condition.
		if (parcel.readInt() != 0) {
			l = Long.valueOf(parcel.readLong());
		}
		StoryReplyConditionBo conditionBo = StoryReplyConditionBo.CREATOR.createFromParcel(parcel);
		ArrayList<String> arrayList = parcel.createStringArrayList();
		ChannelId firstChannelId = (ChannelId) parcel.readParcelable(EditStoryReplyParams.class.getClassLoader());

		EditMode editMode = EditMode.CREATOR.createFromParcel(parcel);

		// Java evaluates arguments left to right, so the two boolean ints are read before the
		// trigger spec. The read order must match how the parcel was written, or every later value
		// shifts.
		return new EditStoryReplyParams(pageId, l, conditionBo, arrayList, firstChannelId, editMode, parcel.readInt() != 0, parcel.readInt() != 0, (StoryReplyTriggerSpec) parcel.readParcelable(EditStoryReplyParams.class.getClassLoader()));
	}


	@Override
	public final Object[] newArray(int n) {
		return new EditStoryReplyParams[n];
	}
}
