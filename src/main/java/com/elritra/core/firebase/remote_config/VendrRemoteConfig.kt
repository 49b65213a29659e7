/*
 * Exposes Firebase Remote Config through IRemoteConfig, with the companion object holding the key
 * names that callers pass to the getters. initRemoteConfig sets the fetch interval and in-app
 * defaults and starts a fetch-and-activate without waiting on it, so it should run before any
 * getter is relied on. Each getter reads the Firebase default-app instance, which is the same
 * object that initRemoteConfig configures. Values read before activation finishes come from the
 * defaults or from values activated earlier.
 */
package com.elritra.core.firebase.remote_config

import android.content.Context

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.elritra.core.firebase.R

class VendrRemoteConfig : IRemoteConfig {

    /**
     * Bound once at construction; every getter below reads from this instance rather than from a
     * local.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Key names as stored in the Remote Config console. A Kotlin name and the string it holds can
     * differ, so look up by the string value.
     */
    companion object{
        const val googleClientID = "googleClientID"
        const val documentBannerFreeID = "documentBannerFreeID"
        const val quantidadeLimiteProdutoFree = "quantidadeLimiteProdutoFree"
        const val baseUrl = "baseUrl"
        const val apiKey = "api_key"
        const val urlRegisterTerms = "urlRegisterTerms"
        const val urlSignatureTerms = "urlSignatureTerms"
        const val urlQueroAssinar = "UrlQueroAssinar"
        const val urlPlanos = "UlrPlanos"
        /**
         * Unlike its neighbours this is a plain static field, not a compile-time constant, so Java
         * sees it as a field rather than an inlined literal.
         */
        @JvmField
        val minimumVersion = "appVersaoMinima"
        const val urlAjuda = "ulrAjuda"
        const val urlAdmin = "UrlAdmin"
        const val ulrNovaSenha = "ulrNovaSenha"
        const val urlPoliticaDePrivacidade = "urlPoliticaDePrivacidade"
        const val urlShopVendr = "urlShopVendr"
        const val urlShopAdmin = "urlShopAdmin"
        const val urlComoCadastrarPrecoCusto = "urlComoCadastrarPreoCustoProduto"
        const val urlFaleComNossosVendedores = "urlFaleComNossosVendedores"
        const val urlSuporteFree = "urlSuporteFree"
        const val urlSuporte = "urlSuporte"
        /**
         * Holds the same key string as urlShopVendr, so both names read one remote value.
         */
        const val urlShop = "urlShopVendr"
        const val urlComoFuncionaNomeLoja = "urlComoFuncionaNomeLoja"
        const val urlInstagram = "instagram"
        const val urlFacebook = "facebook"
        const val urlYoutube = "youtube"
        const val urlLinkedin = "linkedin"
        const val urlPortalMeioDeCobranca = "urlPortalMeioDeCobranca"
        const val urlAdminMeioDeCobranca = "urlAdminMeioDeCobranca"
        const val urlSuportePremium = "urlSuportePremium"
        const val textConsentimentoSuporte = "textConsentimentoSuporte"
        const val limitarFreeAntigo = "limitarFreeAntigo"
        const val quantidadeLimiteProdutoFreeAntigo = "quantidadeLimiteProdutoFreeAntigo"
        const val urlGetNextInvoice = "urlGetNextInvoice"
        const val urlConhecaAsVantagensDeSerAssinante = "urlConheca_As_Vantagens_De_Ser_Assinante"
        const val urlFuncionalidadesAssinantes = "urlFuncionalidadesAssinantes"
        const val ssoApiKey = "ssoApiKey"
        const val ssoClientId = "ssoClientId"
        const val urlGetAnalytics = "urlGetAnalytics"
        const val urlSuporteFreeDistribution = "urlSuporteFreeDistribution"
        const val newRelicToken = "newRelicToken"
        const val ffNewRelicIsActive = "ffNewRelicIsActive"
        const val ffOnBoardingActive = "ffOnBoardingActive"
        const val orderItemRequestLimit = "orderItemRequestLimit"
        const val baseUrlSso = "baseUrlSso"
        const val urlFuncionalidadesSimMargemBruta = "urlFuncionalidadesSimMargemBruta"
        const val baseWhatsapp = "baseWhatsapp"
        const val notificationWorkerTimeMinutes = "notificationWorkerTimeMinutes"
        const val userWorkerTimeMinutes = "userWorkerTimeMinutes"
        const val urlFormLink = "urlFormLink"
        const val apiNewStructure = "ffApiNewStructure"
        const val ffTotalQttdOfProductsInTheOrder = "ffTotalQttdOfProductsInTheOrder"
        const val ffTotalValueOfProductsInTheOrder = "ffTotalValueOfProductsInTheOrder"
        const val ffSsoLogin = "ffSsoLogin"
        const val ffChecagemNotificacao = "ffChecagemNotificacao"
        const val ffHandleDatePaymentIsNotNull = "ffHandleDatePaymentIsNotNull"
        const val intervaloMsChecagemNotificacao = "intervaloMsChecagemNotificacao"
        const val ssoBaseUrl = "ssoBaseUrl"
        const val clientIdSso = "clientIdSso"
    }

    /**
     * The calls are async and not awaited. Reads made before the fetch completes return these
     * defaults or values activated on an earlier launch.
     */
    override fun initRemoteConfig(context: Context) {

        // Taken from a string resource so that googleClientID has a value even before any fetch
        // succeeds.
        val googleClientId = context.getString(R.string.default_firebase_url)
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // 3600 seconds caps real network fetches at one per hour. Calls made inside that
            // window are served from the cache.
            minimumFetchIntervalInSeconds = 3600

        }
        // Only these two keys have in-app defaults. Any other key falls back to the Firebase type
        // default until a fetched value is activated.
        val defaultValues = mapOf(
            googleClientID to googleClientId,
            documentBannerFreeID to "EHGYiEDkM2ProhGhM6bD"
        )
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(defaultValues)
        // Activation swaps the fetched values in for all later reads. No listener is attached, so
        // failures are not reported here.
        remoteConfig.fetchAndActivate()
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getBool(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    /**
     * Reads the value as a double and truncates toward zero, so a remote value of 2.9 yields 2 and
     * -2.9 yields -2.
     */
    override fun getInt(key: String): Int {
        return remoteConfig.getDouble(key).toInt()
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }
}
