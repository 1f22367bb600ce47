/*
 * Rebuilds AccountQuestionnaireResult from a Parcel in a fixed order: an int read as a boolean, a
 * ChannelId parcelable, then a page id.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.questionnaire.AccountQuestionnaireResult;

public final class AccountQuestionnaireResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Any nonzero int gives true, and the ChannelId is loaded with
        // AccountQuestionnaireResult's class loader.
        return new AccountQuestionnaireResult(parcel.readInt() != 0,
                (ChannelId) parcel.readParcelable(AccountQuestionnaireResult.class.getClassLoader()),
                Page.Id.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountQuestionnaireResult[i];
    }
}
