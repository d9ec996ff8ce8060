/*
 * A one-method callback typed by the value each click delivers.
 */
package unnamed;

/**
 * Receives one value per click, such as the key code a RockersButtonView repeats.
 */
public interface ClickListener<T> {
    void onClick(T value);
}
