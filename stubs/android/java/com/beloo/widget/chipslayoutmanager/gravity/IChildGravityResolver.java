// Stand-in for com.beloo.widget:ChipsLayoutManager (IChildGravityResolver): the vertical gravity of one item in its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
