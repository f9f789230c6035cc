/*
 * Holds typed references to a screen made of a toolbar and a SimpleWebView. No variable is
 * declared, so a concrete subclass supplies the binding behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.SimpleWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final SimpleWebView webView;

    /**
     * Stores both views after the ViewDataBinding setup.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, SimpleWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
