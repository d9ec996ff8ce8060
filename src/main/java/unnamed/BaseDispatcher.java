/*
 * Holds one Binder from construction; subclasses reach it through the protected field.
 */
package unnamed;

/**
 * Binds list items of type I into holders of type H through one Binder, with an optional payload.
 */
public class BaseDispatcher<H, I, P> {

    public interface Binder<H, I, P> {
        void bind(H holder, I item, int position, P payload);
    }

    protected final Binder<H, I, P> binder;

    public BaseDispatcher(Binder<H, I, P> binder) {
        this.binder = binder;
    }
}
