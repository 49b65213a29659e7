/*
 * Sets up Google Sign-In for a context: options requesting email and an ID token for a
 * remote-config client ID, the last signed-in account, and a client built on those options.
 */
package com.zaldetor.vendr.presenter.utils

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig

class GoogleSignInUtils(private val context: Context) {

    val gso: GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(VendrRemoteConfig().getString("googleClientID"))
            .requestEmail().build()
    /**
     * Read once at construction; null when nobody is signed in.
     */
    val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
    val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(context, gso)
}
