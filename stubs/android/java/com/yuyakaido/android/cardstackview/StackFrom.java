// Stand-in for com.yuyakaido.android:card-stack-view (StackFrom): the edge the cards behind the top one peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top,
    Bottom
}
