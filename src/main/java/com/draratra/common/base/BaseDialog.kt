/*
 * Gives the dialog its own Lifecycle, driven from the dialog callbacks: CREATED on the first
 * onCreate, RESUMED after each onStart, and back through PAUSE and STOP in onStop.
 */
package com.draratra.common.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.draratra.common.R

/**
 * The lifecycle goes back to CREATED on dismiss and never to DESTROYED, so coroutines launched in
 * lifecycleScope after a dismiss still run.
 */
open class BaseDialog(
    context: Context,
    themeResId: Int = R.style.BaseDialogStyle
) : AppCompatDialog(context, themeResId), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // ON_RESUME follows at once, so observers see RESUMED for the whole time the dialog is
        // showing.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        // These events go out before super.onStop, the reverse of onStart, where they follow
        // super.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }
}
