package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Signals values received by this Subject to Observers currently
 * subscribed.
 * @param <T> the value type received and emitted by this Subject subclass
 */
public final class MulticastSubject<T> extends Subject<T> {
    /**
     * Creates a MulticastSubject instance.
     * @param <T> the value type received and emitted
     * @return the created MulticastSubject instance
     */
    public static <T> MulticastSubject<T> create() {
        return new MulticastSubject<T>();
    }

    /**
     * Shared empty array. removeSubscriber tests it by identity, and the last removal reuses it.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static final MulticastSubscription[] EMPTY_SUBSCRIBERS = new MulticastSubscription[0];

    private final AtomicReference<MulticastSubscription<T>[]> subscribers;

    private MulticastSubject() {
        subscribers = new AtomicReference<MulticastSubscription<T>[]>(EMPTY_SUBSCRIBERS);
    }

    @Override
    protected void subscribeActual(Observer<? super T> t) {
        MulticastSubscription<T> ps = new MulticastSubscription<T>(t, this);
        // onSubscribe runs before registration, so a dispose inside it removes nothing. The check
        // after adding removes the subscriber instead.
        t.onSubscribe(ps);
        addSubscriber(ps);
        if (ps.isDisposed()) {
            removeSubscriber(ps);
        }
    }

    /**
     * Copy-on-write with CAS retry. A subscriber added while onNext iterates an older array misses
     * that value.
     */
    private void addSubscriber(MulticastSubscription<T> s) {
        for (;;) {
            MulticastSubscription<T>[] a = subscribers.get();
            int n = a.length;

            @SuppressWarnings("unchecked")
            MulticastSubscription<T>[] b = new MulticastSubscription[n + 1];

            System.arraycopy(a, 0, b, 0, n);
            b[n] = s;

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void removeSubscriber(MulticastSubscription<T> s) {
        for (;;) {
            MulticastSubscription<T>[] a = subscribers.get();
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
            MulticastSubscription<T>[] b;

            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new MulticastSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            throw new NullPointerException("value == null");
        }

        // Iterates the array read at this moment; concurrent removals do not change it. emit
        // itself skips subscriptions that were cancelled.
        for (MulticastSubscription<T> ps : subscribers.get()) {
            ps.emit(t);
        }
    }

    /**
     * The inherited boolean is the cancelled flag: false until dispose.
     */
    static final class MulticastSubscription<T> extends AtomicBoolean implements Disposable {
        final Observer<? super T> downstream;
        final MulticastSubject<T> subject;

        MulticastSubscription(Observer<? super T> downstream, MulticastSubject<T> subject) {
            this.downstream = downstream;
            this.subject = subject;
        }

        void emit(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void dispose() {
            // The CAS makes only the first dispose remove this from the subject.
            if (compareAndSet(false, true)) {
                subject.removeSubscriber(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
