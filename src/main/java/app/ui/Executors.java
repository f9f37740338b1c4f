package app.ui;

import java.util.concurrent.Executor;

/**
 * The executor that Task runs continuations on by default: the thread that completes the task.
 */
final class Executors {
    private static Callback callback;

    private Executors() {
    }

    static synchronized void init() {
        if (callback == null) {
            callback = new Callback();
        }
    }

    static synchronized Callback getCallback() {
        return callback;
    }

    /**
     * Runs each command at once, on the calling thread.
     */
    static final class Callback implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
