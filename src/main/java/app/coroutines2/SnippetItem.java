/*
 * Pairs a SnippetBo with its ListItemVs and exposes them as a DecoratedItem. Decoration, group and
 * id all come from the list item, while the payload is the snippet. Equality, hashing and the
 * string form cover both fields.
 */
package app.coroutines2;

import com.evrilin.design.base.decoration.Decoration;
import com.evrilin.design.base.group.Group;
import com.evrilin.domain.entity.SnippetBo;

import app.list.item.ListItemVs;
import app.ui.result.DecoratedItem;

public final class SnippetItem implements DecoratedItem {
   public final SnippetBo snippet;
   public final ListItemVs listItem;

   public SnippetItem(SnippetBo snippet, ListItemVs listItem) {
      this.snippet = snippet;
      this.listItem = listItem;
   }

   @Override
   public final Decoration getDecoration() {
      return this.listItem.decoration;
   }

   @Override
   public final Group getGroup() {
      return this.listItem.group;
   }

   @Override
   public final String getId() {
      return this.listItem.id;
   }

   @Override
   public final Object getPayload() {
      return this.snippet;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof SnippetItem)) return false;
      SnippetItem that = (SnippetItem) other;
      // Both fields are dereferenced, so equals needs a non-null snippet and listItem. Two items
      // are equal only when both parts match.
      return this.snippet.equals(that.snippet) && this.listItem.equals(that.listItem);
   }

   @Override
   public final int hashCode() {
      // Computes snippetHash * 31 + listItemHash; for hashes 2 and 5 that gives 67. It uses the
      // same two fields as equals, so the two stay consistent.
      return this.snippet.hashCode() * 31 + this.listItem.hashCode();
   }

   @Override
   public final String toString() {
      return "SnippetItemVs(payload=" + this.snippet + ", listItemVs=" + this.listItem + ")";
   }
}
