/*
 * Application entry point. It records itself as a static instance and flushes any pending
 * Crashlytics reports. It then puts a handler in front of the existing uncaught-exception handler,
 * initializes the session manager and remote config, and sets up dependency injection. Koin is
 * started with the sso modules first, and the app's own modules are loaded afterwards.
 */
package com.zaldetor.vendr

import android.app.Application
import android.content.ContentValues
import android.util.Log

import com.example.sso.api.ApiModule
import com.example.sso.data.di.DataModule
import com.example.sso.domain.di.DomainModule
import com.example.sso.presenter.di.PresenterModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig
import com.zaldetor.vendr.infra.di.InfraModule
import com.zaldetor.vendr.presenter.di.PresentationModule
import com.zaldetor.vendr.ui.Utils.CrashUtils
import com.zaldetor.vendr.ui.Utils.SessionManager

import kotlin.jvm.JvmStatic

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ZaldeTorApplication : Application() {

    companion object {
        private var mDefaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
        /**
         * Stays null until onCreate runs, so getInstance can return null in code that runs
         * earlier.
         */
        private var instance: ZaldeTorApplication? = null

        @JvmStatic
        fun getInstance(): ZaldeTorApplication? {
            return instance
        }


    }

    /**
     * Reports the crash first, then hands it to the handler saved in onCreate so the default crash
     * behaviour still happens.
     */
    private val exceptionHandler =
        Thread.UncaughtExceptionHandler { thread, ex ->
            CrashUtils.sendToCrashlytics(ex)

            mDefaultUncaughtExceptionHandler!!.uncaughtException(thread, ex)
        }

    override fun onCreate() {
        super.onCreate()
        Log.d(ContentValues.TAG, "VendrApplication.onCreate()")
        // Assigned before SessionManager.getInstance below, which receives this value.
        instance = this

        FirebaseCrashlytics.getInstance().sendUnsentReports()
        // Must be saved before the replacement is installed; otherwise exceptionHandler would hold
        // no previous handler to delegate to.
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
        SessionManager.getInstance(instance)

        VendrRemoteConfig().initRemoteConfig(this)


        startKoin {
            androidContext(this@ZaldeTorApplication)
            modules(
                ApiModule.apiModules +
                        DomainModule.domainModules + DataModule.dataModules + PresenterModule.presenterModule
            )
        }
        // These load calls run only after startKoin has returned.
        PresentationModule.load()
        com.zaldetor.vendr.data.di.DataModule.load()
        com.zaldetor.vendr.domain.di.DomainModule.load()
        InfraModule.load()

    }
}
