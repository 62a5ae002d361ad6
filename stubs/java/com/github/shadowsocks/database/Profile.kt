// Stand-in for shadowsocks-android's com.github.shadowsocks.database.Profile: one server profile,
// limited to the fields the app sets and reads (userid, aclFilePath and appName are the app's own).
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = ""
    /**
     * Blank defaults here; shadowsocks-android presets a sample server.
     */
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""
    var remoteDns = ""
    var proxyApps = false
    var bypass = false
    var individual = ""
    var dirty = false
    var userid = 0
    var aclFilePath = ""
    var appName = ""
}
