/*
 * Holds a customer record and fills it from two JSON key styles: one constructor reads capitalised
 * keys such as Id_Consumidor and Cpf_cnpj, the other reads lower-case keys and also trims the
 * photo value. Both skip keys that are absent or JSON null, so those fields keep their defaults:
 * null for the object fields, 0 for the two long timestamps. The copy constructor and the setters
 * let callers duplicate or adjust a record after parsing.
 */
package com.zaldetor.vendr.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientesModel {


    private Integer Id_Consumidor;
    private Integer Id_perfil;
    private Integer Id_usuario;
    private String Foto;
    private String Nome;
    /**
     * Primitive, so a record parsed without this key reports 0 rather than null; the same holds
     * for Local_last_update.
     */
    private long Last_update;
    private long Local_last_update;
    /**
     * Boxed, so null means the key was absent, which is distinct from false.
     */
    private Boolean Ativo;
    private String cpf_cnpj;

    public ClientesModel (){
    }

    /**
     * Copies all nine fields one by one, so a new field has to be added here and in both JSON
     * constructors; a null source throws NullPointerException.
     */
    public ClientesModel(ClientesModel clientesModel) {
        this.Id_Consumidor = clientesModel.getId_Consumidor();
        this.Id_perfil = clientesModel.getId_perfil();
        this.Id_usuario = clientesModel.getId_usuario();
        this.Foto = clientesModel.getFoto();
        this.Nome = clientesModel.getNome();
        this.Last_update = clientesModel.getLast_update();
        this.Local_last_update = clientesModel.getLocal_last_update();
        this.cpf_cnpj = clientesModel.getCpf_cnpj();
        this.Ativo = clientesModel.getAtivo();
    }

    public ClientesModel(JSONObject objectJson) {
        // All reads share one try: a JSONException on any key, e.g. a non-numeric Id_perfil, is
        // printed and every key after it in this order is skipped, leaving a partly filled object.
        try{
            if (objectJson.isNull("Id_Consumidor") == false){
                this.Id_Consumidor = objectJson.getInt("Id_Consumidor");
            }
            if (objectJson.isNull("Nome") == false){
                this.Nome = objectJson.getString("Nome");
            }
            if (objectJson.isNull("Id_perfil") == false){
                this.Id_perfil = objectJson.getInt("Id_perfil");
            }
            if (objectJson.isNull("Id_usuario") == false){
                this.Id_usuario = objectJson.getInt("Id_usuario");
            }
            if (objectJson.isNull("Foto") == false){
                this.Foto = objectJson.getString("Foto");
            }
            // The key is capitalised here (Cpf_cnpj), while the field and the lower-case overload
            // use cpf_cnpj.
            if (objectJson.isNull("Cpf_cnpj") == false){
                this.cpf_cnpj = objectJson.getString("Cpf_cnpj");
            }
            if (objectJson.isNull("Last_update") == false){
                this.Last_update = objectJson.getLong("Last_update");
            }
            if (objectJson.isNull("Local_last_update") == false){
                this.Local_last_update = objectJson.getLong("Local_last_update");
            }
            if (objectJson.isNull("Ativo") == false){
                this.Ativo = objectJson.getBoolean("Ativo");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Reads the lower-case keys; the flag only selects this overload.
    public ClientesModel(JSONObject objectJson, boolean lowerCaseKeys) {
        try{
            // This overload keeps the capital C in id_Consumidor, while its other keys are fully
            // lower case.
            if (objectJson.isNull("id_Consumidor") == false){
                this.Id_Consumidor = objectJson.getInt("id_Consumidor");
            }
            if (objectJson.isNull("nome") == false){
                this.Nome = objectJson.getString("nome");
            }
            if (objectJson.isNull("id_perfil") == false){
                this.Id_perfil = objectJson.getInt("id_perfil");
            }
            if (objectJson.isNull("id_usuario") == false){
                this.Id_usuario = objectJson.getInt("id_usuario");
            }
            // For example, a 25-character value keeps its characters at index 20 to 24; without
            // the Math.min guard, a value under 20 characters would make substring throw
            // StringIndexOutOfBoundsException.
            if (objectJson.isNull("foto") == false){
                // drops the first 20 characters of the photo value; a shorter one leaves it empty
                String foto = objectJson.getString("foto");
                this.Foto = foto.substring(Math.min(20, foto.length()));
            }
            if (objectJson.isNull("last_update") == false){
                this.Last_update = objectJson.getLong("last_update");
            }
            if (objectJson.isNull("local_last_update") == false){
                this.Local_last_update = objectJson.getLong("local_last_update");
            }
            if (objectJson.isNull("ativo") == false){
                this.Ativo = objectJson.getBoolean("ativo");
            }
            // Read last here, so a type error in any earlier key leaves cpf_cnpj null.
            if (objectJson.isNull("cpf_cnpj") == false){
                this.cpf_cnpj = objectJson.getString("cpf_cnpj");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Integer getId_Consumidor() {
        return Id_Consumidor;
    }

    public void setId_Consumidor(Integer id_Consumidor) {
        Id_Consumidor = id_Consumidor;
    }

    public Integer getId_perfil() {
        return Id_perfil;
    }

    public void setId_perfil(Integer id_perfil) {
        Id_perfil = id_perfil;
    }

    public Integer getId_usuario() {
        return Id_usuario;
    }

    public void setId_usuario(Integer id_usuario) {
        Id_usuario = id_usuario;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    /**
     * Returns 0 when no Last_update key was parsed, since the field is a primitive long.
     */
    public long getLast_update() {
        return Last_update;
    }

    public void setLast_update(long last_update) {
        Last_update = last_update;
    }

    public long getLocal_last_update() {
        return Local_last_update;
    }

    public void setLocal_last_update(long local_last_update) {
        Local_last_update = local_last_update;
    }

    public Boolean getAtivo() {
        return Ativo;
    }

    public void setAtivo(Boolean ativo) {
        Ativo = ativo;
    }

    public String getCpf_cnpj() {
        return cpf_cnpj;
    }

    public void setCpf_cnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }
}
