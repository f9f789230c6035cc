package app.wheel;

import java.util.List;

import app.wheelview.WheelAdapter;

/**
 * The simplest Wheel adapter. For wheel items uses list items.
 */
public class ListWheelAdapter<T> implements WheelAdapter {

	// items
	public List<T> items;

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the list of items
	 */
	public ListWheelAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public Object getItem(int index) {
		// Out-of-range indexes, negative ones included, give an empty string instead of an
		// exception.
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return "";
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
