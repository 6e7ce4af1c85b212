package com.domain.executor;

import io.reactivex.Scheduler;

/**
 * The thread that receives the use cases' results.
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
