// Stand-in for shadowsocks-android's com.github.shadowsocks.aidl.TrafficStats. The app only names the
// type; the stand-in service moves no traffic and never reports any.
package com.github.shadowsocks.aidl

class TrafficStats
