/*
 * A value holder for a name, avatar URL and email, with field-by-field equality, a hash that
 * combines all three fields, and a readable string form.
 */
package app.profile;

import com.google.android.gms.internal.measurement.r4_2;

import app.text.AuthHeaders;

import app.util.HashUtils;

public final class Profile2 {

    public final String name;
    public final String avatarUrl;
    public final String email;

    public Profile2(String name, String avatarUrl, String email) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.email = email;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Profile2)) return false;

        Profile2 that = (Profile2) other;
        // Equality calls equals on this object's own fields, so a null field here throws
        // NullPointerException even when the other profile's field is also null.
        return name.equals(that.name)
                && avatarUrl.equals(that.avatarUrl)
                && email.equals(that.email);
    }

    public int hashCode() {
        // The name hash is multiplied by 31 before combineHash folds in avatarUrl, and the email
        // hash is added last.
        int result = HashUtils.combineHash(name.hashCode() * 31, 31, avatarUrl);
        return email.hashCode() + result;
    }

    public String toString() {
        return r4_2.n(
                AuthHeaders.concatArgs("Profile(name=", name, ", avatarUrl=", avatarUrl, ", email="),
                 email, ")");
    }
}
