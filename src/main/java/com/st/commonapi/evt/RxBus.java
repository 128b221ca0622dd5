/*
 * One PublishSubject carries all events; it is serialized, so concurrent posts reach observers one
 * at a time. latest keeps the last event of each exact class. toObserverable reads latest when it
 * is called, not when the caller subscribes.
 */
package com.st.commonapi.evt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus over an RxJava subject: post an event, observe the events of one type. A new observer first
 * receives the latest event of its type, if one was posted (the user info may arrive before a screen listens).
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> latest = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        // Keyed by runtime class: an event of a subclass is not replayed to observers of its
        // supertype, though ofType still delivers it live.
        latest.put(event.getClass(), event);
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        Object last = latest.get(eventType);
        Observable<T> events = bus.ofType(eventType);
        // The replayed value is the one stored when this method runs. An event posted between this
        // call and subscribing is neither replayed nor received.
        return last == null ? events : events.startWith(eventType.cast(last));
    }
}
