// Stand-in for com.yuyakaido.android:card-stack-view (CardStackLayoutManager): stacks the adapter's items as cards, top card first.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out the cards from topPosition on, at most visibleCount of them, the top one drawn last.
 * smoothScrollToPosition swipes cards away (forwards) or brings them back (backwards) at once; a
 * drag (when the axis may scroll and manual swipes are allowed) moves and tilts the top card and,
 * released past the swipe threshold, swipes it in the dragged direction.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator;

    private int topPosition = 0;
    /** Position last reported through onCardAppeared, -1 before the first. */
    private int appearedPosition = -1;
    private int dragX = 0;
    private int dragY = 0;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(@NonNull StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
    }

    /** Offset in dp between stacked cards. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    /** Scale of each card relative to the one in front of it. */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    /** Part of the width (or height) a drag must cover to swipe the card. */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(@NonNull List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(@NonNull SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /** Kept for the card overlays; the cards here have none. */
    public void setOverlayInterpolator(@NonNull Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        topPosition = 0;
        appearedPosition = -1;
        dragX = 0;
        dragY = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        topPosition = Math.min(topPosition, itemCount);
        int last = Math.min(itemCount, topPosition + visibleCount) - 1;
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top, left + getDecoratedMeasuredWidth(card),
                    top + getDecoratedMeasuredHeight(card));
            placeCard(card, position - topPosition);
        }
        View topCard = getTopView();
        if (topCard != null && (topPosition != appearedPosition || state.didStructureChange())) {
            appearedPosition = topPosition;
            listener.onCardAppeared(topCard, topPosition);
        }
    }

    /** Sets the card's offset, scale and tilt for its place in the stack (0 is the top card). */
    private void placeCard(View card, int index) {
        float density = context.getResources().getDisplayMetrics().density;
        float scale = (float) Math.pow(scaleInterval, index);
        float offset = index * translationInterval * density;
        card.setScaleX(scale);
        card.setScaleY(scale);
        card.setTranslationX(0);
        card.setTranslationY(stackFrom == StackFrom.Bottom ? offset : stackFrom == StackFrom.Top ? -offset : 0);
        card.setRotation(0);
        if (index == 0) {
            card.setTranslationX(dragX);
            card.setTranslationY(dragY);
            card.setRotation(getWidth() == 0 ? 0 : maxDegree * dragX / getWidth());
        }
    }

    private View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeableMethod.canSwipeManually();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeableMethod.canSwipeManually();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(dx, 0) ? dx : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return drag(0, dy) ? dy : 0;
    }

    /** Finger moves by (dx, dy); the card follows it. */
    private boolean drag(int dx, int dy) {
        View topCard = getTopView();
        if (topCard == null) {
            return false;
        }
        dragX -= dx;
        dragY -= dy;
        placeCard(topCard, 0);
        listener.onCardDragging(dragDirection(), dragRatio());
        return true;
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        boolean horizontal = Math.abs(dragX) >= Math.abs(dragY);
        int size = horizontal ? getWidth() : getHeight();
        return size == 0 ? 0 : Math.min(1f, Math.abs(horizontal ? dragX : dragY) / (float) size);
    }

    /** When a drag ends, the card is swiped if it went far enough in an allowed direction. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0 && dragY == 0)) {
            return;
        }
        Direction direction = dragDirection();
        boolean swiped = dragRatio() >= swipeThreshold && directions.contains(direction);
        dragX = 0;
        dragY = 0;
        if (swiped) {
            swipeTopCard(direction);
        } else {
            View topCard = getTopView();
            if (topCard != null) {
                placeCard(topCard, 0);
            }
            listener.onCardCanceled();
        }
        requestLayout();
    }

    private void swipeTopCard(Direction direction) {
        listener.onCardDisappeared(findViewByPosition(topPosition), topPosition);
        topPosition++;
        listener.onCardSwiped(direction);
    }

    /** Swipes cards away until position is on top, or rewinds cards until it is. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (!swipeableMethod.canSwipeAutomatically() || position < 0 || position > getItemCount()
                || position == topPosition) {
            return;
        }
        Direction direction = directions.contains(Direction.Right) || directions.isEmpty()
                ? Direction.Right : directions.get(0);
        while (topPosition < position) {
            swipeTopCard(direction);
        }
        while (topPosition > position) {
            topPosition--;
            listener.onCardRewound();
        }
        requestLayout();
    }
}
