/*
 * Static helpers that save and read a user id and a visibility flag through Preference, with each
 * setter writing the key its getter reads.
 */
package com.app.maktoub.utils

import android.content.Context

class UserInfo {

    companion object {

        /**
         * Stored under the key "userIdd", which getUserid reads back.
         */
        fun setUserid(c:Context, userIdd:String){
            Preference.save(c,"userIdd",userIdd)
        }

        fun getUserid(c:Context):String? {
            return Preference.getString(c,"userIdd")
        }

        /**
         * Read back by getVisibility under the same "visibility" key.
         */
        fun setVisibility(c:Context, visibility:Boolean){
            Preference.save(c,"visibility",visibility)
        }

        fun getVisibility(c:Context):Boolean {
            return Preference.getBoolean(c,"visibility")
        }


    }
}
