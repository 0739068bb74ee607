package com.talsanix.cfhk.base

enum class PreferenceSettings(@get:JvmName("idValue") val id: String, private val defaultValue: Any?) {
    /**
     * The default -1 is an Int, so savePreferences accepts only Int values for this setting.
     */
    SETTINGS_SINGIN("com.cf.signin", -1)

    ;

    /**
     * Getter for id.
     *
     * @return the id
     */
    fun getId(): String {
        return id
    }

    /**
     * Getter for defaultValue
     *
     * @return the defaultValue
     */
    fun getDefaultValue(): Any? {
        return defaultValue
    }

    companion object {

        /**
         * Resolves a string to it's enum.
         *
         * @param id The String id.
         * @return A AppSettings enum.
         */
        fun fromId(id: String): PreferenceSettings? {
            // Linear scan over all entries; an unknown id gives null.
            for (appSetting in values()) {
                if (appSetting.id == id) {
                    return appSetting
                }
            }
            return null
        }

    }
}
