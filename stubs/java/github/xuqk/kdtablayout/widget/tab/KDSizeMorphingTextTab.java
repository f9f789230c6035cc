/*
 * Stand-in for github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab (KDTabLayout, not served).
 * A text tab whose size, colour and weight move between the normal and the selected look.
 */
package github.xuqk.kdtablayout.widget.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import github.xuqk.kdtablayout.widget.KDTab;

@SuppressLint("ViewConstructor")
public class KDSizeMorphingTextTab extends KDTab {

    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    /** dp */
    private float selectedTextSize = 16f;
    /** dp */
    private float normalTextSize = 16f;
    private boolean selectedBold = false;
    private int selectedTextColor = 0xFFFFFFFF;
    private int normalTextColor = 0x4CFFFFFF;

    protected float textSize = normalTextSize;
    protected int textColor = normalTextColor;
    protected boolean bold = false;

    private String text = "";

    public KDSizeMorphingTextTab(Context context, String text) {
        super(context);
        this.text = text == null ? "" : text;
    }

    public String getText() { return text; }

    public void setText(String value) {
        if (value == null) value = "";
        if (!text.equals(value)) {
            text = value;
            requestLayout();
            postInvalidate();
        }
    }

    public float getSelectedTextSize() { return selectedTextSize; }

    public void setSelectedTextSize(float v) { selectedTextSize = v; }

    public float getNormalTextSize() { return normalTextSize; }

    public void setNormalTextSize(float v) {
        normalTextSize = v;
        textSize = v;
    }

    public boolean getSelectedBold() { return selectedBold; }

    public void setSelectedBold(boolean v) { selectedBold = v; }

    public int getSelectedTextColor() { return selectedTextColor; }

    public void setSelectedTextColor(int v) { selectedTextColor = v; }

    public int getNormalTextColor() { return normalTextColor; }

    public void setNormalTextColor(int v) {
        normalTextColor = v;
        textColor = v;
    }

    /** True while this tab shows the selected look. */
    public boolean isSelectedLook() {
        return textColor == selectedTextColor && textSize == selectedTextSize && bold == selectedBold;
    }

    @Override
    public void onScrolling(float selectedFraction, boolean selectedInLeft) {
        if (selectedBold) bold = selectedFraction > 0.5f;
        textSize = (selectedTextSize - normalTextSize) * selectedFraction + normalTextSize;
        textColor = selectedFraction > 0.5f ? selectedTextColor : normalTextColor;
        if (selectedTextSize != normalTextSize) requestLayout();
        invalidate();
    }

    @Override
    public void selectTab() {
        bold = selectedBold;
        textSize = selectedTextSize;
        textColor = selectedTextColor;
        requestLayout();
        invalidate();
    }

    @Override
    public void reset() {
        bold = false;
        textSize = normalTextSize;
        textColor = normalTextColor;
        requestLayout();
        invalidate();
    }

    @Override
    public void computeContentBounds() {
        setPaintParam();
        int w = (int) paint.measureText(text);
        paint.getFontMetrics(fontMetrics);
        int h = (int) (fontMetrics.bottom - fontMetrics.top);
        contentRect.left = getLeft() + (getWidth() - w) / 2;
        contentRect.right = contentRect.left + w;
        contentRect.top = (getHeight() - h) / 2;
        contentRect.bottom = contentRect.top + h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPaintParam();
        float w = paint.measureText(text) + dp(getHorizontalPadding()) * 2;
        paint.getFontMetrics(fontMetrics);
        float h = fontMetrics.bottom - fontMetrics.top;
        setMeasuredDimension(resolveSizeAndState((int) w, widthMeasureSpec, 0),
                resolveSizeAndState((int) h, heightMeasureSpec, 0));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        setPaintParam();
        paint.getFontMetrics(fontMetrics);
        float baseline = getHeight() / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, paint);
    }

    protected void setPaintParam() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(dp(textSize));
        paint.setColor(textColor);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
