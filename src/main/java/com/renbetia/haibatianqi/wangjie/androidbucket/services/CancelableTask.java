/*
 * Declares a cancellable task: cancel takes an interrupt flag, plus remove and an addListener hook
 * that takes a collection of such tasks.
 */
package com.renbetia.haibatianqi.wangjie.androidbucket.services;

import java.util.Collection;

public interface CancelableTask {
	boolean cancel(boolean mayInterruptIfRunning);

	void remove();

	void addListener(Collection<CancelableTask> taskCollection);
}
