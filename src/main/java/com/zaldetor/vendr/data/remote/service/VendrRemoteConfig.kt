/*
 * Backs IRemoteConfig with Firebase Remote Config. initRemoteConfig sets a one-hour fetch
 * interval, registers default values and starts a fetch-and-activate, and the typed getters then
 * read from the same default instance. Callers pass the key names declared in the companion object
 * to the getters.
 */
package com.zaldetor.vendr.data.remote.service

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zaldetor.vendr.R

internal class VendrRemoteConfig : IRemoteConfig {
    /**
     * Same default instance that initRemoteConfig configures through Firebase.remoteConfig, so the
     * getters see its defaults and activated values.
     */
    private val remoteConfig = Firebase.remoteConfig

    override fun initRemoteConfig(context: Context) {
        // The default_firebase_url string resource becomes the default value for the
        // googleClientID key.
        val googleClientId = context.getString(R.string.default_firebase_url)
        Firebase.remoteConfig.also { remote ->
            remote.setConfigSettingsAsync(remoteConfigSettings {
                // 3600 seconds: fetches within one hour of the last successful fetch are served
                // from the cache rather than the backend.
                minimumFetchIntervalInSeconds = 3600
            })
            // Defaults answer reads until fetched values are activated, and for keys the backend
            // does not define; only these two keys get defaults, so other keys fall back to the
            // library's empty, false or zero values.
            remote.setDefaultsAsync(
                mapOf(
                    googleClientID to googleClientId,
                    documentBannerFreeID to "EHGYiEDkM2ProhGhM6bD"
                )
            )
            // The returned task is not awaited, so getters called right after init may still see
            // defaults or earlier activated values.
            remote.fetchAndActivate()
        }
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getBool(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun getInt(key: String): Int {
        // The value is read as a double and truncated toward zero, so 2.9 gives 2 and -2.9 gives
        // -2.
        return remoteConfig.getDouble(key).toInt()
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    /**
     * Key names for the getters; several differ from their constant names, such as urlPlanos
     * reading UlrPlanos.
     */
    companion object {
        const val baseUrl = "baseUrl"
        const val baseUrlSso = "baseUrlSso"
        const val clientIdSso = "clientIdSso"
        const val urlInstagram = "instagram"
        const val urlLinkedin = "linkedin"
        const val urlFacebook = "facebook"
        const val urlYoutube = "youtube"
        const val urlSuporte = "urlSuporte"
        const val urlSuportePremium = "urlSuportePremium"
        const val urlSuporteFreeDistribution = "urlSuporteFreeDistribution"
        const val baseWhatsapp = "baseWhatsapp"
        /**
         * Unlike its siblings this is a JvmField val, not const, so Java sees a static field but
         * it is not a compile-time constant.
         */
        @JvmField
        val minimumVersion = "appVersaoMinima"
        const val googleClientID = "googleClientID"
        const val urlShop = "urlShopVendr"
        const val apiNewStructure = "ffApiNewStructure"
        const val urlAjuda = "ulrAjuda"
        const val urlConhecaAsVantagensDeSerAssinante = "urlConheca_As_Vantagens_De_Ser_Assinante"
        const val apiKey = "api_key"
        const val urlRegister = "urlRegister"
        const val urlRegisterTerms = "urlRegisterTerms"
        const val urlSignatureTerms = "urlSignatureTerms"
        const val quantidadeLimiteProdutoFree = "quantidadeLimiteProdutoFree"
        const val quantidadeLimiteProdutoFreeAntigo = "quantidadeLimiteProdutoFreeAntigo"
        const val ffChecagemNotificacao = "ffChecagemNotificacao"
        const val intervaloMsChecagemNotificacao = "intervaloMsChecagemNotificacao"
        const val limitarFreeAntigo = "limitarFreeAntigo"
        const val ulrNovaSenha = "ulrNovaSenha"
        const val urlQueroAssinar = "UrlQueroAssinar"
        const val urlAdmin = "UrlAdmin"
        const val urlPlanos = "UlrPlanos"
        const val urlGetNextInvoice = "urlGetNextInvoice"
        const val urlPortalMeioDeCobranca = "urlPortalMeioDeCobranca"
        const val urlAdminMeioDeCobranca = "urlAdminMeioDeCobranca"
        const val urlFuncionalidadesSimMargemBruta = "urlFuncionalidadesSimMargemBruta"
        const val urlGetAnalytics = "urlGetAnalytics"
        const val urlPoliticaDePrivacidade = "urlPoliticaDePrivacidade"
        const val urlVendrAssistantAdmin = "urlVendrAssistantAdmin"
        const val urlFuncionalidadesAssinantes = "urlFuncionalidadesAssinantes"
        const val urlSuporteFree = "urlSuporteFree"
        const val urlComoFuncionaNomeLoja = "urlComoFuncionaNomeLoja"
        const val urlShopVendr = "urlShopVendr"
        const val urlShopAdmin = "urlShopAdmin"
        const val documentBannerFreeID = "documentBannerFreeID"
        const val textConsentimentoSuporte = "textConsentimentoSuporte"
        const val urlComoCadastrarPrecoCusto = "urlComoCadastrarPreoCustoProduto"
        const val urlFormLink = "urlFormLink"
    }
}
