/*
 * Requests runtime permissions through XXPermissions while a full-screen explanation popup is
 * shown. requestPermission calls back at once if everything is already granted. Otherwise it
 * collects the missing permissions and builds the popup title from their names and the body from
 * reasonOf. It then shows ExplainDialog and starts the request. When the result arrives, it
 * dismisses the popup and passes the result on to the caller's callback.
 */
package com.draratra.common.utils

import android.content.Context
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.draratra.common.R
import java.lang.ref.SoftReference

object PermissionExplainUtils {
    /**
     * title and content must be set before the popup is shown, because onCreate copies them into
     * the views only once.
     */
    class ExplainDialog(context: Context) : FullScreenPopupView(context) {
        var content: CharSequence? = null
        var title: CharSequence? = null

        override fun onCreate() {
            super.onCreate()
            // If the layout lacks the view, findViewById returns null and that text is skipped.
            findViewById<TextView>(R.id.tv_title)?.run {
                text = title
            }
            findViewById<TextView>(R.id.tv_content)?.run {
                text = content
            }
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_permission_normal_explain
        }
    }

    @JvmStatic
    fun reasonOf(permissions: List<String>): String {
        // LinkedHashSet keeps first-seen order and drops duplicates, so several storage
        // permissions still add each purpose once.
        val purposes = LinkedHashSet<String>()
        permissions.forEach {
            when (it) {
                Permission.REQUEST_INSTALL_PACKAGES -> {
                    purposes.add("版本升级")
                }
                // Camera, phone and calendar permissions, like unmatched ones, add nothing to the
                // purpose list.
                Permission.CAMERA -> {
                }
                Permission.CALL_PHONE -> {
                }
                Permission.READ_CALENDAR, Permission.WRITE_CALENDAR -> {
                }
                "com.android.permission.GET_INSTALLED_APPS" -> {
                    purposes.add("自动启动游戏")
                }
                Permission.ACCESS_COARSE_LOCATION -> {
                    purposes.add("观看广告")
                }
                Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE,
                Permission.MANAGE_EXTERNAL_STORAGE , Permission.READ_MEDIA_IMAGES -> {
                    purposes.add("更换头像")
                    purposes.add("问题反馈")
                }
                else -> {
                }
            }
        }
        // For example, install-packages plus coarse location gives two purposes joined by a single
        // "、".
        val purpose = purposes.joinToString("、")
        return "当您使用APP时，会在 $purpose 时访问权限。不授权上述权限，不影响APP其他功能使用。"
    }

    @JvmStatic
    fun requestPermission(
        context: Context,
        permissions: Array<String>,
        callback: OnPermissionCallback?
    ) {
        if (XXPermissions.isGranted(context, *permissions)) {
            //权限都已经满足了
            callback?.onGranted(permissions.toList(), true)
            return
        }
        // The missing permissions feed only the title and the body; the request below still passes
        // the whole permissions array.
        val realRequestPermissions = ArrayList<String>()
        permissions.forEach {
            if (!XXPermissions.isGranted(context, it)) {
                realRequestPermissions.add(it)
            }
        }

        val appName = context.getString(R.string.app_name)
        val title = StringBuilder()
        for (permission in realRequestPermissions) {
            when (permission) {
                Permission.READ_CALENDAR,
                Permission.WRITE_CALENDAR -> title.append("日历读写权限")
                Permission.ACCESS_FINE_LOCATION -> title.append("定位权限")
                Permission.MANAGE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_MEDIA_IMAGES -> if (!title.contains("存储权限")) {
                    title.append("存储权限")
                }
                "com.android.permission.GET_INSTALLED_APPS" -> title.append("读取应用列表权限")
                Permission.ACCESS_COARSE_LOCATION -> title.append("定位权限")
                Permission.READ_PHONE_STATE -> title.append("读取手机状态权限")
                Permission.CALL_PHONE -> title.append("拨打电话权限")
                Permission.CAMERA -> title.append("相机权限")
                Permission.REQUEST_INSTALL_PACKAGES -> title.append("安装包权限")
                Permission.RECORD_AUDIO -> title.append("录音权限")
                else -> {
                }
            }
            // The separator follows each named entry, so the trailing one is trimmed below.
            if (title.isNotEmpty() && !title.endsWith("、")) title.append("、")
        }

        //去掉末尾的`、`字符
        while (title.endsWith("、")) {
            title.deleteCharAt(title.lastIndex)
        }

        ExplainDialog(context).let { dlg ->
            dlg.title = "$title" + "使用说明"
            dlg.content = reasonOf(realRequestPermissions)
            // The back key closes the popup, but touching outside does not.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(dlg)
                .show()

            // The pending permission callback holds the dialog only softly; if get() returns null,
            // the dismiss is skipped.
            val explainPop = SoftReference(dlg)
            // The request starts right after show, so the explanation stays visible during the
            // system prompt.
            XXPermissions.with(context)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // The popup is dismissed before the result is forwarded, both on grant and
                        // on denial.
                        explainPop.get()?.dismiss()
                        callback?.onGranted(permissions, allGranted)
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        explainPop.get()?.dismiss()
                        callback?.onDenied(permissions, doNotAskAgain)
                    }
                })
        }
    }
}
