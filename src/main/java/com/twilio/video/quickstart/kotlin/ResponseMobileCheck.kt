/*
 * Holds the status and message that Gson reads from a disconnect-call response.
 */
package com.twilio.video.quickstart.kotlin

data class ResponseMobileCheck(
    val status:Int,
    val message:String)
