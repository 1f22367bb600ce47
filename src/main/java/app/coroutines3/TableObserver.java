/*
 * Reacts to table invalidation by running an m0_2 task built over the TaskRunner, always on the
 * main thread.
 */
package app.coroutines3;

import android.os.Looper;

import androidx.lifecycle.m0_2;

import app.arch.MainThreadPoster;

import java.util.Set;

public final class TableObserver extends InvalidationObserver {
   public final TaskRunner tracker;

   public TableObserver(String[] tableNames, TaskRunner tracker) {
      super(tableNames);
      this.tracker = tracker;
   }

   @Override
   public final void onInvalidated(Set tables) {
      MainThreadPoster poster = MainThreadPoster.getInstance();
      m0_2 refreshTask = new m0_2(this.tracker, 28);
      // Runs the task inline when already on the main thread; from any other thread it is posted
      // through MainThreadPoster.
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         refreshTask.run();
         return;
      }
      poster.post(refreshTask);
   }
}
