/*
 * Provides a CPU-sized thread pool factory and a single UI executor that is created when the class
 * loads and returned by uiThread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    private static final ThreadPools instance = new ThreadPools();

    private final Executor uiExecutor;

    private ThreadPools() {
        uiExecutor = new UiThreadExecutor();
    }

    private final static int cpuCount = Runtime.getRuntime().availableProcessors();
    static final int CORE_POOL_SIZE = cpuCount + 1;
    /**
     * For example, with 4 processors the pool has 5 core threads and at most 9 threads in total.
     */
    static final int MAX_POOL_SIZE = cpuCount * 2 + 1;


    public static ExecutorService newCachedThreadPool() {
        // Up to 128 tasks wait in the queue before threads beyond the core size start. Once the
        // queue is full and MAX_POOL_SIZE threads are busy, the default policy throws
        // RejectedExecutionException.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128));
        allowCoreThreadTimeout(tpe, true);
        return tpe;
    }

    @SuppressLint("NewApi")
    public static void allowCoreThreadTimeout(ThreadPoolExecutor executor, boolean allow) {
        // allowCoreThreadTimeOut exists only from API level 9. Below that level the call is
        // skipped, and idle core threads never time out.
        if (Build.VERSION.SDK_INT >= 9) {
            executor.allowCoreThreadTimeOut(allow);
        }
    }

    public static Executor uiThread() {
        return instance.uiExecutor;
    }

}
