/*
 * Builds the editor's initial state from a snippet's shortcut and message. The title and action
 * label depend on whether an existing snippet is edited or a new one is created.
 */
package app.snippet.edit;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import app.dispatch4.EditSnippetForm;
import evrolin.EvroLin;

public abstract class EditSnippetStateFactory {
	public static final EditSnippetInitialState create(String shortcut, String snippetMessage, boolean isEdit, boolean isShowOnTyping) {
		TextValue.Resource title;
		// isEdit true picks the edit title and the save label; false picks the create title and
		// the create label.
		if (isEdit) {
			title = TextViewBinder.formatResource$default(R.string.edit_snippet_edit_title, new Object[0], null, 6);
		} else {
			title = TextViewBinder.formatResource$default(R.string.edit_snippet_create_title, new Object[0], null, 6);
		}

		TextValue.Resource actionTitle;
		if (isEdit) {
			actionTitle = TextViewBinder.formatResource$default(R.string.edit_snippet_save_action_name, new Object[0], null, 6);
		} else {
			actionTitle = TextViewBinder.formatResource$default(R.string.edit_snippet_create_action_name, new Object[0], null, 6);
		}

		// The form takes the message before the shortcut, and isEdit goes into both the form and
		// the returned state.
		return new EditSnippetInitialState(title, actionTitle, new EditSnippetForm(snippetMessage, shortcut, null, new EvroLin(null, isShowOnTyping, 1), isEdit), isEdit);
	}
}
