/*
 * Declares a field-less class whose only information is its type.
 */
package com.talsanix.cfhk.event

class SetupDimensionDataChangedEventTo
