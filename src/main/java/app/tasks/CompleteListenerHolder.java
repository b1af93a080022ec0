/*
 * Delivers a completion callback through an executor for every finished task, whatever its
 * outcome. The listener check happens under the lock, and scheduling happens outside it.
 * CompleteRunnable checks again later because removeListener can clear the listener in between.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CompleteListenerHolder implements TaskDispatcher {

    @Override
    public final void enqueue(final LocationTask task) {
        // A removed listener means nothing is scheduled, which saves an executor hop that would do
        // nothing.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new CompleteRunnable(this, task));
    }

    @Override
    public final void removeListener() {
        synchronized (this.lock) {
            this.listener = null;
        }

    }

    public CompleteListenerHolder(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    private CompleteListener listener;

    static CompleteListener getListener(final CompleteListenerHolder completeListenerholder) {
        return completeListenerholder.listener;
    }

    static Object getLock(final CompleteListenerHolder completelistenerholder) {
        return completelistenerholder.lock;
    }
}
