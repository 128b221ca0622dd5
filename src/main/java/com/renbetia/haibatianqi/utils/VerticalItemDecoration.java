/*
 * Spaces RecyclerView items vertically by giving each one half of a gap, converted once from dp,
 * above and below. The first item gets no top half and the last no bottom half, so neighbours end
 * up one full gap apart with no gap at either end of the list.
 */
package com.renbetia.haibatianqi.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public VerticalItemDecoration(int space, Context context) {
        this.space = dip2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); //获取view在整个列表项中的位置
        int itemCount = parent.getAdapter().getItemCount();//获取所有list的数目
        // Position 0 is checked first, so in a single-item list that item gets only space/2 at the
        // bottom.
        if (position == 0) {//第一项的top距离为0
            outRect.top = 0;
            outRect.bottom = space / 2;
        } else if (position == itemCount - 1) {//最后一项的bottom距离为0
            outRect.top = space / 2;
            outRect.bottom = 0;
        } else {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }

    // dp转换到px
    public int dip2px(float dpValue, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5px.
        return (int) (0.5F + dpValue * density);
    }
}
