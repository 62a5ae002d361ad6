// Stand-in for shadowsocks-android's com.github.shadowsocks.aidl.IShadowsocksService: the bound
// service, limited to its state (an ordinal of BaseService.State).
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    val state: Int
}
