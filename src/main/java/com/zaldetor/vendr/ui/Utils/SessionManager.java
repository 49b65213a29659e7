package com.zaldetor.vendr.ui.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.zaldetor.vendr.api.model.PedidoModel;

public class SessionManager {

    private static String TAG = "SessionManager";
    private static final String preferencesName = "VendrSession";
    private int privateMode = 0;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final Context context;

    static final String USER = "User";

    private static SessionManager sessionManagerInstance;

    public SessionManager(Context context) {
        this.context = context;
        // Uses the same preferences file as SharedPreferencesUtils, so keys in the two classes
        // share one namespace.
        preferences = context.getSharedPreferences(preferencesName, privateMode);
        editor = preferences.edit();
    }

    /**
     * The singleton keeps the first Context it is given for the life of the process.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (sessionManagerInstance == null) {
            sessionManagerInstance = new SessionManager(context);
        }
        return sessionManagerInstance;
    }

    /**
     * Email lives in a separate "email" file, so it has its own delete. Tokens, the order, the
     * onboarding flag and the Bluetooth device are left in place.
     */
    public void deleteSession() {
        setLogin(false);
        deleteSalerman();
        deleteParentSalesman();
        deleteUser();
        deleteName();
        deleteAssinautraTipo();
        deleteEmailUser();
        deleteSelfCheckout();
    }

    /**
     * Define o estado de login do usuário.
     * @param isLoggedIn
     * @preconditions Nenhum
     */
    public void setLogin(boolean isLoggedIn) {
        editor.putBoolean("IsLoggedIn", isLoggedIn);
        // commit() writes synchronously on the calling thread. apply() would return before the
        // write reaches disk.
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    /**
     * Pega o estado do login do usuário.
     * @return
     * @preconditions Nenhum
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean("IsLoggedIn", false);
    }

    /**
     * Define se o usuário já viu o onboarding.
     * @param onBoardingViewer boolean para definir se já viu o onboarding.
     *
     */
    public void setOnBoardingViewer(boolean onBoardingViewer) {
        editor.putBoolean("OnBoardingViewer", onBoardingViewer);
        editor.commit();
        Log.d(TAG, "User login session modified!");
    }

    /**
     * Verifica se o usuário já viu o onboarding.
     * @return boolean que indica se já viu o onboarding.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public boolean OnBoardingViewer() {
        return preferences.getBoolean("OnBoardingViewer", false);
    }

    /**
     * Verifica se usuário tem a opção de converter imagem em bitmap.
     * @return true or false para converter imagem em bitmap.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public boolean isConvertBitmap() {
        return preferences.getBoolean("IsConvertBitmap", false);
    }

    /**
     * Define se usuário tem a opção de converter imagem em bitmap.
     * @param convertBitmap valor boolean
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void setConvertBitmap(boolean convertBitmap) {
        editor.putBoolean("IsConvertBitmap", convertBitmap);
        editor.commit();
        Log.d(TAG, "User convert bitmap session modified!");
    }

    /**
     * Get email do usuário logado
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public String getEmailUser() {
        // Email is kept in its own preferences file named "email", not in the session file.
        SharedPreferences preferences = context.getSharedPreferences("email", privateMode);
        return preferences.getString("email", "");
    }

    /**
     * Define email do usuário logado
     * @param EmailUser email do usuário logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void setEmailUser(String EmailUser) {
        SharedPreferences.Editor editor = context.getSharedPreferences("email", privateMode).edit();;
        editor.putString("email", EmailUser);
        editor.apply();
    }

    /**
     * Deleta email do usuário logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void deleteEmailUser(){
        SharedPreferences preferences = context.getSharedPreferences("email", privateMode);
        preferences.edit().remove("email").apply();
        Log.d(TAG, "User Email session modified!");
    }

    /**
     * Pega o ID do vendedor logado.
     * @return retorna o ID do vendedor logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public int getSalesman() {
        return preferences.getInt("idvendedor", 0);
    }

    /**
     * Define o ID do vendedor atual.
     * @param SalesmanID ID do vendedor atual.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void setSalesman(int SalesmanID) {
        editor.putInt("idvendedor", SalesmanID);
        editor.commit();
        Log.d(TAG, "Salesman session modified!");
    }

    /**
     * Deletar vendedor da sessão.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void deleteSalerman(){
        editor.remove("idvendedor");
        editor.commit();
        Log.d(TAG, "Sales session modified!");
    }

    /**
     * Pega ID do usuário logado.
     * @return retorna ID do usuário logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public int getUser() {
        return preferences.getInt("Usuario", 0);
    }

    /**
     * Define ID do usuário logado.
     * @param UserID id do usuário logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void setUser(int UserID) {
        editor.putInt("Usuario", UserID);
        editor.commit();
        Log.d(TAG, "User session modified!");
    }

    public void deleteUser(){
        editor.remove("Usuario");
        editor.commit();
        Log.d(TAG, "User session modified!");
    }

    /**
     * Pega o ID do vendedor pai logado.
     * @return retorna id do vendedor pai logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public int getParentSalesman() {
        return preferences.getInt("idvendedorPai", 0);
    }

    /**
     * define o ID do vendedor pai logado.
     * @param SalesmanID id do vendedor pai logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void setParentSalesman(int SalesmanID) {
        editor.putInt("idvendedorPai", SalesmanID);
        editor.commit();
        Log.d(TAG, "Salesman session modified!");
    }

    /**
     * Deletar vendedor pai da sessão.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public void deleteParentSalesman() {
        editor.remove("idvendedorPai");
        editor.commit();
        Log.d(TAG, "Sales session modified!");
    }

    /**
     * Pega o pedido salvo na sessão do app.
     * @return retorna o pedido salvo na sessão do app.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */

    public PedidoModel getOrder() {
        // An empty string makes Gson return null, so a missing order gives null.
        String json = preferences.getString("Pedido", "");
        return new Gson().fromJson(json, PedidoModel.class);
    }

    public void setOrder(PedidoModel pedidoModel) {
        String json = new Gson().toJson(pedidoModel);
        editor.putString("Pedido", json);
        editor.commit();
    }

    public void setAssinaturaTipo(Integer assinatura_tipo) {
        editor.putInt("tipoAssinatura", assinatura_tipo);
        editor.commit();
    }

    public Integer getAssinautraTipo() {
        return preferences.getInt("tipoAssinatura", 0);
    }

    public void deleteAssinautraTipo() {
        editor.remove("tipoAssinatura");
        editor.commit();
    }

    /**
     * Ou retorna vendedor pai ou o vendedor logado
     *
     * @return retorna ID do vendedor pai se existir, senão retorna ID do vendedor logado.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public Integer getSalesmanIdOrParentSalesmanId() {
        if (isVendedorFilho()) {
            return getParentSalesman();
        } else {
            return getSalesman();
        }
    }

    /**
     * Verifica se vendedor logado é filho.
     *
     * @return true ou false se o vendedor logado for filho.
     * @preconditions Nenhuma.
     * @postconditions Nenhuma.
     */
    public boolean isVendedorFilho() {
        // A parent salesman ID of 0 (the default) means the logged-in salesman is not a child.
        return getParentSalesman() > 0;
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public void setName(String name) {
        editor.putString("name", name);
        editor.commit();
    }

    public void deleteName(){
        editor.remove("name");
        editor.commit();
    }



    /**
     * The IdPlano claim is read into a local variable and never stored.
     */
    public void setDateAccessToken(JWT access_token, Context context){

        Claim expiresin = access_token.getClaim("exp");
        // A missing "exp" claim makes asLong() return null, and unboxing it then throws
        // NullPointerException.
        SharedPreferencesUtils.getInstance(context).setExpiresToken(Long.valueOf(expiresin.asLong().longValue()));

        Claim userId = access_token.getClaim("UserId");
        SessionManager.getInstance(context).setUser(userId.asInt());
        Claim cliente_id = access_token.getClaim("IdPlano");
        Integer clienteId = cliente_id.asInt();

        Boolean isSelfCheckout = false;
        // Self-checkout stays false unless the claim is present and has non-empty string content.
        if(access_token.getClaim("FuncSelfCheckout").asString() != null && !access_token.getClaim("FuncSelfCheckout").asString().isEmpty()) { //Verificar se esta diferente de nulo
            isSelfCheckout = access_token.getClaim("FuncSelfCheckout").asBoolean();
        }
        setSelfCheckout(isSelfCheckout);

    }

    public void setSelfCheckout(Boolean isSelfCheckout) {
        editor.putBoolean("isSelfCheckout", isSelfCheckout);
        editor.commit();
    }

    public Boolean isSelfCheckout() {
        return preferences.getBoolean("isSelfCheckout", false);
    }

    public void deleteSelfCheckout() {
        editor.remove("isSelfCheckout");
        editor.commit();
    }

    public void setDateRefreshToken(JWT  refresh_token, Context context) {
        Claim expiresin = refresh_token.getClaim("exp");
        SharedPreferencesUtils.getInstance(context).setExpiresRefreshToken(Long.valueOf(expiresin.asLong().longValue()));
    }


    public String getSelectedBluetoothDeviceNamePagSeguro() {
        return preferences.getString("keyPagSeguroDevice", "");
    }

    public void setBluetoothDeviceNamePagSeguro(String bluetoothDeviceName) {
        editor.putString("keyPagSeguroDevice", bluetoothDeviceName);
        editor.commit();
    }

    public void deleteBluetoothDeviceNamePagSeguro() {
        editor.remove("keyPagSeguroDevice");
        editor.commit();
    }

    public Boolean getCheckVerificationEmail() {
        return preferences.getBoolean("keyCheckEmail", false);
    }

    public void setCheckVerificationEmail(Boolean checkVerificationEmail) {
        editor.putBoolean("keyCheckEmail", checkVerificationEmail);
        editor.commit();
    }

    public void deleteCheckVerificationEmail() {
        editor.remove("keyCheckEmail");
        editor.commit();
    }
}
