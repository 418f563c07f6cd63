// Stand-in for Firebase's executors: the direct executor.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {
    /** Runs each task at once on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
