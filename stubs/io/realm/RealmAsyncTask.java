// Stand-in for Realm's io.realm.RealmAsyncTask: the handle of Realm.executeTransactionAsync.
// cancel() stops a transaction that has not started yet; one already running finishes.
package io.realm;

import java.util.concurrent.Future;

public final class RealmAsyncTask {

    private final Future<?> future;

    RealmAsyncTask(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
