/*
 * Installed around a call that is expected to exit, it turns System.exit into a thrown ExitCalled;
 * uninstall must follow, as LaunchTest's tearDown does.
 */
package com.renbetia.haibatianqi;

import java.security.Permission;

/**
 * Keeps System.exit from ending the test JVM: while installed, an exit throws ExitCalled instead.
 */
@SuppressWarnings("removal")
public final class NoExit extends SecurityManager {

    /** Thrown in place of an exit. */
    public static class ExitCalled extends SecurityException {
        ExitCalled(int status) {
            super("System.exit(" + status + ")");
        }
    }

    private NoExit() {
    }

    public static void install() {
        System.setSecurityManager(new NoExit());
    }

    public static void uninstall() {
        System.setSecurityManager(null);
    }

    @Override
    public void checkExit(int status) {
        throw new ExitCalled(status);
    }

    /**
     * Both checkPermission overloads allow everything, so only exit is blocked and uninstall's own
     * setSecurityManager call goes through.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }
}
