package unnamed;

/**
 * An {@link Observable} that also accepts values and pushes them to its Subscribers.
 */
public abstract class Subject<T> extends Observable<T> implements Observer<T> {

    /**
     * Subclasses push each accepted value to their current Subscribers.
     */
    @Override
    public abstract void onNext(T t);
}
