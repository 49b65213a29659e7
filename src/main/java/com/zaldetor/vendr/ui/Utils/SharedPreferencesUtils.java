/*
 * Singleton store for auth tokens, their expiry times and cached product and category lists, all
 * kept in the "VendrSession" preferences file. Several boolean and integer flags are instead read
 * from their own separate preference files, each named the same as its key, and the base URL and
 * API key come from remote config. Every setter commits synchronously.
 */
package com.zaldetor.vendr.ui.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldetor.vendr.data.remote.service.VendrRemoteConfig;

/**
 * The singleton holds a static Context: the application's, so an Activity passed in is not kept.
 */
public class SharedPreferencesUtils  {

    /**
     * SessionManager opens this same file name, so both classes read and write one store, and
     * their keys must not collide.
     */
    public static final String preferencesName = "VendrSession";
    public static final int privateMode = 0;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static SharedPreferencesUtils mInstance;
    private static Context mContext;

    private SharedPreferencesUtils(Context context) {
        mContext = context.getApplicationContext();
        sharedPreferences = mContext.getSharedPreferences(preferencesName, privateMode);
        editor = sharedPreferences.edit();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Only the first
     * caller's context is ever used.
     */
    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPreferencesUtils(context);
        }
        return mInstance;
    }

    public String getAccessToken(){

        return sharedPreferences.getString("access_token", "");
    }

    public void setAccessToken(String access_token){
        editor.putString("access_token", access_token);
        // commit() writes to disk synchronously on the calling thread, so the token can be read
        // back at once.
        editor.commit();
    }

    public String getRefreshToken(){
        return sharedPreferences.getString("refresh_token", "");
    }

    public void setRefreshToken(String refresh_token){
        editor.putString("refresh_token", refresh_token);
        editor.commit();
    }

    /**
     * Returns 0 when nothing is stored. SessionManager saves a JWT's "exp" claim here.
     */
    public Long getExpiresToken(){
        return sharedPreferences.getLong("expires_in", 0);
    }

    public void setExpiresToken(Long expires_in){
        editor.putLong("expires_in", expires_in);
        editor.commit();
    }

    public Long getExpiresRefreshToken(){
        return sharedPreferences.getLong("refresh_token_expires_in", 0);
    }

    public void setExpiresRefreshToken(Long refresh_token_expires_in){
        editor.putLong("refresh_token_expires_in", refresh_token_expires_in);
        editor.commit();
    }



    /**
     * True only for a positive stored id; resetIdClienteView writes 0, which makes this return
     * false.
     */
    public Boolean getIdClienteView(){
        SharedPreferences prefs = mContext.getSharedPreferences("cliente", Context.MODE_PRIVATE);

        int idCliente = prefs.getInt("cliente",  0);
        if(idCliente > 0){
            return true;
        } else {
            return false;
        }
    }

    public String getBaseURL(){
        // A new VendrRemoteConfig is created on every call, and nothing is cached here.
        return new VendrRemoteConfig().getString("baseUrl");
    }

    public String getApiKey(){
        return new VendrRemoteConfig().getString("api_key");
    }

    public String getListProduto() {
        return sharedPreferences.getString("list_produtos", "");
    }

    public void setListProduto(String list_produtos) {
        editor.putString("list_produtos", list_produtos);
        editor.commit();
    }

    public String getListCategorias() {
        return sharedPreferences.getString("list_categorias", "");
    }

    public void setListCategorias(String list_categorias) {
        editor.putString("list_categorias", list_categorias);
        editor.commit();
    }

    public void resetIdClienteView(){
        SharedPreferences prefs = mContext.getSharedPreferences("cliente", Context.MODE_PRIVATE);
        SharedPreferences.Editor clienteEditor = prefs.edit();
            clienteEditor.putInt("cliente",0);
            clienteEditor.commit();
    }

    public String getColor(){

        SharedPreferences prefs = mContext.getSharedPreferences("corprimaria", Context.MODE_PRIVATE);

        return prefs.getString("corprimaria", "");


    }

    //Pegar bota zettle
    public Boolean IsPagamentoZettle(){

        // Each of these flags lives in its own file under the same key. This one and
        // IsPagamentoLink default to false, while IsAutoAtendimento and
        // IsFinalizarComOutraFormaDePagamento default to true.
        SharedPreferences prefs = mContext.getSharedPreferences("bota_exibir", Context.MODE_PRIVATE);

        return prefs.getBoolean("bota_exibir", false);

    }

    public Boolean IsPagamentoLink(){

        SharedPreferences prefs = mContext.getSharedPreferences("imagem", Context.MODE_PRIVATE);

        return prefs.getBoolean("imagem", false);

    }


    public Boolean IsAutoAtendimento(){

        SharedPreferences prefs = mContext.getSharedPreferences("zaldetor_autoatendimento", Context.MODE_PRIVATE);

        return prefs.getBoolean("zaldetor_autoatendimento", true);

    }

    public Boolean IsFinalizarComOutraFormaDePagamento(){

        SharedPreferences prefs = mContext.getSharedPreferences("zaldetor_outra_forma_pagamento", Context.MODE_PRIVATE);

        return prefs.getBoolean("zaldetor_outra_forma_pagamento", true);

    }
    /**
     * Reads a caller-named file and returns "" for a missing key. It returns null only when a
     * NullPointerException, such as one from a null context, is caught.
     */
    public static String getPreferencesStringFlutter(final Context context, final String fileName, final String key) {
        String sharedPreferencesValue = null;
        try {
            sharedPreferencesValue = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
        } catch (NullPointerException ignored) {
        }


        return sharedPreferencesValue;
    }

}
