// Stand-in for shadowsocks-android's com.github.shadowsocks.preference.DataStore, limited to what the
// app calls: the id of the profile the service starts with, kept in memory.
package com.github.shadowsocks.preference

object DataStore {
    var profileId = 0L
    val publicStore = PublicStore()

    class PublicStore {
        /** Nothing in the app registers a listener here, so there is none to remove. */
        fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        }
    }
}
