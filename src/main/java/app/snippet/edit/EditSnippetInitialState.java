/*
 * Immutable starting state for the snippet editor. It holds a screen title, an action label, the
 * form content and whether an existing snippet is being edited. Equality and hashing cover all
 * four fields.
 */
package app.snippet.edit;

import com.evrilin.design.value.TextValue;

import app.dispatch4.EditSnippetForm;

public final class EditSnippetInitialState {
	public final TextValue.Resource title;
	public final TextValue.Resource actionTitle;
	public final EditSnippetForm content;
	public final boolean isEdit;

	public EditSnippetInitialState(TextValue.Resource resource, TextValue.Resource actionTitle, EditSnippetForm editSnippetForm, boolean z) {
		this.title = resource;
		this.actionTitle = actionTitle;
		this.content = editSnippetForm;
		this.isEdit = z;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof EditSnippetInitialState) {
				EditSnippetInitialState editSnippetInitialState = (EditSnippetInitialState) obj;
				// The three object fields are dereferenced without a null check, so title,
				// actionTitle and content must be non-null for equals and hashCode.
				if (!this.title.equals(editSnippetInitialState.title) || !this.actionTitle.equals(editSnippetInitialState.actionTitle) || !this.content.equals(editSnippetInitialState.content) || this.isEdit != editSnippetInitialState.isEdit) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The result is ((title*31 + actionTitle)*31 + content)*31 + Boolean.hashCode(isEdit). For
		// example, hashes 1, 2 and 3 with isEdit true (1231) give ((33*31+3)*31)+1231 = 33037.
		int hashCode = this.content.hashCode() + ((this.actionTitle.hashCode() + (this.title.hashCode() * 31)) * 31);
		return hashCode * 31 + Boolean.hashCode(this.isEdit);
	}

	@Override
	public final String toString() {
		return "EditSnippetInitialState(title=" + this.title + ", actionTitle=" + this.actionTitle + ", content=" + this.content + ", isEdit=" + this.isEdit + ")";
	}
}
