/*
 * Turns a TagsListState into a toolbar view state with a fixed title from
 * R.string.edit_tags_toolbar_title, the state's search visibility and sort menu items. The sort
 * items appear only when the state has a sortOption; when it is null, the list is empty.
 */
package app.tags;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;

import collections.CollectionUtils;
import app.menustate.ToolbarVs;
import files.sort.SortField;
import files.sort.SortOption;
import files.sort.SortOptionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class TagsScreenStates {
   public static final ToolbarVs buildTagsScreenState(TagsListState state) {
      state.getClass();
      TextValue.Resource title = TextViewBinder.formatResource$default(R.string.edit_tags_toolbar_title, new Object[0], null, 6);
      boolean searchVisible = state.searchVisible;
      SortOption sortOption = state.sortOption;
      List menuItems;
      if (sortOption == null) {
         menuItems = (List)EmptyList.INSTANCE;
      } else {
         Iterable sortFields = (Iterable)TagsListState.sortFields;
         Collection items = (Collection)(new ArrayList(CollectionUtils.collectionSizeOrDefault(sortFields, 10)));

         SortField field;
         // Adds one menu item per entry of TagsListState.sortFields, in iteration order, each
         // built against the current sortOption. The add sits in the loop's update clause, so it
         // runs after next() has assigned field.
         for(Iterator iterator = sortFields.iterator(); iterator.hasNext(); ((Collection)items).add(SortOptionUtils.toMenuItem(field, sortOption))) {
            field = (SortField)iterator.next();
         }

         menuItems = (List)items;
      }

      return new ToolbarVs(null, title, (TextValue)null, (TextValue)null, (TextValue)null, searchVisible, menuItems, 29);
   }
}
