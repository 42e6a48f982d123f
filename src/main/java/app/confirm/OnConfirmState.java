/*
 * Immutable value holding one boolean state, compared, hashed and printed by that value alone, as
 * a MenuHeaderItem subtype.
 */
package app.confirm;

public final class OnConfirmState extends MenuHeaderItem {
   public final boolean state;

   public OnConfirmState(boolean state) {
      this.state = state;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (other instanceof OnConfirmState) {
            OnConfirmState that = (OnConfirmState)other;
            // Equal only to another OnConfirmState with the same state; null or any other type
            // falls through to false.
            if (this.state == that.state) {
               equal = true;
               return equal;
            }
         }

         equal = false;
         return equal;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.state);
   }

   @Override
   public final String toString() {
      // For true this builds OnConfirmState(state=true).
      StringBuilder builder = new StringBuilder("OnConfirmState(state=");
      builder.append(this.state);
      builder.append(')');
      return builder.toString();
   }
}
