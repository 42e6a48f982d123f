/*
 * Runnable that delivers one RolloutsState to a RolloutsStateUpdater through updateRollouts, so
 * the update happens on whichever thread calls run.
 */
package app.tasks2;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import app.rollouts.RolloutsStateUpdater;

public final class ActionTask implements Runnable {
   /**
    * Stored from the constructor's last argument; run reads it only to pick a switch branch.
    */
   public final int mode;

   public final RolloutsStateUpdater target;

   public final RolloutsState argument;

   public ActionTask(RolloutsStateUpdater target, RolloutsState argument, int mode) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // Every mode forwards the argument the same way.
      switch (this.mode) {
         case 0:
            this.target.updateRollouts(this.argument);
            return;
         default:
            this.target.updateRollouts(this.argument);
      }
   }
}
