// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.BaseService, limited to its State enum
// (ordinals are what IShadowsocksService.state reports).
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
