/*
 * Shows the app's About screen with the installed version name and a set of tappable rows. Four
 * rows each open a web page through intentToWebView with a fixed URL and title, and the fifth
 * starts ContactUsActivity.
 */
package com.draratra.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityAboutBinding
import com.draratra.app.utils.intentToWebView
import com.draratra.common.base.BaseActivity
import com.draratra.common.utils.Utils

class AboutActivity : BaseActivity() {
    lateinit var mBinding:ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then bound, so the binding's root becomes the
        // whole content view.
        mBinding=ActivityAboutBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_about,null))
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        // The version is read from the installed package each time the screen is created and shown
        // after a fixed prefix.
        mBinding.tvVersion.text="Version "+Utils.getVersionName(this)
        mBinding.rlGuanwang.setOnClickListener {
            intentToWebView("https://www.app.example/#/mobile","官方网站")
        }
        mBinding.rlTianmao.setOnClickListener {
            intentToWebView("https://shop.example/category-1724497114.htm","天猫旗舰店")
        }
        mBinding.rlYhxy.setOnClickListener {
            intentToWebView("https://www.app.example/legal/agreement.html","用户协议")
        }
        mBinding.rlYszc.setOnClickListener {
            intentToWebView("https://www.app.example/legal/secret.html","隐私政策")
        }
        mBinding.visitUs.setOnClickListener {
            startActivity(Intent(this,ContactUsActivity::class.java))
        }
    }
}
