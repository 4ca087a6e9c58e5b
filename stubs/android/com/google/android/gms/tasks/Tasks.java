/*
 * Stand-in for Google Play services' Tasks (play-services-tasks is not available here).
 * Used by the other stand-ins to hand out a completed, successful Task.
 */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }
}
