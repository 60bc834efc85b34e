/*
 * Runs Runnables on the Android main thread. post and postDelayed go straight to mainHandler.
 * Separately, loading the class runs the static block, which builds one instance whose single
 * worker thread drains taskQueue forever and posts each task to the main looper, at most one every
 * 500 ms.
 */
package os.sdk.ad.med.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MainThreadUtils {

    /**
     * Bound to the main looper like mainHandler; only the worker loop uses it.
     */
    private static Handler delayHandler = new Handler(Looper.getMainLooper());
    private LinkedBlockingQueue<Runnable> taskQueue;
    private Runnable taskRunner;

    private static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        new MainThreadUtils();
    }

    private MainThreadUtils() {
        taskQueue = new LinkedBlockingQueue<>();


        int corePoolSize = 1;
        int maximumPoolSize = 1;
        int keepAliveTime = 1;
        TimeUnit unit = TimeUnit.SECONDS;
        // Capacity is one: while the only thread is busy in taskRunner, one extra task waits here
        // and the handler below moves any further ones into taskQueue.
        ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(1);
        RejectedExecutionHandler handler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                try {
                    taskQueue.put(r);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                handler);
        taskRunner = new Runnable() {
            @Override
            public void run() {
                // The loop never exits, so the pool's single thread stays busy for the life of the
                // process. An interrupt just leaves runnable null, and the loop goes round again.
                while (true) {
                    Runnable runnable = null;
                    try {
                        //循环作业
                        runnable = taskQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (runnable != null) {
                        delayHandler.post(runnable);
                        //隔一会再给下一个
                        try {
                            // Spaces out the posts so that queued tasks reach the main thread at
                            // least 500 ms apart.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        threadPoolExecutor.execute(taskRunner);
    }

    public static void postDelayed(Runnable r, int millis) {
        mainHandler.postDelayed(r, millis);
    }

    public static void post(Runnable r) {
        postDelayed(r, 0);
    }

}
