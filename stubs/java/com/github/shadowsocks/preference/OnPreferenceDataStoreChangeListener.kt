// Stand-in for shadowsocks-android's com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener.
package com.github.shadowsocks.preference

import androidx.preference.PreferenceDataStore

interface OnPreferenceDataStoreChangeListener {
    fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String)
}
