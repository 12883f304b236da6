// Stand-in for com.yuyakaido.android:card-stack-view (CardStackView): a RecyclerView meant for a CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {

    public CardStackView(@NonNull Context context) {
        super(context);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A released card is judged by how far it was dragged, so flings do not carry it further. */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return !(getLayoutManager() instanceof CardStackLayoutManager) && super.fling(velocityX, velocityY);
    }
}
