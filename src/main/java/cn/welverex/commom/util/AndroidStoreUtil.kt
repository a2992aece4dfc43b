package cn.welverex.commom.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 打开应用商店
 */
object AndroidStoreUtil {
    fun goStore(context: Context) {
        try {
            val uri = Uri.parse(String.format("market://details?id=%s", context.packageName))
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                // NEW_TASK lets a non-Activity context start the store.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show(context, "您手机上没有Android应用市场", 0)
            e.printStackTrace()
        }
    }
}
