/*
 * Gives the holder's failure listener the task's exception, first passed through
 * ExceptionMapper.map, while holding the holder's lock so removeListener waits until the callback
 * returns.
 */
package app.tasks;

import app.common.ExceptionMapper;

final class FailureRunnable implements Runnable {

    FailureRunnable(FailureListenerHolder owner, LocationTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.owner)) {
            if (FailureListenerHolder.getListener(this.owner) != null) {
                FailureListenerHolder.getListener(this.owner).onFailure(ExceptionMapper.map(task.getException()));
            }

        }
    }

    final FailureListenerHolder owner;
    final LocationTask task;
}
