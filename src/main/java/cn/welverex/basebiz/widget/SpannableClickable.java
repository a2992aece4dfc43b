/*
 * A clickable text span that draws its text in a fixed color with no underline and no shadow. It
 * does nothing on click unless a subclass overrides onClick.
 */
package cn.welverex.basebiz.widget;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.welverex.basebiz.R;
import cn.welverex.commom.util.ResUtil;

public class SpannableClickable extends ClickableSpan implements View.OnClickListener {

    private int textColor;

    public SpannableClickable() {
        // Without an argument, the color comes from the c2 color resource.
        textColor = ResUtil.color(R.color.c2);
    }

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false); //去掉下画线
        ds.clearShadowLayer();
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
