/*
 * Bottom-anchored dialog that shares a link to a chat target or copies it to the clipboard.
 * Callers fill the share fields through the setters or through Builder, and nothing is derived
 * until a button is tapped. Each tap in onClick first runs onPackUrlDes, which for known share
 * types overwrites the description, link or image from the type and id. It then hands the fields
 * to UmengShareUtils or to the clipboard, and finally dismisses the dialog.
 */
package cn.welverex.commom.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welverex.commom.net.DomainManager;
import cn.welverex.commom.util.UmengShareUtils;
import cn.welverex.sdk.R;

import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享dialog
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for resource strings, the clipboard service and the Activity cast in onShare.
     */
    private Context mContext;
    private String mTitle;
    private String mDes;
    private String mUrl;
    private String mImgUrl;
    /**
     * Selects the branch in onPackUrlDes; values outside 1 to 8, including the default 0, leave
     * the caller's fields unchanged.
     */
    private int mShareType;
    private int mId;
    /**
     * Read only for share types 1 and 2, where it becomes the shopType query parameter.
     */
    private int mShopType;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.my_dialog_style);
        this.mContext = context;
        // Inflated with no parent, so the window sizing comes from setLayout rather than the
        // layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);
        setContentView(view);
        setLayout();
        initView(view);
    }

    /**
     * @param view 视图
     */
    private void initView(View view) {
        // All four buttons route to the same onClick, which tells them apart by view id.
        TextView wxTv = view.findViewById(R.id.wx_tv);
        TextView wxCircleTv = view.findViewById(R.id.wx_circle_tv);
        TextView linkTv = view.findViewById(R.id.link_tv);
        TextView shareCancelTv = view.findViewById(R.id.share_cancel_tv);

        wxTv.setOnClickListener(this);
        wxCircleTv.setOnClickListener(this);
        linkTv.setOnClickListener(this);
        shareCancelTv.setOnClickListener(this);
    }

    /**
     * @param title 标题
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * @param des 描述
     */
    public void setDes(String des) {
        this.mDes = des;
    }

    /**
     * @param url 链接
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * @param imgUrl 图片
     */
    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    /**
     * @param type 分享类型 1=>商品详情 2=>门店详情 3=>新闻 4=> 活动,
     *             5=> 行政杂货铺,6=> 活动精彩回顾 , 7=> 菜单资讯，8 => 菜单详情资讯
     */
    public void setShareType(int type) {
        this.mShareType = type;
    }

    /**
     * @param id 分享对象id
     */
    public void setId(int id) {
        this.mId = id;
    }

    public void setShopType(int shopType) {
        this.mShopType = shopType;
    }

    /**
     * 设置dialog布局
     */
    private void setLayout() {
        Window window = this.getWindow();
        if (window != null) {
            // Clearing the decor padding and using MATCH_PARENT width lets the content span the
            // full screen width at the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_dialog);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * @param v 点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Runs for every button, cancel included, so the fields match the share type before any
        // target reads them.
        onPackUrlDes();
        if (R.id.wx_tv == id) {
            onShare(SHARE_MEDIA.WEIXIN);

        } else if (R.id.wx_circle_tv == id) {
            onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (R.id.link_tv == id) {
            copyUrl();
        }
        // Every button ends by closing the dialog, whichever branch ran.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * String.format here uses the default locale for the %d values, and the lint warning about
     * that is suppressed.
     */
    @SuppressLint("DefaultLocale")
    private void onPackUrlDes() {
        // Types 3, 4, 7 and 8 replace the description with fixed text around the app_name string
        // and rebuild the link from the domain, a page path, and id and project query parameters.
        // For example, id 42 under type 3 gives the domain followed by
        // oa/shareBlock/information.html?id=42&project= and the project_name string.
        if (3 == mShareType) {
            mDes = "\u66f4\u591a\u8d44\u8baf\uff0c\u5c3d\u5728" + mContext.getString(R.string.app_name) + "app";
            mUrl = DomainManager.getDomain() + "oa/shareBlock/information.html" +
                    String.format("?id=%d&project=%s", mId, mContext.getString(R.string.project_name));
        } else if (4 == mShareType) {
            mDes = "\u66f4\u591a\u6d3b\u52a8\uff0c\u5c3d\u5728" + mContext.getString(R.string.app_name) + "app";
            mUrl = DomainManager.getDomain() + "oa/shareBlock/activity.html" +
                    String.format("?id=%d&project=%s", mId, mContext.getString(R.string.project_name));
        } else if (6 == mShareType) {
            // Type 6 keeps the caller's link, swaps the description and blanks the image.
            mDes =  "\u66f4\u591a\u7cbe\u5f69\uff0c\u5c3d\u5728" + mContext.getString(R.string.app_name) + "app";
            mImgUrl = "";
        } else if (5 == mShareType) {
            // Type 5 uses a fixed description without the app name, blanks the image and appends
            // ?isinside=1 to the caller's link.
            mDes = "\u884c\u653f\u89e3\u5fe7\u6742\u8d27\u94fa\uff0c\u8ba9\u884c\u653f\u6ca1\u6709\u96be\u505a\u7684\u5de5\u4f5c";
            mImgUrl = "";
            mUrl += "?isinside=1";
        } else if (1 == mShareType) {
            // Types 1 and 2 keep the caller's description and add shopType; id 7 with shopType 2
            // gives the domain plus
            // oa/shareBlock/goods.html?id=7&project=<project_name>&shopType=2.
            mUrl = DomainManager.getDomain() + "oa/shareBlock/goods.html" +
                    String.format("?id=%d&project=%s&shopType=%d", mId, mContext.getString(R.string.project_name),mShopType);
        } else if (2 == mShareType) {
            mUrl =  DomainManager.getDomain() + "oa/shareBlock/shop.html" +
                    String.format("?id=%d&project=%s&shopType=%d", mId, mContext.getString(R.string.project_name),mShopType);
        } else if (7 == mShareType) {
            mDes = "\u66f4\u591a\u8d44\u8baf\uff0c\u5c3d\u5728" + mContext.getString(R.string.app_name) + "app";
            mUrl = DomainManager.getDomain() + "oa/shareBlock/menuContent.html" +
                    String.format("?id=%d&project=%s", mId, mContext.getString(R.string.project_name));
        } else if (8 == mShareType) {
            mDes = "\u66f4\u591a\u8d44\u8baf\uff0c\u5c3d\u5728" + mContext.getString(R.string.app_name) + "app";
            mUrl = DomainManager.getDomain() + "oa/shareBlock/menuInfo.html" +
                    String.format("?id=%d&project=%s", mId, mContext.getString(R.string.project_name));
        }
        Log.i("UmengShareUtils", "url = " + mUrl);
    }

    /**
     * @param type 分享平台
     */
    @SuppressLint("DefaultLocale")
    private void onShare(SHARE_MEDIA type) {
        // The context must be an Activity, or this cast throws ClassCastException. The callbacks
        // are empty, so share outcomes are not reported to the caller.
        UmengShareUtils.onShareUrl((Activity) mContext, type, mTitle, mDes, mImgUrl, mUrl, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }

    /**
     * 复制链接
     */
    private void copyUrl() {
        // mUrl is already the packed link here, because onClick runs onPackUrlDes first.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", mUrl);
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
        }
        // The confirmation message is shown even when the clipboard service was unavailable.
        ArmsUtils.snackbarText("\u94fe\u63a5\u5df2\u590d\u5236");
    }

    /**
     * Collects the same fields and applies them in create; the order of the setters does not
     * matter, since nothing is derived until a tap.
     */
    public static class Builder {
        private Context context;
        private String mTitle;
        private String mDes;
        private String mUrl;
        private String mImgUrl;
        private int mShareType;
        private int mId;
        private int mShopType;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param title 标题
         */
        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * @param des 描述
         */
        public Builder setDes(String des) {
            this.mDes = des;
            return this;
        }

        /**
         * @param imgUrl 图片
         */
        public Builder setImgUrl(String imgUrl) {
            this.mImgUrl = imgUrl;
            return this;
        }

        /**
         * @param url 链接
         */
        public Builder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        /**
         * @param type 分享类型 1=>商品详情 2=>门店详情 3=>新闻 4=> 活动,5=> 行政杂货铺,6=> 活动精彩回顾 , 7=> 菜单资讯，8 => 菜单详情资讯
         */
        public Builder setShareType(int type) {
            this.mShareType = type;
            return this;
        }

        /**
         * @param id 分享对象id
         */
        public Builder setId(int id) {
            this.mId = id;
            return this;
        }

        public Builder setShopType(int shopType) {
            this.mShopType = shopType;
            return this;
        }

        /**
         * @return 返回ShareDialog
         */
        public ShareDialog create() {
            // Each call builds a fresh dialog, so one Builder can produce several dialogs with the
            // same fields.
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.setTitle(mTitle);
            shareDialog.setDes(mDes);
            shareDialog.setImgUrl(mImgUrl);
            shareDialog.setUrl(mUrl);
            shareDialog.setShareType(mShareType);
            shareDialog.setId(mId);
            shareDialog.setShopType(mShopType);
            return shareDialog;
        }

        /**
         * @return 返回ShareDialog
         */
        public ShareDialog show() {
            ShareDialog shareDialog = create();
            shareDialog.show();
            return shareDialog;
        }
    }
}
