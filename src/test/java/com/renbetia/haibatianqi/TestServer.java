/*
 * Keeps one test class's stub server in a static field between start and stop. get turns an
 * Observable into a plain value by running the main looper until the Observable emits or fails.
 */
package com.renbetia.haibatianqi;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import stubserver.StubServer;

/** The stub server for a test class, and a blocking call to it. */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static StubServer start() throws Exception {
        server = StubServer.fromProject().start();
        return server;
    }

    public static void stop() {
        server.stop();
    }

    /** The call's reply, running the main looper until it arrives. */
    public static <T> T get(Observable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(result::set, error::set);
        // An Observable that completes without emitting sets neither reference, so Await fails
        // when its time limit runs out.
        Await.until("a reply", () -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }
}
