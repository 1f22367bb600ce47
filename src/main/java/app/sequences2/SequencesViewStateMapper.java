/*
 * Builds the toolbar view state for editing sequences from an OwnedEntry: a fixed title resource,
 * the entry's progress flag and a list of sort menu items.
 */
package app.sequences2;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import app.menustate.ToolbarVs;

import files.sort.SortField;
import files.sort.SortOption;
import files.sort.SortOptionUtils;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class SequencesViewStateMapper {

	public static final ToolbarVs map(OwnedEntry ownedEntry) {
		TextValue.Resource formatResource = TextViewBinder.textResource(R.string.edit_sequences_toolbar_title, new Object[0], null, 6);
		SortOption sortOption = ownedEntry.sortOption;
		List menuItems;
		// Without a sort option the menu is empty; otherwise each field in OwnedEntry.sortFields
		// becomes one menu item built from that field and the current option.
		if (sortOption == null) {
			menuItems = EmptyList.INSTANCE;
		} else {
			Iterable sortFields = (Iterable) OwnedEntry.sortFields;
			ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortFields, 10));
			for (SortField sortField : (Iterable<SortField>) sortFields) {
				list.add(SortOptionUtils.toMenuItem(sortField, sortOption));
			}
			menuItems = list;
		}
		return new ToolbarVs(null, formatResource, null, null, null, ownedEntry.showProgress, menuItems, 29);
	}
}
