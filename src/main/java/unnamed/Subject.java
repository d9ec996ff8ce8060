package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An {@link Observable} that also accepts values and pushes them to its Observers.
 */
public abstract class Subject<T> extends Observable<T> implements Observer<T> {

    /**
     * Subclasses push each accepted value to their current Observers.
     */
    @Override
    public abstract void onNext(T t);

    /**
     * Values are the only signal a Subject relays; the other Observer signals are ignored.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
