/*
 * Holds one process-wide ExecutorService: initThreadPool creates it, and both go methods submit
 * work to it. Until initThreadPool has run, the reference is null, so go silently drops every task
 * it is given.
 */
package com.renbetia.haibatianqi.wangjie.androidbucket.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
	public final static String TAG = "ThreadPool";

	static ExecutorService threadPool;

	public static void initThreadPool(int threadPoolSize) {
		if (threadPoolSize > 0) {
			// Positive sizes of 1 or 2 are raised to 3, so initThreadPool(2) builds a fixed pool
			// of three threads. Zero or negative sizes give an unbounded cached pool.
			if (threadPoolSize < 3) {
				threadPoolSize = 3;
			}
			threadPool = Executors.newFixedThreadPool(threadPoolSize);
		} else {
			threadPool = Executors.newCachedThreadPool();
		}
	}

	public static ExecutorService getInstances() {
		return threadPool;
	}

	public synchronized static <U, R > void go(Runtask<U, R> runtask) {
		if (threadPool == null){
			return;
		}
		threadPool.execute(runtask);
	}

	public synchronized static void go(Runnable runnable) {
		if (threadPool == null){
			return;
		}
		threadPool.execute(runnable);
	}
}
