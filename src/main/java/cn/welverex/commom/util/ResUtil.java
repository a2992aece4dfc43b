/*
 * Resolves string, color, dimension and drawable resources through one static Context, and finds
 * resource ids by name through reflection on the generated R classes. init must run before any
 * getter: until then the field is null and every getter throws NullPointerException.
 */
package cn.welverex.commom.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.lang.reflect.Field;

public class ResUtil {

    private static Context context;

    public static void init(Context context) {
        ResUtil.context = context;
    }

    /**
     * 获取string
     *
     * @param id
     * @return
     */
    @NonNull
    public static String str(final int id) {
        return context.getResources().getString(id);
    }

    /**
     * 获取color
     *
     * @param id
     * @return
     */
    public static int color(final int id) {
        return context.getResources().getColor(id);
    }

    /**
     * 获取dimension
     *
     * @param id
     * @return
     */
    public static int dimension(final int id) {
        // Converts the dimension to pixels and truncates it to an int.
        return context.getResources().getDimensionPixelOffset(id);
    }
    public static Drawable drawable(final int id){
        return context.getResources().getDrawable(id);
    }

    /**
     * 通过反射获取资源的id
     *
     * @param packageName 包名
     * @param className R文件的类名,可传递drawable/raw等
     * @param resName 资源名称,即资源文件名.
     */
    public static int getResId(String packageName, String className, String resName) {
        int id = 0;
        try {
            // Nested R classes are named with '$': package "com.x" and class "drawable" give
            // "com.x.R$drawable". A missing class or field leaves the id at 0.
            Class<?> r = Class.forName(packageName + ".R$" + className);
            Field field = r.getField(resName);
            // For a static field the object argument to getInt is ignored.
            id = field.getInt(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

}
