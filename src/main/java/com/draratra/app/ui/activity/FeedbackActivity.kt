/*
 * Collects a feedback report and sends it to the server. Screenshots are picked from the gallery
 * and copied into the app sandbox. Each one is uploaded through CosUtils, and the returned URL is
 * added to mPhotos. That list is shared by the grid adapter, the picker limit and submit. Tapping
 * the add cell asks for image permission before the picker opens. submit checks the description,
 * joins the photo URLs with commas, and closes the screen once the server accepts the report.
 */
package com.draratra.app.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityFeedbackBinding
import com.draratra.app.databinding.LayoutRvItemPicBinding
import com.draratra.common.base.BaseActivity
import com.draratra.common.ext.load
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.CosUtils
import com.draratra.common.utils.GlideEngine
import com.draratra.common.utils.PermissionExplainUtils

/**
 * Feedback form: system, game, description, QQ and up to MAX_PHOTO uploaded screenshots.
 */
class FeedbackActivity : BaseActivity() {
    lateinit var mBinding: ActivityFeedbackBinding

    // URLs of the uploaded photos.
    val mPhotos = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFeedbackBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_feedback, null))
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        // The span count equals MAX_PHOTO, so every cell fits one row: with 3 allowed, the most a
        // row holds is 2 photos plus the add cell, or 3 photos.
        mBinding.rvPhoto.layoutManager = GridLayoutManager(this, MAX_PHOTO)
        mBinding.rvPhoto.adapter = PhotoAdapter()
        mBinding.tvLoginThis.setText(R.string.submit)
        // The layout's tvLoginThis view is relabelled and used as the submit button.
        mBinding.tvLoginThis.setOnClickListener { submit() }
    }

    fun requestPhoto() {
        // Only a full grant opens the picker. A partial grant (allGranted false) shows one toast
        // and a denial shows another.
        PermissionExplainUtils.requestPermission(this, arrayOf("android.permission.READ_MEDIA_IMAGES"),
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) pickPhoto() else ToastUtils.showShort("请授予权限")
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    ToastUtils.showShort("获取存储权限失败")
                }
            })
    }

    fun pickPhoto() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(MAX_PHOTO - mPhotos.size)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine { context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener? ->
                //复制到沙盒，回调沙盒路径
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(localMedia: java.util.ArrayList<LocalMedia>?) {
                    localMedia?.forEach { media ->
                        val path = if (media.isCompressed) media.compressPath else media.sandboxPath
                        // Every picked image starts its own upload, held until the activity is
                        // resumed. Uploads may finish in any order, so mPhotos follows completion
                        // order, not selection order.
                        lifecycleScope.launchWhenResumed {
                            CosUtils.upload(this@FeedbackActivity, path, 1, false) { url ->
                                runOnUiThread {
                                    // Checked again on the main thread because other uploads may
                                    // have filled the slots first; any extra URL is dropped.
                                    if (mPhotos.size < MAX_PHOTO) {
                                        mPhotos.add(url)
                                        // A full refresh, because adding the third photo also
                                        // removes the add cell.
                                        mBinding.rvPhoto.adapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    fun submit() {
        val content = mBinding.etDesc.text.toString().trim()
        // Only the description is required. Game name and QQ may be blank and are then sent as
        // empty strings.
        if (content.isEmpty()) {
            ToastUtils.showShort("请填写问题描述")
            return
        }
        val params = ArrayMap<String, String>()
        // Any state other than the iOS button being checked is sent as android.
        params["systemType"] = if (mBinding.rbIos.isChecked) "ios" else "android"
        params["gameName"] = mBinding.etGameName.text.toString().trim()
        params["content"] = content
        params["qq"] = mBinding.etQQ.text.toString().trim()
        // An empty string when there are no photos; two photos give "url1,url2".
        params["images"] = mPhotos.joinToString(",")
        NetService.getInstance().submitFeedback(params, object : HttpCallback<Any?>() {
            override fun onSuccess(code: Int, bean: Any?, extra: Int) {
                ToastUtils.showShort("提交成功")
                // The screen closes only on success. On error it stays open with the input intact.
                finish()
            }

            override fun onError(msg: String, throwable: Throwable, code: Int) {
            }
        })
    }

    /**
     * The uploaded photos, then one "add" cell while fewer than MAX_PHOTO are chosen.
     */
    inner class PhotoAdapter : RecyclerView.Adapter<PhotoAdapter.Holder>() {
        inner class Holder(val binding: LayoutRvItemPicBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Photos plus one add cell while under MAX_PHOTO: 0 photos give 1 cell, 2 give 3, and 3
         * give 3 with no add cell.
         */
        override fun getItemCount(): Int = mPhotos.size + if (mPhotos.size < MAX_PHOTO) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutRvItemPicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val binding = holder.binding
            // Positions below mPhotos.size are photos; the single position after them is the add
            // cell.
            if (position < mPhotos.size) {
                binding.ivFeed.load(this@FeedbackActivity, mPhotos[position])
                binding.btnRemove.visibility = View.VISIBLE
                binding.btnRemove.setOnClickListener {
                    // The position is read at click time because earlier removals shift rows. The
                    // indices check skips a holder that is no longer bound, whose position is -1.
                    val index = holder.bindingAdapterPosition
                    if (index in mPhotos.indices) {
                        mPhotos.removeAt(index)
                        notifyDataSetChanged()
                    }
                }
                // Clears an add listener this recycled holder may still carry from serving as the
                // add cell.
                binding.ivFeed.setOnClickListener(null)
            } else {
                binding.ivFeed.setImageResource(R.drawable.btn_add)
                binding.btnRemove.visibility = View.GONE
                // The add cell goes through the permission request before the picker.
                binding.ivFeed.setOnClickListener { requestPhoto() }
            }
        }
    }

    companion object {
        const val MAX_PHOTO = 3
    }
}
