/*
 * Calls the holder's complete listener with the task on the executor thread. Holding the holder's
 * lock during the call means removeListener blocks until the callback finishes.
 */
package app.tasks;

final class CompleteRunnable implements Runnable {

    CompleteRunnable(CompleteListenerHolder owner, final LocationTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerHolder.getLock(this.owner)) {
            if (CompleteListenerHolder.getListener(this.owner) != null) {
                CompleteListenerHolder.getListener(this.owner).onComplete(this.task);
            }

        }
    }

    final CompleteListenerHolder owner;
    final LocationTask task;
}
