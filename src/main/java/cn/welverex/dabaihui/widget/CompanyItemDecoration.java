/*
 * Draws 1dp vertical divider lines around company items, in color c8, which is read once at
 * construction. The item at position 0 gets only a right line, and every later item gets both a
 * left and a right line.
 */
package cn.welverex.dabaihui.widget;

import android.content.Context;

import cn.welverex.commom.util.DisplayUtil;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.widget.devider.Divider;
import cn.welverex.commom.widget.devider.DividerBuilder;
import cn.welverex.commom.widget.devider.DividerItemDecoration;
import cn.welverex.dabaihui.R;

public class CompanyItemDecoration extends DividerItemDecoration {

    private Context context;

    private int color;

    public CompanyItemDecoration(Context context) {
        super(context);
        this.context = context;
        color = ResUtil.color(R.color.c8);
    }

    @Override
    public Divider getDivider(int itemPosition) {
        DividerBuilder builder = new DividerBuilder();
        // Each call builds a new divider for the given position, so no builder state carries over
        // between items.
        if(itemPosition != 0) {
            builder.setLeftSideLine(true, color, DisplayUtil.dip2px(this.context, 1), 0, 0)
                    .setRightSideLine(true, color, DisplayUtil.dip2px(this.context, 1), 0, 0);
        } else {
            builder.setRightSideLine(true,color, DisplayUtil.dip2px(this.context, 1), 0, 0);
        }
        return builder.create();
    }
}
