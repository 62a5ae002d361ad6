/*
 * Holds one isLogout flag, which is false unless set.
 */
package com.draratra.common.bean

class LogoutBean(var isLogout: Boolean = false)
