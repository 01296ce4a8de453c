/*
 * Every call throws IllegalStateException, whose message says this interface is deprecated.
 */
package callbacks

import com.quadebex.ads.ui.uc.mine.PersonalCenterActivity

suspend fun PersonalCenterActivity.refreshUserInfo() {
    throw IllegalStateException("该接口已废弃不应使用")
}
