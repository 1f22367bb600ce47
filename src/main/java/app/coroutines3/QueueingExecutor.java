/*
 * Each submitted command is wrapped so that, when it finishes, the wrapper pulls the next queued
 * task and hands it to the delegate. kind picks one of three variants that differ only in locking
 * and delegate type. Kinds 0 and 2 lock inside scheduleNext, while kind 1 takes the lock around
 * it. Kind 2 dispatches through a TaskExecutor.
 */
package app.coroutines3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;


import app.executor.TaskExecutor;


// Runs submitted tasks one after another on the delegate executor
public final class QueueingExecutor implements Executor {
   public final Executor delegate;
   /**
    * Holds the wrapper last handed to the delegate, or null once the queue has drained; execute
    * starts the chain only when it is null.
    */
   public Runnable active;
   public final Object lock;
   public final ArrayDeque tasks;
   public final int kind;

   /**
    * kind1 should be 0 or 1; any other value takes the default path, which casts the delegate to
    * TaskExecutor.
    */
   public QueueingExecutor(Executor delegate1, int kind1) {
      super();
      kind = kind1;
      delegate = delegate1;
      tasks = new ArrayDeque<>();
      lock = new Object();
   }

   public QueueingExecutor(TaskExecutor delegate1) {
      super();
      kind = 2;
      lock = new Object();
      tasks = new ArrayDeque<>();
      delegate = delegate1;
   }

   @Override
   public final void execute(Runnable command) {
      switch (kind) {
         case 0: {
            synchronized (lock) {
               // Scheduling sits in finally, so a command that throws still moves the queue on.
               // For example, when A then B are submitted while idle, A goes out at once and B
               // waits. A's wrapper dispatches B when A ends, and active is null again after B.
               tasks.offer((Runnable) () -> { try { command.run(); } finally { scheduleNext(); } });
               if (active == null) {
                  scheduleNext();
               }
            }
            return;
         }
         case 1: {
            synchronized (lock) {
               // Kind 1's scheduleNext takes no lock itself, so the wrapper acquires the lock
               // here, as execute does around its own call.
               tasks.add((Runnable) () -> { try { command.run(); } finally { synchronized (lock) { scheduleNext(); } } });
               if (active == null) {
                  scheduleNext();
               }
            }
            return;
         }
         default: {
            synchronized (lock) {
               tasks.add((Runnable) () -> { try { command.run(); } finally { scheduleNext(); } });
               if (active == null) {
                  scheduleNext();
               }
            }
            return;
         }
      }
   }

   public final void scheduleNext() {
      switch (kind) {
         case 0: {
            synchronized (lock) {
               Runnable next = (Runnable) tasks.poll();
               active = next;
               if (next != null) {
                  delegate.execute(next);
               }
            }
            return;
         }
         case 1: {
            // Callers must hold lock; both call sites in this class do.
            Runnable next = (Runnable) tasks.poll();
            this.active = next;
            if (next != null) {
               delegate.execute(next);
            }
            return;
         }
         default: {
            synchronized (lock) {
               Runnable next = (Runnable) tasks.poll();
               active = next;
               if (next != null) {
                  ((TaskExecutor) delegate).execute(next);
               }
            }
            return;
         }
      }
   }
}
