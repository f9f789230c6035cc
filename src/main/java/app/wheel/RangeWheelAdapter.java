/*
 * Serves the consecutive integers from start to end inclusive: start 3, end 7 gives end - start +
 * 1 = 5 items and getItem(2) = 5, while an index outside 0..4 yields 0.
 */
package app.wheel;

import app.wheelview.WheelAdapter;

public class RangeWheelAdapter implements WheelAdapter {
    public int start;
    public int end;

    public RangeWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return start + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return end - start + 1;
    }
}
