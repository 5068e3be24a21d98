package io.privonor.wave

/** PrefItemBinder's name for the item_ad_pref_enable_all binding. */
typealias EnableAllPrefBinding = ItemAdPrefEnableAllBinding
