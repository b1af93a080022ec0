/*
 * Runs a continuation on an executor and completes the TaskCompletionSource with the value
 * returned, without waiting on any further task. enqueue hands the work to CallableTaskRunnable,
 * which reads these fields through the static accessors.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ExecutorContinuationDispatcher implements TaskDispatcher {

    @Override
    public final void enqueue(final LocationTask task) {
        this.executor.execute(new CallableTaskRunnable(this, task));
    }

    @Override
    public final void removeListener() {
        // Calling removeListener always throws UnsupportedOperationException, so this dispatcher
        // stays attached for good.
        throw new UnsupportedOperationException();
    }


    public ExecutorContinuationDispatcher(Executor executor, Continuation continuation
                                            , TaskCompletionSource taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }


    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource taskSource;

    static Continuation getContinuation(final ExecutorContinuationDispatcher self) {
        return self.continuation;
    }

    static TaskCompletionSource getTaskSource(final ExecutorContinuationDispatcher self) {
        return self.taskSource;
    }
}
