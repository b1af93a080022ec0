/*
 * Delivers a cancel callback through an executor, and only for cancelled tasks. enqueue checks
 * under the lock that a listener is still registered, then schedules CancelRunnable. That runnable
 * checks again under the same lock, because removeListener may run between scheduling and
 * execution.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CancelListenerHolder implements TaskDispatcher {
    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    private CancelListener listener;

    @Override
    public final void enqueue(final LocationTask task) {
        // Tasks that are not cancelled are ignored here. The same holder can be given any finished
        // task.
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            // The runnable is scheduled outside the lock, so the executor never runs while this
            // holder's lock is held.
            this.executor.execute(new CancelRunnable(this));
        }

    }

    @Override
    public final void removeListener() {
        synchronized (this.lock) {
            this.listener = null;
        }

    }

    public CancelListenerHolder(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static CancelListener getListener(final CancelListenerHolder cancelListenerholder) {
        return cancelListenerholder.listener;
    }

    static Object getLock(final CancelListenerHolder self) {
        return self.lock;
    }
}
