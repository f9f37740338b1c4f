/*
 * Supplies the two executors used for background and main-thread work. createThreadPool builds a
 * new bounded pool on every call, with sizes taken from the processor count at class load.
 * getMainThreadExecutor returns one shared executor that posts each task to the Android main
 * looper. The static block creates the single private instance before it computes the sizes, which
 * works because the constructor does not read them.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class AsyncExecutors {
    private static final AsyncExecutors instance;
    private static final int cpuCount;
    private static int corePoolSize;
    private static int maximumPoolSize;
    private final MainThreadExecutor mainThreadExecutor;

    static {
        instance = new AsyncExecutors();
        cpuCount = Runtime.getRuntime().availableProcessors();
        // Sizes follow the processor count. For example, 4 processors give 5 core threads and a
        // maximum of (4 << 1) + 1 = 9 threads.
        AsyncExecutors.corePoolSize = AsyncExecutors.cpuCount + 1 ;
        AsyncExecutors.maximumPoolSize = (AsyncExecutors.cpuCount << 1) + 1;
    }

    private AsyncExecutors() {
        super();
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    public static ThreadPoolExecutor createThreadPool() {
        // ThreadPoolExecutor adds threads beyond the core count only after the 128-slot queue is
        // full. Once 9 threads are busy and 128 tasks are queued, the default policy rejects
        // further tasks with an exception.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(AsyncExecutors.corePoolSize, AsyncExecutors.maximumPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(128));
        if(Build.VERSION.SDK_INT >= 9) {
            // Core threads can also stop after the 1-second keep-alive, so an idle pool can shrink
            // to no threads. The API-level check guards a method that earlier Android versions
            // lack.
            executor.allowCoreThreadTimeOut(true);
        }

        return executor;
    }

    public static MainThreadExecutor getMainThreadExecutor() {
        return AsyncExecutors.instance.mainThreadExecutor;
    }

    final static class MainThreadExecutor implements Executor {
        private MainThreadExecutor() {
            super();
        }

        public final void execute(Runnable command) {
            // Each call makes a new Handler bound to the main looper, so every command runs later
            // on the UI thread, in posting order.
            new Handler(Looper.getMainLooper()).post(command);
        }

    }

}
