/*
 * Displays a static contact screen from a fixed layout, with no bindings, listeners or data
 * loading.
 */
package com.draratra.app.ui.activity

import android.os.Bundle
import com.tellavel.jkjsq.R
import com.draratra.common.base.BaseActivity

class ContactUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us_layout)
    }
}
