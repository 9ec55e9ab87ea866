/*
 * getItemOffsets reserves room for the divider drawable and onDraw paints it into that room, both
 * asking the same above and below tests so space and paint agree. Each row gets a divider above it
 * except row 0 when mShowFirstDivider is off, so each gap between rows is drawn once; only the
 * last row, with mShowLastDivider, gets one below.
 */
package com.prirarel.girlsskinsformcpe.Common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider between the rows of a vertical list, and above the first and below the last
 * row when the flags say so, leaving room for it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private boolean mShowFirstDivider;
    private boolean mShowLastDivider;

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = divider;
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    /**
     * A row being removed can report NO_POSITION, -1, and then gets no divider above it when the
     * first flag is off.
     */
    private boolean above(View view, RecyclerView parent) {
        return mShowFirstDivider || parent.getChildAdapterPosition(view) > 0;
    }

    private boolean below(View view, RecyclerView parent, RecyclerView.State state) {
        return mShowLastDivider && parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int height = mDivider.getIntrinsicHeight();
        // Example: divider height 2, both flags on, six rows: row 0 gets top 2, rows 1 to 4 get
        // top 2, and row 5 gets top 2 and bottom 2.
        outRect.set(0, above(view, parent) ? height : 0, 0, below(view, parent, state) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (above(child, parent)) {
                // Drawn just above the top margin: a child at top 100 with margin 4 and a divider
                // of height 2 gives bounds from 94 to 96.
                int bottom = child.getTop() - params.topMargin;
                mDivider.setBounds(left, bottom - height, right, bottom);
                mDivider.draw(c);
            }
            if (below(child, parent, state)) {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + height);
                mDivider.draw(c);
            }
        }
    }
}
