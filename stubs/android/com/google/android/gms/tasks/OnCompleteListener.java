/*
 * Stand-in for Google Play services' OnCompleteListener (play-services-tasks is not available here).
 * A Java SAM interface so Kotlin lambdas convert.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
