/*
 * Builds Google Sign-In objects for a Context when constructed: options asking for an ID token and
 * email, the last signed-in account, and a client made from those options. The ID token's client
 * ID is read from VendrRemoteConfig at construction time.
 */
package com.example.sso.presenter.service

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.elritra.core.firebase.remote_config.VendrRemoteConfig

class GoogleSignInUtils(private val context: Context) {

    companion object{
        const val rcGoogleSignIn = 1800
    }
    val gso: GoogleSignInOptions = GoogleSignInOptions
        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(VendrRemoteConfig().getString(VendrRemoteConfig.googleClientID))
        .requestEmail()
        .build()

    /**
     * Read once at construction and null when no account is signed in, so it does not follow later
     * sign-ins.
     */
    val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)

    /**
     * Must stay below gso: property initializers run in order, and gso would still be null here if
     * declared after.
     */
    val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(context, gso)
}
