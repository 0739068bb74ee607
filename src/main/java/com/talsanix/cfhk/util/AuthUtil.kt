/*
 * Keeps the login token and the user, project, tenant and team context as key-value pairs in the
 * store returned by getSp, with one setter and one getter per value. Every method goes through
 * applicationContext, so any Context, including an Activity, can be passed. String getters return
 * "" for a missing key and int getters return 0. The user counts as logged in only while the
 * stored token is non-empty. Writes use apply(), so a read right after a write already sees the
 * new value while the disk write finishes asynchronously.
 */
package com.talsanix.cfhk.util

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.talsanix.cfhk.R
import com.talsanix.cfhk.activity.LoginActivity
import com.talsanix.cfhk.base.getSp
import com.talsanix.cfhk.extension.startActivitySafely

/**
 * Holds no state of its own. Every value lives in the preference store, so any two callers that
 * pass any Context read the same data.
 */
object AuthUtil {

    /* Authorization */
    private const val SP_STRING_AUTH_UTIL_AUTHORIZATION = "SP_STRING_AUTH_UTIL_AUTHORIZATION"

    /* phone number */
    private const val SP_STRING_AUTH_UTIL_PHONE_NUMBER = "SP_STRING_AUTH_UTIL_PHONE_NUMBER"

    /* userId */
    private const val SP_STRING_AUTH_UTIL_USER_ID = "SP_STRING_AUTH_UTIL_USER_ID"

    /* projectId */
    private const val SP_STRING_AUTH_UTIL_PROJECT_ID = "SP_STRING_AUTH_UTIL_PROJECT_ID"

    /* consultantId */
    private const val SP_STRING_AUTH_UTIL_CONSULTANT_ID = "SP_STRING_AUTH_UTIL_CONSULTANT_ID"
    /**
     * Key for the tenant id, written by settenantId and read by getTenantId.
     */
    private const val SP_STRING_AUTH_UTIL_TENANT_ID = "SP_STRING_AUTH_UTIL_TENANT_ID"

    /* Selected Project Index */
    private const val SP_INT_AUTH_UTIL_PROJECT_SELECTED_INDEX =
        "SP_INT_AUTH_UTIL_PROJECT_SELECTED_INDEX"

    /**
     * Stored separately from the selected project index, so callers must set both together if the
     * two are to stay consistent.
     */
    private const val SP_STRING_AUTH_UTIL_PROJECT_NAME =
        "SP_STRING_AUTH_UTIL_PROJECT_NAME"

    /**
     * Int key for the user identity. getIdentity returns 0 when nothing has been stored.
     */
    private const val SP_INT_AUTH_UTIL_USER_IDENTITY =
        "SP_INT_AUTH_UTIL_USER_IDENTITY"

    /**
     * Stored with putString and read with getString; the keys keep their stored names.
     */
    private const val SP_STRING_AUTH_UTIL_USER_NAME =
        "SP_INT_AUTH_UTIL_USER_NAME"
    /**
     * Team name key. Like the user name key, its stored name carries the INT prefix but holds a
     * string.
     */
    private const val SP_STRING_AUTH_UTIL_USER_TEAM_NAME =
        "SP_INT_AUTH_UTIL_USER_TEAM_NAME"
    /**
     * Team id key, stored and read as a string.
     */
    private const val SP_STRING_AUTH_UTIL_USER_TEAM_ID =
        "SP_INT_AUTH_UTIL_USER_TEAM_ID"

    /**
     * True only while a non-empty token is stored. Calling clearLoginAuthorization makes this
     * false.
     */
    fun isLoggedOn(context: Context) = getAuthorization(context).isNotEmpty()
    /**
     * Returns true after it shows the not-logged-in toast and starts LoginActivity with other
     * activities cleared, so the caller should stop its own work. When the user is logged in, it
     * returns false and does nothing.
     */
    fun jumpToLoginIfNeeded(currentActivity: Activity): Boolean {
        val applicationContext = currentActivity.applicationContext

        return if (!isLoggedOn(applicationContext)) {
            Toast.makeText(currentActivity.applicationContext, R.string.user_not_Login_toast, Toast.LENGTH_LONG).show()
            currentActivity.startActivitySafely(LoginActivity::class, clearOtherActivities = true)
            true
        } else {
            false
        }
    }

    /**
     * Overwrites the stored token. An empty string is how the logged-out state is represented.
     */
    fun setAuthorization(context: Context, authorization: String) {
        val applicationContext = context.applicationContext
        applicationContext.getSp().edit()
            .putString(SP_STRING_AUTH_UTIL_AUTHORIZATION, authorization)
            .apply()
    }

    fun getAuthorization(context: Context): String {
        val applicationContext = context.applicationContext
        // A missing key yields the "" default, and the elvis operator also turns a null return
        // into "".
        return applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_AUTHORIZATION, "") ?: ""
    }

    /**
     * Clears only the token. Phone number, ids, project, identity and team values stay stored.
     */
    fun clearLoginAuthorization(context: Context) = setAuthorization(context, "")

    fun setPhoneNumber(context: Context, phoneNumber: String) {
        val applicationContext = context.applicationContext
        applicationContext.getSp().edit().putString(SP_STRING_AUTH_UTIL_PHONE_NUMBER, phoneNumber)
            .apply()
    }

    fun getPhoneNumber(context: Context): String {
        val applicationContext = context.applicationContext
        return applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_PHONE_NUMBER, "") ?: ""
    }

    /* UserId */
    fun setUserId(context: Context, userId: String) {
        context.applicationContext.getSp().edit().putString(SP_STRING_AUTH_UTIL_USER_ID, userId)
            .apply()
    }

    fun getUserId(context: Context): String {
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_USER_ID, "") ?: ""
    }

    /* ProjectId */
    fun setProjectId(context: Context, projectId: String) {
        context.applicationContext.getSp().edit()
            .putString(SP_STRING_AUTH_UTIL_PROJECT_ID, projectId).apply()
    }

    fun getProjectId(context: Context): String {
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_PROJECT_ID, "") ?: ""
    }

    /* consultantId */
    fun setConsultantId(context: Context, consultantId: String) {
        context.applicationContext.getSp().edit()
            .putString(SP_STRING_AUTH_UTIL_CONSULTANT_ID, consultantId).apply()
    }

    fun getConsultantId(context: Context): String {
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_CONSULTANT_ID, "") ?: ""
    }

    fun setProjectSelectedIndex(context: Context, projectSelectedIndex: Int) {
        context.applicationContext.getSp().edit()
                .putInt(SP_INT_AUTH_UTIL_PROJECT_SELECTED_INDEX, projectSelectedIndex).apply()
    }

    /**
     * Returns 0 both when index 0 was saved and when nothing was saved, so callers cannot tell the
     * two cases apart.
     */
    fun getProjectSelectedIndex(context: Context): Int {
        return context.applicationContext.getSp().getInt(SP_INT_AUTH_UTIL_PROJECT_SELECTED_INDEX, 0)
    }

    fun setProjectName(context: Context, projectName: String) {
        context.applicationContext.getSp().edit().putString(SP_STRING_AUTH_UTIL_PROJECT_NAME, projectName).apply()

    }
    fun getProjectName(context: Context): String {
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_PROJECT_NAME, "")?:""
    }
    fun setName(context: Context, name: String) {
        context.applicationContext.getSp().edit().putString(SP_STRING_AUTH_UTIL_USER_NAME, name).apply()

    }
    fun getName(context: Context): String {
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_USER_NAME, "")?:""
    }

    /**
     * Uses the literal key INITED, which is shared only with isInited.
     */
    fun setInitDialog(context: Context, name: String) {
        context.applicationContext.getSp().edit().putString("INITED", name).apply()
    }

    /**
     * Returns the stored string, not a Boolean. It is "" until setInitDialog has been called.
     */
    fun isInited(context: Context): String {
        return context.applicationContext.getSp().getString("INITED", "")?:""
    }
    fun setIdentity(context: Context, identity:Int) {context.applicationContext.getSp().edit().putInt(SP_INT_AUTH_UTIL_USER_IDENTITY, identity).apply()}
    fun getIdentity(context: Context) : Int {
        return context.applicationContext.getSp().getInt(SP_INT_AUTH_UTIL_USER_IDENTITY, 0)
    }
    /**
     * Stores the tenant id read back by getTenantId. The default is "".
     */
    fun settenantId(context: Context, tenantId: String) {context.applicationContext.getSp().edit().putString(SP_STRING_AUTH_UTIL_TENANT_ID,tenantId).apply()}
    fun getTenantId(context: Context) : String{
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_TENANT_ID,"")?:""
    }
    /**
     * Team id and team name are written by separate calls, so each can be updated without the
     * other.
     */
    fun setTeamId(context: Context, teamId: String) {context.applicationContext.getSp().edit().putString(
        SP_STRING_AUTH_UTIL_USER_TEAM_ID,teamId).apply()}
    fun getTeamId(context: Context) : String{
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_USER_TEAM_ID,"")?:""
    }
    fun setTeamName(context: Context, teamName: String) {context.applicationContext.getSp().edit().putString(
        SP_STRING_AUTH_UTIL_USER_TEAM_NAME,teamName).apply()}
    fun getTeamName(context: Context) : String{
        return context.applicationContext.getSp().getString(SP_STRING_AUTH_UTIL_USER_TEAM_NAME,"")?:""
    }
}
