/*
 * A base Fragment that ties event-bus registration to the view's lifetime and offers a shared
 * loading dialog. It registers itself once its view exists and unregisters before the view is torn
 * down, so the main-thread subscriber below receives messages only while a view is present.
 */
package com.draratra.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.draratra.common.eventbus.EventBusAbs
import com.draratra.common.eventbus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBusAbs.register(this)
    }

    open fun showLoading(){
        if (loadingDialog == null) {
            // Created on first use and reused afterwards; requireContext throws if the fragment is
            // not attached.
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show()
    }

    open fun dismissLoading(){
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        EventBusAbs.unregister(this)
        super.onDestroyView()
    }

    /**
     * Empty hook that subclasses override to handle bus messages on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(msg: EventMessage<Any>) {

    }
}
