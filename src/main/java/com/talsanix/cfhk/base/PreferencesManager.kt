package com.talsanix.cfhk.base

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.io.InvalidClassException

/**
 * preferences 管理类
 */
object PreferencesManager {

    /**
     * Writes the default value of every setting that is not stored yet.
     */
    fun loadDefaults() {
        // A value whose type differs from its default throws here and is only logged, so startup
        // goes on.
        try {
            val defaults = HashMap<PreferenceSettings, Any?>()
            for (settings in PreferenceSettings.values()) {
                defaults[settings] = settings.getDefaultValue()
            }
            // The flag is false, so only settings not stored yet get their default. Values already
            // saved are kept.
            savePreferences(defaults, false, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(AppApplicationContext.appContext)
    }
    val sharedPreferences @JvmName("sharedPreferencesValue") get() = getSharedPreferences()

    fun getSharedPreferencesEditor(): SharedPreferences.Editor {
        val prefs = getSharedPreferences().edit()
        prefs.remove("")
        return prefs
    }

    /**
     * Saves a PreferenceSettings to the SharedPreferences data store.
     *
     * @param pref  The setting to save.
     * @param value The value to save.
     */
    @Throws(InvalidClassException::class)
    fun savePreference(pref: PreferenceSettings, value: Any, applied: Boolean) {
        // Goes through the overwriting path, so an existing value is replaced.
        val prefs = HashMap<PreferenceSettings, Any?>()
        prefs[pref] = value
        savePreferences(prefs, applied)
    }

    /**
     * Saves a HashMap with the PreferenceSettings as the key and the value to use.
     *
     * @param prefs A HashMap with the PreferenceSettings as the key and the value to use.
     */
    @Throws(InvalidClassException::class)
    fun savePreferences(prefs: Map<PreferenceSettings, Any?>, applied: Boolean) {
        savePreferences(prefs, true, applied)
    }

    /**
     * Save preferences.
     *
     * @param prefs          A HashMap of preference settings to save
     * @param noSaveIfExists when false, keys that already exist are skipped
     */
    @Throws(InvalidClassException::class)
    private fun savePreferences(prefs: Map<PreferenceSettings, Any?>, noSaveIfExists: Boolean, applied: Boolean) {
        val appPrefs = getSharedPreferences()
        val editor = appPrefs.edit()

        for (prefKey in prefs.keys) {
            // Keys are skipped only when the flag is false, which is the loadDefaults case.
            if (!noSaveIfExists && appPrefs.contains(prefKey.getId())) {
                continue
            }
            val value = prefs[prefKey]
            // A null value ends the whole call without commit, so entries already put in this
            // editor are dropped.
            if (value == null) return

            // The value must have the same type as the setting's default. A null default always
            // reaches the throw.
            if (value is Boolean && prefKey.getDefaultValue() is Boolean) {
                editor.putBoolean(prefKey.getId(), value)
            } else if (value is String && prefKey.getDefaultValue() is String) {
                editor.putString(prefKey.getId(), value)
            } else if (value is Int && prefKey.getDefaultValue() is Int) {
                editor.putInt(prefKey.getId(), value)
            } else if (value is Long && prefKey.getDefaultValue() is Long) {
                editor.putLong(prefKey.getId(), value)
            } else if (value is Set<*> && prefKey.getDefaultValue() is Set<*>) {
                // Sets are accepted but not written
            } else {
                throw InvalidClassException(String.format("%s: %s", prefKey.getId(), value.javaClass.name))
            }
        }
        // commit writes synchronously on the calling thread.
        editor.commit()
    }
}
