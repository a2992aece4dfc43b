/*
 * Shows a notice's title and content in a floating dialog. The views are filled in the constructor
 * once ButterKnife binds them, and long content scrolls inside its own text view. The close icon
 * dismisses the dialog.
 */
package cn.welverex.basebiz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.commom.entity.NoticeEntity;

/**
 * 公告dialog
 */
public class NoticeDialog extends Dialog {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.ll_content_area)
    LinearLayout llContent;
    private NoticeEntity notice;

    public NoticeDialog(@NonNull Context context, NoticeEntity notice) {
        super(context, R.style.public_dialog_float_base);

        setContentView(R.layout.layout_notice_dialog);
        ButterKnife.bind(this);

        this.notice = notice;

        // Lets text longer than the content view's height scroll within the view instead of being
        // cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The notice must not be null, because its getters are called directly with no check.
        tvTitle.setText(notice.getTitle());
        tvContent.setText(notice.getContent());
    }

    @OnClick(R2.id.iv_close)
    protected void onClick(View view) {
        dismiss();
    }


}
