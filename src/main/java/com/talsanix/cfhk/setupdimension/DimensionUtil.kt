/*
 * Splits a combined two-level dimension into its two single dimensions, joins two singles back
 * into one, and turns pairs into lists of their two keys.
 */
package com.talsanix.cfhk.setupdimension

import com.talsanix.cfhk.entity.Dimension

object DimensionUtil {

    //給回2個不同的level 的dimension, from twoLevelDimension , name 要 define "+"分割, key 要 define ","分割
    //name 是要給用家睇的title
    fun dimensionTwoLevelToSingle(twoLevelDimension: Dimension): Pair<Dimension, Dimension>{
        // The key must hold at least one comma and the name at least one plus, or index 1 throws.
        // Parts past the second are ignored. Example: key "a,b" with name "X+Y" gives (a, X) and
        // (b, Y).
        val key = twoLevelDimension.key.split(",")
        val name = twoLevelDimension.name.split("+")
        return Pair(
            Dimension(key[0], name[0]),
            Dimension(key[1], name[1])
        )
    }

    //combine 番2個做成twoLevelDimension
    fun dimensionSingleToTwoLevel(singleDimension1: Dimension, singleDimension2: Dimension): Dimension{
        // This reverses dimensionTwoLevelToSingle only when neither key holds a comma and neither
        // name holds a plus.
        val key = singleDimension1.key + "," + singleDimension2.key
        val name = singleDimension1.name + "+" + singleDimension2.name
        return Dimension(key, name)
    }

    fun convertToTwoLevelDimensionList(list: List<Pair<Dimension, Dimension>>): ArrayList<List<String>> {
        val list2d = ArrayList<List<String>>()
        list.forEach{
            list2d.add(listOf(it.first.key, it.second.key))
        }
        return list2d
    }

}
