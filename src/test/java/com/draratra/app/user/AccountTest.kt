/*
 * Logs in, renames and logs out, calling Account.init after each step so every assertion reads
 * state reloaded from storage rather than what is held in memory.
 */
package com.draratra.app.user

import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.common.manager.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Account.init (run at every start) reloads what login, update and logout stored. */
class AccountTest : AppTest() {
    @Test
    fun accountSurvivesInitFromPreferences() {
        val user = TestEnv.login("13800040003")
        Account.init()
        assertTrue(Account.isLogin())
        assertEquals(user.userId, Account.userId)
        assertEquals(user.token, Account.token)
        assertEquals("13800040003", Account.mobile)
        assertEquals("用户0003", Account.userModel?.username)

        Account.update("新名字")
        Account.init()
        assertEquals("新名字", Account.userModel?.username)
        // The rename keeps the stored token.
        assertEquals(user.token, Account.userModel?.token)

        Account.logout()
        Account.init()
        assertFalse(Account.isLogin())
        // After logout, the reloaded account falls back to user id 0, an empty mobile and no user
        // model.
        assertEquals(0, Account.userId)
        assertEquals("", Account.mobile)
        assertNull(Account.userModel)
    }
}
