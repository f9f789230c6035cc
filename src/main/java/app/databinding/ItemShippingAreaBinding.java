/*
 * Holds eighteen final view references supplied by a generated subclass: three plain Views, four
 * EditTexts, one ImageView and ten TextViews, each stored once in the constructor. The class
 * declares no variables and no methods beyond construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FormBinding2: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class ItemShippingAreaBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View methods reach these three without a cast, whatever widget
     * the layout puts there.
     */
    @NonNull
    public final View newBusinessLine;

    @NonNull
    public final View defaultBusinessLine;

    @NonNull
    public final View newBusinessArea;

    @NonNull
    public final EditText newBusinessCode;

    /**
     * defaultManageLine is an EditText, while newManageLine further down is a TextView, although
     * the names match.
     */
    @NonNull
    public final EditText defaultManageLine;

    @NonNull
    public final EditText newManageCode;

    @NonNull
    public final EditText areaInfo;

    @NonNull
    public final ImageView date;

    @NonNull
    public final TextView areaFoldTag;

    @NonNull
    public final TextView defaultBusinessCode;

    @NonNull
    public final TextView newBusinessCodeEditor;

    @NonNull
    public final TextView defaultBusinessEditor;

    @NonNull
    public final TextView contentForm;

    @NonNull
    public final TextView defaultManageCode;

    @NonNull
    public final TextView newManageLine;

    @NonNull
    public final TextView newManageEditor;

    @NonNull
    public final TextView removeArea;

    @NonNull
    public final TextView defaultManageEditor;

    /**
     * With ten TextView parameters in a row, the subclass's arguments must follow this exact
     * order; exchanging two of them compiles without complaint and binds each field to the other's
     * view.
     */
    public ItemShippingAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View newBusinessLine
            , View defaultBusinessLine
            , View newBusinessArea
            , EditText newBusinessCode
            , EditText defaultManageLine
            , EditText newManageCode
            , EditText areaInfo
            , ImageView date
            , TextView areaFoldTag
            , TextView defaultBusinessCode
            , TextView newBusinessCodeEditor
            , TextView defaultBusinessEditor
            , TextView contentForm
            , TextView defaultManageCode
            , TextView newManageLine
            , TextView newManageEditor
            , TextView removeArea
            , TextView defaultManageEditor) {
        // The local field count passes straight through; this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.newBusinessLine = newBusinessLine;
        this.defaultBusinessLine = defaultBusinessLine;
        this.newBusinessArea = newBusinessArea;
        this.newBusinessCode = newBusinessCode;
        this.defaultManageLine = defaultManageLine;
        this.newManageCode = newManageCode;
        this.areaInfo = areaInfo;
        this.date = date;
        this.areaFoldTag = areaFoldTag;
        this.defaultBusinessCode = defaultBusinessCode;
        this.newBusinessCodeEditor = newBusinessCodeEditor;
        this.defaultBusinessEditor = defaultBusinessEditor;
        this.contentForm = contentForm;
        this.defaultManageCode = defaultManageCode;
        this.newManageLine = newManageLine;
        this.newManageEditor = newManageEditor;
        this.removeArea = removeArea;
        this.defaultManageEditor = defaultManageEditor;
    }
}
