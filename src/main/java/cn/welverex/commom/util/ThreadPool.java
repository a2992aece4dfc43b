/*
 * An eagerly created singleton that owns two fixed-size executors, sized from the processor count
 * when the class loads: three threads per processor for addTask and two for addWorkTask. On 8
 * processors that is 24 and 16 threads. Neither executor is ever shut down.
 */
package cn.welverex.commom.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    private static final ThreadPool manager = new ThreadPool();

    private ThreadPool() {
        int cpuNumbers = Runtime.getRuntime().availableProcessors();
        // Tasks beyond the thread count wait in the executor's unbounded queue instead of being
        // rejected.
        service = Executors.newFixedThreadPool(cpuNumbers * 3);
        workExecutor =Executors.newFixedThreadPool(cpuNumbers * 2);
    }

    public static ThreadPool getInstance() {
        return manager;
    }


    private ExecutorService service;
    private ExecutorService workExecutor;

    public void addTask(Runnable runnable) {
        service.execute(runnable);
    }

    public void addWorkTask(Runnable runnable) {
        workExecutor.execute(runnable);
    }
}
