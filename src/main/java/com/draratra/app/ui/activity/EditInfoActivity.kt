/*
 * Lets the signed-in user view and edit their profile: avatar, nickname and a phone number
 * formatted by StringUtils.changPhoneNumber. Tapping the avatar first requests the image and
 * camera permissions. It then opens a single-image gallery picker whose file is uploaded through
 * CosUtils, and the value the upload returns is loaded as the new avatar. Tapping the nickname row
 * opens EditUsernameDialog, and its confirmed text is sent to the server. Only on success is
 * Account updated, the label refreshed and the dialog dismissed, which is why the dialog is kept
 * in a field.
 */
package com.draratra.app.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityEditInfoBinding
import com.draratra.app.ui.dialog.EditUsernameDialog
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.BaseBean
import com.draratra.common.bean.UpdateSimpleInfo
import com.draratra.common.ext.loadCircle
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.CosUtils
import com.draratra.common.utils.GlideEngine
import com.draratra.common.utils.PermissionExplainUtils
import com.draratra.common.utils.StringUtils

class EditInfoActivity :BaseActivity(),View.OnClickListener{
    lateinit var mBinding: ActivityEditInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityEditInfoBinding.bind(
            LayoutInflater.from(this).inflate(
                R.layout.activity_edit_info, null
            )
        )
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        // Initial values come from Account, and the username access is null-safe, so a missing
        // userModel leaves the nickname label empty.
        mBinding.ivUserHead.loadCircle(this, Account.userAvatar)
        mBinding.tvNickname.text = Account.userModel?.username
        mBinding.tvPhone.text = StringUtils.changPhoneNumber(Account.mobile)
        mBinding.rlNickname.setOnClickListener(this)
        mBinding.ivUserHead.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlNickname -> showEditNickDialog()
            R.id.iv_user_head -> {
                // Both permissions are requested together, and editUserHead runs only when the
                // callback reports that all of them were granted.
                PermissionExplainUtils.requestPermission(
                    this,
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.CAMERA",
                    ),
                    object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                editUserHead()
                            } else {
                                ToastUtils.showShort("请授予权限")
                            }

                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            // When the denial is permanent, the user is sent to the system
                            // permission page for the denied permissions, because asking again
                            // would show no prompt.
                            if (doNotAskAgain) {
                                ToastUtils.showShort("被永久拒绝授权，请手动授予存储权限")
                                XXPermissions.startPermissionActivity(
                                    this@EditInfoActivity,
                                    permissions
                                )
                            } else {
                                ToastUtils.showShort("获取存储权限失败")
                            }
                        }
                    },
                )
            }
        }
    }

    fun editUserHead() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine { context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener? ->
                //复制到沙盒，回调沙盒路径
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(localMedia: java.util.ArrayList<LocalMedia>?) {
                    if (localMedia == null || localMedia.size == 0) {
                        return
                    }

                    val media = localMedia[0]
                    // A compressed image uploads its compressed file, and any other image uploads
                    // the sandbox copy made by the engine above.
                    var path = if (media.isCompressed) {
                        media.compressPath
                    } else {
                        media.sandboxPath
                    }
                    // The upload is suspended until the activity is resumed, so it does not start
                    // while the screen is still paused on return from the picker.
                    lifecycleScope.launchWhenResumed {
                        CosUtils.upload(this@EditInfoActivity,
                            path,
                            0,
                            true,
                            {
                                // The value handed to the upload callback is loaded as a circular
                                // image into the avatar view.
                                mBinding.ivUserHead.loadCircle(this@EditInfoActivity, it)
                            })
                    }
                }

                // Cancelling the picker leaves the current avatar untouched.
                override fun onCancel() {
                }
            })
    }

    var editUsernameDialog:EditUsernameDialog?=null
    fun showEditNickDialog() {
        // Each call builds a new dialog and replaces the field, so updateSuccess dismisses only
        // the most recently shown dialog.
        editUsernameDialog = EditUsernameDialog(this).setPositive {
            updateSimpleInfo(it)
        };editUsernameDialog?.show()
    }

    fun updateSimpleInfo(username: String) {
        // Blank or whitespace-only names are dropped here, before any request is made.
        if (username.isBlank()){
            return
        }
        var bean = UpdateSimpleInfo();bean.username=username
        NetService.getInstance().updateSimpleInfo(bean,object :HttpCallback<BaseBean>(){
            override fun onSuccess(code: Int, t: BaseBean, extra: Int) {
                updateSuccess(username)
            }

            // isAlive is overridden to return true unconditionally rather than following this
            // activity's state.
            override fun isAlive(): Boolean {
                return true
            }

            // On error the message is shown, the dialog stays open and the displayed nickname is
            // unchanged.
            override fun onError(error: String, e: Throwable, code: Int) {
                ToastUtils.showShort(error)
            }
        })
    }

    fun updateSuccess(username: String) {
        // The nickname label is re-read from Account.userModel after the update rather than set
        // from the argument directly.
        Account.update(username)
        mBinding.tvNickname.text = Account.userModel?.username
        editUsernameDialog?.dismiss()
    }
}
