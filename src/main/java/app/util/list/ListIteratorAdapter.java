/*
 * Mutable ListIterator that works on a List in place through a cursor starting at the given index.
 * next and previous move the cursor and record the touched position in last, which remove and set
 * act on.
 */
package app.util.list;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ListIteratorAdapter implements ListIterator, KMutableListIterator {
   public int index;

   public final Object list;

   /**
    * Position last returned by next or previous; -1 before either is called.
    */
   private int last = -1;

   public ListIteratorAdapter(List list, int index) {
      this.list = list;
      this.index = index;
   }

   @Override
   public final void add(Object element) {
      ((List)this.list).add(this.index, element);
      ++this.index;
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.index < ((List)this.list).size()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if (this.index > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      return ((List)this.list).get(this.last = this.index++);
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      return ((List)this.list).get(this.last = --this.index);
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void remove() {
      ((List)this.list).remove(this.last);
      // After next from 2 the cursor is 3; removal shifts the following element into 2, so the
      // cursor returns to 2.
      this.index = this.last;
   }

   @Override
   public final void set(Object element) {
      ((List)this.list).set(this.last, element);
   }
}
