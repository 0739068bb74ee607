/*
 * Bundles booking, contract, subscribing and unDeal lists; only unDeal is reassignable.
 */
package com.talsanix.cfhk.entity

data class TradingInfoList(
    val booking: List<Booking>,
    val contract: List<TradingInfo>,
    val subscribing: List<Subscribing>,
    var unDeal: List<UnDeal>
)
