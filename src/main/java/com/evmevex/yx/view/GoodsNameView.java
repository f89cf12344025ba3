/*
 * A TextView subclass keeps a label array and a name, set together through setLabelsAndName, plus
 * defaults for label text color, label background and label text size. All four constructors only
 * pass through to TextView, so it inflates from XML like a plain TextView.
 */
package com.evmevex.yx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GoodsNameView extends TextView {
    private String labelTextColor = "#FFFFFF";
    private String labelBg = "#EC6969";
    private float labelTextSize = 12;
    private String[] labels;
    private String name;
    public GoodsNameView(Context context) {
        super(context);
    }

    public GoodsNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsNameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setLabelsAndName(String[] labels,String name){
        this.labels = labels;
        this.name = name;
    }
}
