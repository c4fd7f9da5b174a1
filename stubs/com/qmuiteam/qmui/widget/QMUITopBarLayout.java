// Stand-in for QMUI's top bar: a bar showing a centred title, set by the obfuscated s(String).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QMUITopBarLayout extends FrameLayout {
    private final TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and title size are fixed in this stub, whereas QMUI's top bar reads them from
        // attributes and the theme.
        setBackgroundColor(0xFF1E88E5);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(18);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void s(String text) {
        title.setText(text);
    }
}
