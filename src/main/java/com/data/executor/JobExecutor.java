/*
 * Runs each submitted task on a shared ThreadPoolExecutor whose threads come from
 * JobThreadFactory. Because of @Singleton, one pool backs every use case that is injected with
 * this executor. execute() only hands the task over and returns at once.
 */
package com.data.executor;

import com.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A pool of background threads for the use cases.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        // Tasks beyond the three core threads wait in the unbounded queue. ThreadPoolExecutor adds
        // threads, up to five, only when its queue is full, and this queue never fills.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Names threads android_0, android_1 and so on, in creation order.
            return new Thread(runnable, "android_" + counter++);
        }
    }
}
