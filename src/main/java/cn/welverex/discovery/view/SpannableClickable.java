/*
 * A clickable span whose click does nothing and which only restyles its text: a fixed color, taken
 * from a color resource by default, with no underline or shadow.
 */
package cn.welverex.discovery.view;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.lzm.discovery.R;

public class SpannableClickable extends ClickableSpan implements View.OnClickListener {
    private int textColor;

    public SpannableClickable(){
        textColor = ResUtil.color(R.color.c2);
    }

    public SpannableClickable(int color){
        textColor = color;
    }

    @Override
    public void onClick(@NonNull View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {// 暴露出方法，个性我们的设置。
        // The superclass applies the link color and underline first, so the three calls below
        // override them.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);//去掉下划线
        ds.clearShadowLayer();
    }
}
