package app.wheelview;

/**
 * The items a wheel picker shows: how many there are, and the item at an index.
 */
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);
}
