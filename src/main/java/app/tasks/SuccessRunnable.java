/*
 * Gives the holder's success listener the task's result on the executor thread. It checks under
 * the holder's lock that the listener is still registered, and getResult is read inside that lock.
 */
package app.tasks;

final class SuccessRunnable implements Runnable {

    SuccessRunnable(SuccessListenerHolder owner, final LocationTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.owner)) {
            if (SuccessListenerHolder.getListener(this.owner) != null) {
                SuccessListenerHolder.getListener(this.owner).onSuccess(this.task.getResult());
            }

        }
    }

    final SuccessListenerHolder owner;
    final LocationTask task;
}
