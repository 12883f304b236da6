/*
 * Shows a choice of Arabic, French and English and, as soon as one is tapped, sends it to the
 * server through ProfileViewModel, applies it locally and leaves the screen. The
 * "show_back_button" extra, read in three places, controls whether the back arrow shows, whether
 * the saved language starts marked, and where the screen goes next: HomeActivity in a fresh task,
 * or WelcomeActivity. The confirm button has work only when nothing was chosen, because a tap on a
 * language already navigates away.
 */
package com.app.maktoub.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.maktoub.R
import com.app.maktoub.base.BaseActivity
import com.app.maktoub.ui.adapter.LanguageAdapter
import com.app.maktoub.ui.listener.LanguageListener
import com.app.maktoub.ui.model.LanguageModel
import com.app.maktoub.ui.viewmodel.ProfileViewModel
import com.app.maktoub.utils.SharedPrefUtil
import kotlinx.android.synthetic.main.activity_select_language.*

class SelectLanguageActivity : BaseActivity() {
    // Stays empty until the adapter reports a tap, and the confirm button tests for that empty
    // value.
    var languageSelected = ""
    lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)

        imgBack.setOnClickListener {
            finish()
        }

        initViewModel()
        // Defaults to false when the extra is absent, and SplashActivity also passes false, so
        // first launch hides the arrow.
        val isFromHome = intent.getBooleanExtra("show_back_button", false)
        imgBack.visibility = if (isFromHome) View.VISIBLE else View.GONE

        btnConfirm.setOnClickListener {
            if (languageSelected == "") {
                showToast(getString(R.string.error_select_language))
            }
        }
        initRecyclerView()
        // For the "ar" code the back arrow is turned 180 degrees.
        if (SharedPrefUtil.getInstance(this).languageCode == "ar") {
            imgBack.rotation = 180f
        }
    }

    private fun initRecyclerView() {
        var language = SharedPrefUtil.getInstance(this).languageCode
        rvLanguage.layoutManager = LinearLayoutManager(this)
        rvLanguage.setHasFixedSize(true)
        val list = ArrayList<LanguageModel>()
        val isFromHome = intent.getBooleanExtra("show_back_button", false)
        // An entry starts selected only when opened with the back button and its code matches the
        // saved one; for example, a saved "fr" opened from home marks only French, while first
        // launch marks none.
        list.add(
            LanguageModel(
                getString(R.string.lang_arabic),
                R.drawable.ic_flag_ar,
                if (isFromHome) language == "ar" else false,
                "ar"
            )
        )
        list.add(
            LanguageModel(
                getString(R.string.lang_french),
                R.drawable.ic_flag_fr,
                if (isFromHome) language == "fr" else false,
                "fr"
            )
        )
        list.add(
            LanguageModel(
                getString(R.string.lang_eng),
                R.drawable.ic_flag_en,
                if (isFromHome) language == "en" else false,
                "en"
            )
        )
        rvLanguage.adapter = LanguageAdapter(this, list, object : LanguageListener {
            override fun onLanguageSelected(code: String) {
                languageSelected = code
                // Runs on every tap, with no separate confirm step, so choosing a language commits
                // it at once.
                setLanguage()
            }
        })
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(ProfileViewModel::class.java)
        // The update result is observed with an empty body, so its response changes nothing on
        // this screen.
        viewModel.observeUpdateLanguage().observe(this) {
        }
        // A logout event shows its message, then logs the user out.
        viewModel.observeLogout().observe(this) {
            showToast(it)
            logout()
        }
    }

    private fun setLanguage() {
        val isFromHome = intent.getBooleanExtra("show_back_button", false)
        val hashMap = HashMap<String, String>()
        hashMap["lang"] = languageSelected
        // The call is not awaited: the language is applied and the activity finishes right after,
        // so the observers above may never see the response.
        viewModel.callUpdateLanguageApi(hashMap)
        setDefaultLanguage(languageSelected)
        if (isFromHome) {
            val intent = Intent(this, HomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the home screen
            // starts fresh in the new language.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            startActivity(Intent(applicationContext, WelcomeActivity::class.java))
            finish()
        }
    }
}
