/*
 * Captures the on-screen position and size of chosen views of an Activity for a transition
 * animation. makeTransitionOptions stores the activity and views. update must run before getAttrs,
 * because update builds the list of ViewAttrs from each view's id, screen location, width and
 * height. ViewAttrs is Parcelable, so that list can be put in a Bundle or Intent.
 */
package cn.welverex.basebiz.help;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions {
    private Activity activity;
    private View[] views;

    /**
     * Null until update runs. Each update call replaces it with a new list in the same order as
     * views.
     */
    private ArrayList<ViewAttrs> attrs;

    /**
     * @param activity 目标Activity
     * @param views    需要转场动画的view
     */
    public static EasyTransitionOptions makeTransitionOptions(Activity activity, View... views) {
        return new EasyTransitionOptions(activity, views);
    }

    public EasyTransitionOptions(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * 更新所有View的位置和大小
     */
    public void update() {
        // With no views, attrs keeps its old value, so getAttrs still returns null if update never
        // ran.
        if (views == null) {
            return;
        }
        attrs = new ArrayList<ViewAttrs>();
        for (View v : views) {
            int location[] = new int[2];
            // Fills x, then y, in screen pixels. Width and height are 0 if the view has not been
            // laid out yet. Example: a 200x100 view at (40, 300) yields ViewAttrs(id, 40, 300,
            // 200, 100).
            v.getLocationOnScreen(location);
            ViewAttrs viewAttrs = new ViewAttrs(v.getId(), location[0], location[1], v.getWidth(), v.getHeight());
            attrs.add(viewAttrs);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public ArrayList<ViewAttrs> getAttrs() {
        return attrs;
    }

    /**
     * 信息载体
     */
    public static class ViewAttrs implements Parcelable {
        public int id;
        public float startX;
        public float startY;
        public float width;
        public float height;

        public ViewAttrs(int id, float startX, float startY, float width, float height) {
            this.id = id;
            this.startX = startX;
            this.startY = startY;
            this.width = width;
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeFloat(startX);
            dest.writeFloat(startY);
            dest.writeFloat(width);
            dest.writeFloat(height);
        }

        protected ViewAttrs(Parcel in) {
            this.id = in.readInt();
            this.startX = in.readFloat();
            this.startY = in.readFloat();
            this.width = in.readFloat();
            this.height = in.readFloat();
        }

        public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel source) {
                return new ViewAttrs(source);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };
    }
}
