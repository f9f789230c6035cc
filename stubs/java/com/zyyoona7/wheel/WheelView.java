/*
 * Stand-in for com.zyyoona7:wheelview (WheelView), which no registry here serves.
 * A small vertical picker: the data items are drawn as text rows with the selected one in the
 * middle; dragging scrolls, and on release the list snaps to the nearest row and, when the row
 * changed, tells the OnItemSelectedListener. Setting the position in code does not notify (the
 * pickers re-select inside their listeners). Curved and refract settings are kept but drawn flat.
 * Only the members the app calls.
 */
package com.zyyoona7.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int visibleItems = 5;
    private float textSize;
    private float lineSpacing;
    private Typeface typeface = Typeface.DEFAULT;
    private boolean boldSelected;
    private boolean curved = true;
    private float refractRatio = 1f;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private int selectedPosition;
    /** scroll distance in px from the first row; row i is centred at offset i * itemHeight */
    private float offset;
    private float lastY;
    private int positionAtDown;
    private OnItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 15f);
        lineSpacing = px(TypedValue.COMPLEX_UNIT_DIP, 2f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        setSelectedItemPosition(Math.min(selectedPosition, Math.max(this.data.size() - 1, 0)));
        requestLayout();
    }

    public List<T> getData() {
        return data;
    }

    public void setVisibleItems(int visibleItems) {
        // an odd count keeps the selected row in the middle
        this.visibleItems = Math.max(1, visibleItems % 2 == 0 ? visibleItems + 1 : visibleItems);
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setTextSize(float textSize, boolean isSp) {
        this.textSize = isSp ? px(TypedValue.COMPLEX_UNIT_SP, textSize) : textSize;
        requestLayout();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        this.lineSpacing = isDp ? px(TypedValue.COMPLEX_UNIT_DIP, lineSpacing) : lineSpacing;
        requestLayout();
    }

    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
        this.boldSelected = isBoldForSelectedItem;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public boolean isCurved() {
        return curved;
    }

    public void setRefractRatio(float refractRatio) {
        this.refractRatio = Math.max(0f, Math.min(1f, refractRatio));
        invalidate();
    }

    public float getRefractRatio() {
        return refractRatio;
    }

    public void setNormalItemTextColorRes(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        selectedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** Out-of-range positions are clamped; the listener is not called. */
    public void setSelectedItemPosition(int position) {
        selectedPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        offset = selectedPosition * itemHeight();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /** null while there is no data */
    public T getSelectedItemData() {
        return selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    private float itemHeight() {
        return textSize + lineSpacing * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (T item : data) maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        int wantedWidth = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int middle = Math.round(offset / itemHeight);
        int half = visibleItems / 2 + 1;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= data.size()) continue;
            float y = centerY + i * itemHeight - offset;
            boolean selected = i == middle;
            paint.setColor(selected ? selectedColor : normalColor);
            paint.setTypeface(selected && boldSelected ? Typeface.create(typeface, Typeface.BOLD) : typeface);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                positionAtDown = selectedPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                offset = Math.max(0f, Math.min(offset, (data.size() - 1) * itemHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this snaps straight to the nearest row with no fling, unlike the
                // library's WheelView, which keeps scrolling with the release speed before it
                // settles on a row.
                setSelectedItemPosition(Math.round(offset / itemHeight()));
                if (selectedPosition != positionAtDown && listener != null) {
                    listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
