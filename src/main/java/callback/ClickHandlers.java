package callback;

import android.view.View;

/**
 * Click listener that a binding class creates for a layout's click expression: it carries the
 * binding and the number of the expression, and a click hands both to the binding.
 */
public final class ClickHandlers implements View.OnClickListener {

    public final Callback mListener;
    public final int mSourceId;

    public ClickHandlers(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** Implemented by the binding; sourceId tells which expression was clicked. */
    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
