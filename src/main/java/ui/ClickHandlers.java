package ui;

import android.view.View;

/**
 * Click listener that the binding classes create for a layout's click expressions: each one carries
 * the binding and the number of the expression, and a click hands both to the binding.
 */
public final class ClickHandlers implements View.OnClickListener {

    public final ClickCallback mListener;
    public final int mSourceId;

    public ClickHandlers(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /** Implemented by the binding; sourceId tells which expression was clicked. */
    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
