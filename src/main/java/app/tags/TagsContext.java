/*
 * Immutable value pairing a ComposeUtils search context with a set of used search ids. Equality
 * and hash cover both fields.
 */
package app.tags;

import app.compose3.ComposeUtils;

import java.util.Set;

public final class TagsContext {
   public final ComposeUtils searchContext;
   public final Set searchUsedIds;

   public TagsContext(ComposeUtils searchContext, Set searchUsedIds) {
      this.searchContext = searchContext;
      this.searchUsedIds = searchUsedIds;
   }

   /**
    * Builds a copy in which each set mask bit keeps the source's field instead of the passed
    * argument: bit 1 keeps searchContext and bit 2 keeps searchUsedIds. For example, mask 2 with a
    * new context gives the new context and the source's ids, while mask 0 uses both arguments.
    */
   public static TagsContext copy$default(TagsContext source, ComposeUtils searchContext, Set searchUsedIds, int mask) {
      if ((mask & 1) != 0) {
         searchContext = source.searchContext;
      }

      if ((mask & 2) != 0) {
         searchUsedIds = source.searchUsedIds;
      }

      return new TagsContext(searchContext, searchUsedIds);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof TagsContext) {
            TagsContext context = (TagsContext)other;
            if (this.searchContext.equals(context.searchContext) && this.searchUsedIds.equals(context.searchUsedIds)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hash is 31 * context hash + ids hash, which agrees with equals over the same two fields.
      return this.searchUsedIds.hashCode() + this.searchContext.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "TagsContext(searchContext=" + this.searchContext + ", searchUsedIds=" + this.searchUsedIds + ")";
   }
}
