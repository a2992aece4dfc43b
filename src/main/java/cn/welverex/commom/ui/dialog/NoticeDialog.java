/*
 * A floating notice dialog that shows a title and a body text, both given to the constructor. The
 * body text scrolls within its own TextView. All views are set up in the constructor, and the
 * close icon dismisses the dialog.
 */
package cn.welverex.commom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.welverex.sdk.R;

/**
 * description: 显示标题和内容的通知dialog
 */
public class NoticeDialog extends Dialog {

    private TextView titleTv, contentTv;
    private ImageView closeIv;

    /**
     * 构造函数，依赖上下文
     */
    public NoticeDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.public_dialog_float_base);
        setContentView(R.layout.layout_notice_dialog);
        ButterKnife.bind(this);
        titleTv = findViewById(R.id.tv_title);
        contentTv = findViewById(R.id.tv_content);
        closeIv = findViewById(R.id.iv_close);
        // ScrollingMovementMethod lets the content TextView scroll its text by itself, so long
        // content stays readable.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleTv.setText(title);
        contentTv.setText(content);

        closeIv.setOnClickListener(v -> {
            NoticeDialog.this.dismiss();
        });

    }

}
