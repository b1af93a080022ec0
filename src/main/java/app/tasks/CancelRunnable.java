/*
 * Calls the holder's cancel listener on the executor thread. It holds the holder's lock during the
 * call, so a concurrent removeListener waits until the callback returns.
 */
package app.tasks;

final class CancelRunnable implements Runnable {

    CancelRunnable(CancelListenerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (CancelListenerHolder.getLock(this.owner)) {
            if (CancelListenerHolder.getListener(this.owner) != null) {
                CancelListenerHolder.getListener(this.owner).onCanceled();
            }

        }
    }

    final CancelListenerHolder owner;
}
