/*
 * Confirms and performs deletion of the signed-in account. The confirm button proceeds only when
 * the checkbox is ticked, and otherwise a toast asks the user to read and agree. A successful
 * server call clears the local session, posts a LogoutBean on the default EventBus and opens
 * MainActivity, while the cancel button just closes the screen.
 */
package com.draratra.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ToastUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.ActivityAccountDeleteBinding
import com.draratra.common.base.BaseActivity
import com.draratra.common.bean.BaseBean
import com.draratra.common.bean.LogoutBean
import com.draratra.common.manager.Account
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import org.greenrobot.eventbus.EventBus

class AccountDeleteActivity : BaseActivity(),
    View.OnClickListener{
    lateinit var mBinding: ActivityAccountDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAccountDeleteBinding.bind(
            LayoutInflater.from(this).inflate(
                R.layout.activity_account_delete, null
            )
        )
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        mBinding.tvCancel.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
    }

    /**
     * Both buttons share this listener, so the branch is chosen by view id, and any other id does
     * nothing.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.tvCancel -> finish()
            R.id.tvConfirm -> {
                if(mBinding.cb.isChecked){
                    delAccount()
                }else{
                    ToastUtils.showShort("请阅读并同意上述内容")
                }
            }
        }
    }

    fun delAccount(){
        // No entries are added to the map before it is sent, so the request carries no parameters
        // of its own.
        val map = ArrayMap<String,String>()
        NetService.getInstance().delAccount(map,object :HttpCallback<BaseBean>(){
            override fun onSuccess(code: Int, bean: BaseBean, extra: Int) {
                // The steps run in a set order: the local session is cleared first, then a
                // LogoutBean built with false is posted, then MainActivity is started.
                Account.logout()
                EventBus.getDefault().post(LogoutBean(false))
                var intent = Intent(this@AccountDeleteActivity,MainActivity::class.java)
                startActivity(intent)
            }

            // On error the message is shown and the screen stays open.
            override fun onError(msg: String, t: Throwable, code: Int) {
                ToastUtils.showShort(msg)
            }
        })
    }
}
