/*
 * Chains one task onto another. enqueue runs the continuation on the given executor through
 * ContinuationRunnable. The task the continuation returns then reports back to this object through
 * its three listener callbacks, and each callback passes its outcome to the shared
 * TaskCompletionSource. The static accessors let ContinuationRunnable reach the private fields.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinuationTask<TResult, TContinuationResult> implements
        SuccessListener<TContinuationResult>, FailureListener, CancelListener, TaskDispatcher {

    @Override
    public final void onCanceled() {
        // These three callbacks can only be reached through the returned task, so the source is
        // completed only after that task finishes.
        this.taskSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.taskSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.taskSource.setResult(result);
    }

    @Override
    public final void enqueue(final LocationTask task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void removeListener() {
        // This dispatcher cannot be removed once added. Calling removeListener always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public ContinuationTask(Executor executor, Continuation continuation, TaskCompletionSource taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }


    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource taskSource;

    static Continuation getContinuation(final ContinuationTask continuationtask) {
        return continuationtask.continuation;
    }

    static TaskCompletionSource getTaskSource(final ContinuationTask continuationtask) {
        return continuationtask.taskSource;
    }

}
