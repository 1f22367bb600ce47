package lanvinia

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams

/** Reads LanviNiaParams back in the order its writeToParcel puts them: pageId, isEnabled as 0/1, a 0/1 marker then sourceId. */
class LanviNiaParamsCreator : Parcelable.Creator<LanviNiaParams> {
    override fun createFromParcel(parcel: Parcel): LanviNiaParams = LanviNiaParams(
        Page.Id.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun newArray(size: Int): Array<LanviNiaParams?> = arrayOfNulls(size)
}
