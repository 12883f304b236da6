// Stand-in for com.beloo.widget:ChipsLayoutManager (ChipsLayoutManager): flows items left to right in rows that wrap, scrolling vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/** Only rows (HORIZONTAL) are laid out. All items are laid out at once: meant for short chip lists. */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Items fill rows, which stack downwards. */
    public static final int HORIZONTAL = 1;

    /** Items keep their width and rows start at the left edge. */
    public static final int STRATEGY_DEFAULT = 1;

    /** The free space of every row but the last is shared out to widen its items to the full width. */
    public static final int STRATEGY_FILL_VIEW = 2;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver;
    private int orientation = HORIZONTAL;
    private int rowStrategy = STRATEGY_DEFAULT;

    private int scrollOffset = 0;
    private int contentHeight = 0;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        /** Vertical gravity inside a row for items the resolver gives no vertical gravity. */
        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean isScrollingEnabled) {
            manager.scrollingEnabled = isScrollingEnabled;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver gravityResolver) {
            manager.gravityResolver = gravityResolver;
            return this;
        }

        /**
         * Whatever orientation is set, items still flow into rows and only layoutRow's fill check
         * reads it, unlike the library, where VERTICAL lays items out in columns that scroll
         * sideways.
         */
        public Builder setOrientation(int orientation) {
            manager.orientation = orientation;
            return this;
        }

        public Builder setRowStrategy(int rowStrategy) {
            manager.rowStrategy = rowStrategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop() - scrollOffset;
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int viewWidth = fullWidth(view);
            if (!row.isEmpty() && rowWidth + viewWidth > width) {
                top += layoutRow(row, width - rowWidth, top, false);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += viewWidth;
        }
        if (!row.isEmpty()) {
            top += layoutRow(row, width - rowWidth, top, true);
        }
        contentHeight = top + scrollOffset - getPaddingTop();
        int maxScroll = maxScroll();
        if (scrollOffset > maxScroll) {
            offsetChildrenVertical(scrollOffset - maxScroll);
            scrollOffset = maxScroll;
        }
    }

    /** Places one row at top and returns its height. */
    private int layoutRow(List<View> row, int freeSpace, int top, boolean lastRow) {
        int extra = rowStrategy == STRATEGY_FILL_VIEW && !lastRow && orientation == HORIZONTAL ? freeSpace : 0;
        int rowHeight = 0;
        for (View view : row) {
            rowHeight = Math.max(rowHeight, fullHeight(view));
        }
        // Each row starts at the left padding even in a right-to-left layout, unlike the library,
        // which mirrors its rows there.
        int left = getPaddingLeft();
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            int share = extra / row.size() + (i == row.size() - 1 ? extra % row.size() : 0);
            if (share > 0) {
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth() + share, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
            int viewWidth = fullWidth(view);
            int viewHeight = fullHeight(view);
            int gravity = gravityResolver == null ? Gravity.NO_GRAVITY : gravityResolver.getItemGravity(getPosition(view));
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity = childGravity;
            }
            int offset;
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.BOTTOM:
                    offset = rowHeight - viewHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                    offset = (rowHeight - viewHeight) / 2;
                    break;
                default:
                    offset = 0;
            }
            layoutDecoratedWithMargins(view, left, top + offset, left + viewWidth, top + offset + viewHeight);
            left += viewWidth;
        }
        return rowHeight;
    }

    private int fullWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int fullHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxScroll(), scrollOffset + dy));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }
}
