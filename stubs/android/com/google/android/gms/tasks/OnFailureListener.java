/*
 * Stand-in for Google Play services' OnFailureListener (play-services-tasks is not available here).
 * A Java SAM interface so Kotlin lambdas convert; the stand-in Tasks never fail, so it is never called.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
