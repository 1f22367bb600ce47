/*
 * Immutable value pair of an email and a phone that compares and hashes by both fields.
 */
package app.mapping;

import com.evrilin.ui.profile.base.domain.bo.SufBo;

public final class ContactInfo {
	public final SufBo.Email email;
	public final SufBo.Phone phone;

	public ContactInfo(SufBo.Email email, SufBo.Phone phone) {
		this.email = email;
		this.phone = phone;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ContactInfo) {
				ContactInfo contactInfo = (ContactInfo) obj;
				// Both fields are dereferenced directly, so equals and hashCode need email and
				// phone to be non-null.
				return email.equals(contactInfo.email) && phone.equals(contactInfo.phone);
			}

			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// For example, an email hash of 2 and a phone hash of 5 give 2*31+5 = 67.
		return this.phone.hashCode() + email.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "SufsBo(email=" + email + ", phone=" + phone + ")";
	}
}
