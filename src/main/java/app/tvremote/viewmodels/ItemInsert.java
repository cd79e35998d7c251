/*
 * Immutable pairing of any item with an int position, the value type behind
 * AppListViewModel.itemInsert. Two instances are equal when their items are equal (null-safe) and
 * their positions match.
 */
package app.tvremote.viewmodels;

import kotlin.jvm.internal.Intrinsics;

public final class ItemInsert {
   public final Object item;
   public final int position;

   public ItemInsert(Object item, int position) {
      this.item = item;
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemInsert)) {
         return false;
      } else {
         ItemInsert that = (ItemInsert) other;
         if (!Intrinsics.areEqual(this.item, that.item)) {
            return false;
         } else {
            return this.position == that.position;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the item hash and position with a multiplier of 31: item hash 2 and position 5
      // give 2 * 31 + 5 = 67.
      int itemHash = this.item.hashCode();
      return itemHash * 31 + this.position;
   }

   @Override
   public final String toString() {
      Object item = this.item;
      int position = this.position;
      return "ItemInsert(item=" + item + ", position=" + position + ")";
   }
}
