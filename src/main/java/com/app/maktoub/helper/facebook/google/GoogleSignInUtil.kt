/*
 * Wraps Google Sign-In for one screen. The constructor builds a client that asks for email and
 * profile. signIn either reports an already signed-in account at once or launches the Google
 * account picker, and getDataActivityResult turns the picker's result into the same listener
 * callback. Profile data and errors reach the caller only through OnClientConnectedListener. The
 * sign-in path needs the given Context to be an Activity, and the caller must forward that
 * Activity's result to getDataActivityResult.
 */
package com.app.maktoub.helper.facebook.google

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task

class GoogleSignInUtil(val context: Context,private val listener:GoogleSignInUtil.OnClientConnectedListener) : GoogleApiClient.OnConnectionFailedListener {

    private lateinit var mGoogleSignInClient: GoogleSignInClient

    companion object{
        /**
         * Request code passed to startActivityForResult and checked again in
         * getDataActivityResult; results carrying any other code are ignored there.
         */
        const val RC_SIGN_IN = 9002
    }
    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build()
             mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }
    interface OnClientConnectedListener {
        fun onGoogleProfileFetchComplete (id: String?, name: String?, email: String?, picURL: String?, gender: String )
        fun onClientFailed(msg: String?)
    }
    /**
     * Casting the Context fails with ClassCastException if the constructor received a non-Activity
     * Context. The account does not come back from this method but later through the Activity's
     * result.
     */
    private fun startSignInActivity() {
        val signInIntent = mGoogleSignInClient.signInIntent
        (context as Activity).startActivityForResult(signInIntent, RC_SIGN_IN)
    }
    fun signIn()
    {
        // A cached account from an earlier sign-in skips the picker entirely, so in that case the
        // listener fires synchronously inside signIn.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if(account!=null)
        {
            updateUI(account)
            Log.w(TAG, "signInResult:failed code=" + account)
        }
        else
        {
            startSignInActivity()
        }
    }
    private fun updateUI(account: GoogleSignInAccount?) {
        // gender is always sent as an empty string, and a null photoUrl arrives as the text "null"
        // because toString is called on the nullable value.
        listener.onGoogleProfileFetchComplete(account?.id,
                account?.displayName,account?.email,
                account?.photoUrl.toString(),"")
    }
    fun getDataActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picker results, meaning any resultCode other than RESULT_OK, return
        // here without calling either listener method.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when the sign-in task failed, which the catch reports through
            // onClientFailed.
            val account = completedTask.getResult(ApiException::class.java)
            Log.w(TAG, "signInResult:failed code=" + account)
            updateUI(account)
            // Signed in successfully, show authenticated UI.
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            listener.onClientFailed(e.message)
        }
    }
    override fun onConnectionFailed(p0: ConnectionResult) {

    }
}
