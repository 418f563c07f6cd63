// Stand-in for the shared continuation (under AppLovin's bundled name) that ends a task step with an empty result.
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class m_2<T> implements SuccessContinuation<T, Void> {
    /** The step number tells the callers' steps apart; every step ends the same way. */
    public m_2(int step) {}

    @Override
    public Task<Void> then(T result) {
        return Tasks.forResult(null);
    }
}
