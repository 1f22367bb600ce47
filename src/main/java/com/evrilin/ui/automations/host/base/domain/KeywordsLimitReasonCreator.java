/*
 * Restores the KeywordsLimit reason by consuming one int and ignoring it. It then returns the
 * shared INSTANCE, so unparcelling never creates a second object of this singleton.
 */
package com.evrilin.ui.automations.host.base.domain;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeywordsLimitReasonCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.KeywordsLimit.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason.KeywordsLimit[size];
    }
}
