/*
 * Draws a light gray line along the bottom of every visible row except the last. Each line spans
 * the list's width minus its left and right padding and is drawn over the rows.
 */
package com.example.a0111010001101111.nerfgunsounds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(Color.LTGRAY);
        // The stroke width equals the display density, which is one dp; on a density 3 screen that
        // is 3 pixels.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The loop stops one child short, so no line is drawn under the last visible row, and
        // nothing at all is drawn with 0 or 1 children.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            float y = parent.getChildAt(i).getBottom();
            c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}
