/*
 * Holds one category record (id, image value and description), built either by copying another
 * instance or from a JSONObject. The @SerializedName keys match the keys the JSON constructor
 * reads, so Gson and the manual parser fill the same fields from the same payload.
 */
package com.zaldetor.vendr.api.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoriasModel {

    @SerializedName("id_minha_categoria")
    private Integer id_minha_categoria;

    @SerializedName("imagem_categoria")
    private String img_categoria;

    @SerializedName("descricao")
    private String descricao_categoria;

    /**
     * Copies the three references from the source; a null source throws NullPointerException.
     */
    public CategoriasModel(CategoriasModel categoriasModel){
        this.id_minha_categoria = categoriasModel.getId_minha_categoria();
        this.img_categoria = categoriasModel.getImg_categoria();
        this.descricao_categoria = categoriasModel.getDescricao_categoria();
    }

    /**
     * A key that is absent or JSON null leaves its field null; a value of the wrong type throws
     * JSONException, which is only printed, so the fields read after it also stay null.
     */
    public CategoriasModel(JSONObject objectJson) {
        try{
            if (objectJson.isNull("id_minha_categoria") == false){
                this.id_minha_categoria = objectJson.getInt("id_minha_categoria");
            }
            if (objectJson.isNull("imagem_categoria") == false){
                this.img_categoria = objectJson.getString("imagem_categoria");
            }
            if (objectJson.isNull("descricao") == false){
                this.descricao_categoria = objectJson.getString("descricao");
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Integer getId_minha_categoria() {
        return id_minha_categoria;
    }

    public void setId_minha_categoria(Integer id_minha_categoria) {
        this.id_minha_categoria = id_minha_categoria;
    }

    public String getImg_categoria() {
        return img_categoria;
    }

    public void setImg_categoria(String img_categoria) {
        this.img_categoria = img_categoria;
    }

    public String getDescricao_categoria() {
        return descricao_categoria;
    }

    public void setDescricao_categoria(String descricao_categoria) {
        this.descricao_categoria = descricao_categoria;
    }
}
