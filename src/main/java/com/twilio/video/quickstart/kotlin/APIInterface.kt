/*
 * Declares the Retrofit endpoint that reports a disconnected call for a sender and receiver pair.
 */
package com.twilio.video.quickstart.kotlin

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface APIInterface {


    /**
     * Sends token and lang as headers and both ids as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/v1/callDisconnect")
    fun disconnectCall(
        @Header("token") token:String
        ,@Header("lang") lang:String
        ,@Field("senderId") senderId:String
        ,@Field("receiverId") receiverId:String


    ): Call<ResponseMobileCheck>
}
