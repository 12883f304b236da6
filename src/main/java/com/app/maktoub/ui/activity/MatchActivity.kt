/*
 * Shows the match screen with the signed-in user's image and the matched user's image, both loaded
 * with a placeholder. The signed-in user comes from the login JSON stored in shared preferences.
 * The match name, matched user id and matched image come from intent extras. The submit button
 * packs these into a map and opens ChatActivity with it, then closes this screen with RESULT_OK.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.constant.AppConstants
import com.app.maktoub.ui.model.LoginResponse
import com.app.maktoub.ui.model.UserProfileList
import com.app.maktoub.utils.SharedPrefUtil
import com.google.gson.Gson
import java.io.Serializable
import java.util.HashMap

class MatchActivity : BaseActivity() {
    var login: LoginResponse? = null
    var data: UserProfileList.User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match)
        var btnSubmit =findViewById<Button>(R.id.btn_submit)
        // The button label is the tv_match_name format string filled with the "match_name" extra.
        btnSubmit.setText(getString(R.string.tv_match_name,intent.getStringExtra("match_name")))

        findViewById<AppCompatTextView>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }
        var gson = Gson()
        // The stored login JSON must exist and contain data with a displayImage, or the `!!` below
        // throws a NullPointerException.
        var login =
            gson.fromJson(
                SharedPrefUtil.getInstance(this).loginResponse,
                LoginResponse::class.java
            )
        var profileImage = findViewById<AppCompatImageView>(R.id.imgUserProfile)
        setImagePicassoPlaceHolder(this,profileImage,login!!.data.displayImage!!,
            AppCompatResources.getDrawable(this, R.drawable.profile_pic)!!)

        var matchedUserImage = findViewById<AppCompatImageView>(R.id.imgMatchedUser)
        // The extra key is read exactly as spelled here, and a missing extra is passed on as an
        // empty string.
        setImagePicassoPlaceHolder(this,matchedUserImage,intent?.getStringExtra("matched_user_iamge")?:"",
            AppCompatResources.getDrawable(this, R.drawable.profile_pic)!!)

        findViewById<Button>(R.id.btn_submit).setOnClickListener{
             // ChatActivity reads this map from "map_over_intent". Missing receiver, name or image
             // extras become empty strings, and HashMap is Serializable, so the cast succeeds.
             var map = HashMap<String, String?>()
            map.put("sender_id",login.data._id)
            map.put("receiver_id",intent.getStringExtra("user_id")?:"")
            map.put("name", intent.getStringExtra("match_name") ?: "")
            map.put("image", intent?.getStringExtra("matched_user_iamge")?:"")
            val intent = Intent(this@MatchActivity, ChatActivity::class.java)
            intent.putExtra("map_over_intent", map as Serializable)
            startActivityForResult(intent, AppConstants.CHAT_REQUEST_CODE)


            // Closes this screen as soon as the chat starts, which also sends RESULT_OK back
            // through onBackPressed.
            onBackPressed()
        }


    }

    override fun onBackPressed() {
        // The result is set before finishing, so the caller gets RESULT_OK from both the back
        // button and submit.
        setResult(RESULT_OK)
        finish()
        super.onBackPressed()
    }
}
