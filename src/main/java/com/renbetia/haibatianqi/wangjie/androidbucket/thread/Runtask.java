package com.renbetia.haibatianqi.wangjie.androidbucket.thread;

/**
 * A task for ThreadPool.go: U is what it takes, R what it gives.
 */
public abstract class Runtask<U, R> implements Runnable {
}
