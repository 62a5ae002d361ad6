// Stand-in for shadowsocks-android's com.github.shadowsocks.database.ProfileManager, limited to what
// the app calls. Profiles live in memory for the life of the process; ids count up from 1.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = LinkedHashMap<Long, Profile>()
    private var nextId = 1L

    @Synchronized
    fun createProfile(profile: Profile): Profile {
        profile.id = nextId++
        profiles[profile.id] = profile
        return profile
    }

    @Synchronized
    fun updateProfile(profile: Profile) {
        // An unknown id is ignored; shadowsocks-android's updateProfile fails a check instead.
        if (profiles.containsKey(profile.id)) profiles[profile.id] = profile
    }

    @Synchronized
    fun getProfile(id: Long): Profile? = profiles[id]

    @Synchronized
    fun getActiveProfiles(): List<Profile>? = profiles.values.toList()
}
