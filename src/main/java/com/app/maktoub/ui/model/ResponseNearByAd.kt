/*
 * Pairs a view type with nearby data that may be null.
 */
package com.app.maktoub.ui.model

data class ResponseNearByAd(
    val viewType: Int,
    val data: NearByResponse.Data?
    )
