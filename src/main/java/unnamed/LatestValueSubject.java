/*
 * Relays values to subscribed observers and keeps the last one, so each new observer first gets
 * the latest value and then later ones. onNext stores the value and bumps a version under the
 * write lock, then offers it to each subscription in a copy-on-write array. A joining subscription
 * reads value and version together under the read lock. Values arriving during its replay are
 * queued and drained afterwards, and a value carrying the replayed version is skipped so it is not
 * delivered twice.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

/**
 * A Subject variant which stores the latest item and replays it to
 * Observers which come at a later time.
 *
 */
public final class LatestValueSubject<T> extends Subject<T> {
    /**
     * Incremented under writeLock for each stored value; subscriptions compare it with the version
     * they replayed.
     */
    long version;

    final Lock readLock;

    /**
     * Creates an empty LatestValueSubject.
     * @param <T> the value type received and emitted
     */
    public static <T> LatestValueSubject<T> create() {
        return new LatestValueSubject<T>();
    }

    @SuppressWarnings("unchecked")
    private static final SubjectSubscription[] EMPTY_SUBSCRIBERS = new SubjectSubscription[0];

    private final AtomicReference<SubjectSubscription<T>[]> subscribers;

    final AtomicReference<T> value;

    private final Lock writeLock;

    private LatestValueSubject() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.subscribers = new AtomicReference<SubjectSubscription<T>[]>(EMPTY_SUBSCRIBERS);
        this.value = new AtomicReference<T>();
    }

    @Override
    protected void subscribeActual(Observer<? super T> t) {
        SubjectSubscription<T> bs = new SubjectSubscription<T>(t, this);
        // onSubscribe runs before registration, so a dispose inside it finds nothing to remove. The
        // check after adding catches that case.
        t.onSubscribe(bs);
        addSubscriber(bs);
        if (bs.cancelled) {
            removeSubscriber(bs);
        } else {
            bs.replayLatest();
        }
    }
    @Override
    public void onNext(T t) {
        if (t == null) {
            throw new NullPointerException("value == null");
        }
        storeValue(t);
        // Iterates the array snapshot taken here, so observers added or removed during the loop
        // only affect later values.
        for (SubjectSubscription<T> s : subscribers.get()) {
            s.emitIfNew(t, version);
        }
    }
    private void addSubscriber(SubjectSubscription<T> s) {
        // Copies the array with s appended and retries if another thread replaced it between get
        // and compareAndSet.
        for (;;) {
            SubjectSubscription<T>[] a = subscribers.get();
            int n = a.length;
            @SuppressWarnings("unchecked")
            SubjectSubscription<T>[] b = new SubjectSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = s;

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }
    /**
     * Removes the first identity match. It returns quietly on an empty array or an absent s, so
     * repeated disposes are harmless.
     */
    @SuppressWarnings("unchecked")
    void removeSubscriber(SubjectSubscription<T> s) {
        for (;;) {
            SubjectSubscription<T>[] a = subscribers.get();
            if (a == EMPTY_SUBSCRIBERS) {
                return;
            }
            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == s) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            SubjectSubscription<T>[] b;

            // Removing the last one installs the shared empty array, which lets the early return
            // above skip the search.
            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new SubjectSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // For n = 4 and j = 1, this copies a[0], then a[2..3] into b[1..2].
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    private void storeValue(T value) {
        Lock wl = writeLock;
        wl.lock();
        try {
            version++;
            // Readers in replayLatest take the read lock, so they see value and version as a
            // matching pair.
            this.value.lazySet(value);
        } finally {
            wl.unlock();
        }
    }

    static final class SubjectSubscription<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<T>, Disposable {
        final Observer<? super T> downstream;
        final LatestValueSubject<T> subject;

        volatile boolean cancelled;

        /**
         * Holds values that arrive while the replayed value is still being emitted; guarded by
         * this subscription's monitor.
         */
        AppendOnlyLinkedArrayList<T> queue;

        boolean started;
        /**
         * Once true, emitIfNew skips the lock and the queue and delivers directly.
         */
        boolean fastPath;
        boolean emitting;
        /**
         * Version read at replay; a value offered with this same version is the one just replayed.
         */
        long startVersion;

        SubjectSubscription(Observer<? super T> downstream, LatestValueSubject<T> subject) {
            this.downstream = downstream;
            this.subject = subject;
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                subject.removeSubscriber(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void replayLatest() {
            if (cancelled) {
                return;
            }

            T v;

            synchronized (this) {
                if (cancelled) {
                    return;
                }
                // A replay runs at most once per subscription.
                if (started) {
                    return;
                }
                LatestValueSubject<T> s = subject;
                Lock rl = s.readLock;

                rl.lock();
                startVersion = s.version;
                v = s.value.get();
                rl.unlock();

                // With no stored value there is nothing to replay, so emitting stays false and
                // later values go straight out.
                emitting = v != null;
                started = true;
            }

            if (v != null) {
                test(v);

                // Delivers the values queued by emitIfNew during the replay, in arrival order.
                drainQueue();
            }
        }

        void emitIfNew(T v, long version) {
            if (cancelled) {
                return;
            }
            if (!fastPath) {
                synchronized (this) {
                    // Example: the replay read version 3, so the offer of version 3 is dropped
                    // here, while version 4 is delivered.
                    if (cancelled || startVersion == version) {
                        return;
                    }
                    if (emitting) {
                        AppendOnlyLinkedArrayList<T> g = queue;
                        if (g == null) {
                            g = new AppendOnlyLinkedArrayList<T>(4);
                            queue = g;
                        }
                        g.add(v);
                        return;
                    }

                    // Marks the subscription started, so a replay that has not run yet returns
                    // without emitting an older value.
                    started = true;
                }
                fastPath = true;
            }

            test(v);
        }

        @Override
        public boolean test(T value) {
            if (!cancelled) {
                downstream.onNext(value);
            }
            // Returning false tells forEachWhile to go through the whole queue.
            return false;
        }

        void drainQueue() {
            // Loops because emitIfNew may queue more values while a batch is delivered; emitting
            // is cleared only once the queue is found empty.
            while (!cancelled) {
                AppendOnlyLinkedArrayList<T> g;
                synchronized (this) {
                    g = queue;
                    if (g == null) {
                        emitting = false;
                        return;
                    }
                    queue = null;
                }
                g.forEachWhile(this);
            }
        }
    }
}
