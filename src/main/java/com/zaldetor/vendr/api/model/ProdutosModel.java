/*
 * Product record built from a JSONObject, mapping JSON keys onto fields whose names sometimes
 * differ: preco_venda becomes valor, codigo_barras becomes codigo_de_barras and imagem_produto
 * becomes img_produto. Each key is read only when present and non-null, so absent data leaves the
 * field at its default rather than failing. pedido_vendr has no JSON source and changes only
 * through its setter.
 */
package com.zaldetor.vendr.api.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProdutosModel implements Serializable {

    /*
        ********
        Constructors
        ********
    */
    public ProdutosModel(){}

    /**
     * isNull is true both for a missing key and for JSON null, so each guard covers both cases. A
     * value of the wrong type still throws JSONException, which is only printed, and fields after
     * that key keep their defaults. For example, a non-numeric "quantidade" leaves quantidade at 0
     * and everything from codigo_de_barras through codigo_barras_gtin unset, while the id, cost
     * and price already read remain.
     */
    public ProdutosModel(JSONObject json_object_data){
        try {
            if(!json_object_data.isNull("id_produto_servico")){
                this.id_produto_servico = json_object_data.getInt("id_produto_servico");
            }
            if(!json_object_data.isNull("preco_custo")){
                this.preco_custo = json_object_data.getDouble("preco_custo");
            }
            if(!json_object_data.isNull("preco_venda")){
                // The sale price lands in valor, which is what getValor exposes.
                this.valor = json_object_data.getDouble("preco_venda");
            }
            if(!json_object_data.isNull("quantidade")){
                this.quantidade = json_object_data.getInt("quantidade");
            }
            if(!json_object_data.isNull("codigo_barras")){
                this.codigo_de_barras = json_object_data.getString("codigo_barras");
            }
            if(!json_object_data.isNull("last_update")){
                this.last_update = json_object_data.getLong("last_update");
            }
            if(!json_object_data.isNull("local_last_update")){
                this.local_last_update = json_object_data.getLong("local_last_update");
            }
            if(!json_object_data.isNull("imagem_produto")){
                this.img_produto = json_object_data.getString("imagem_produto");
            }
            if(!json_object_data.isNull("descricao")){
                this.descricao = json_object_data.getString("descricao");
            }
            if(!json_object_data.isNull("descricao_categoria")){
                this.descricao_categoria = json_object_data.getString("descricao_categoria");
            }
            if(!json_object_data.isNull("produto_pai")){
                // org.json's getBoolean accepts a boolean or the strings "true"/"false" in any
                // case; any other value throws and stops the remaining reads.
                this.produto_pai = json_object_data.getBoolean("produto_pai");
            }
            if(!json_object_data.isNull("id_produto_pai")){
                this.id_produto_pai = json_object_data.getInt("id_produto_pai");
            }
            if(!json_object_data.isNull("codigo_barras_gtin")){
                this.codigo_barras_gtin = json_object_data.getString("codigo_barras_gtin");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
        ********
        Fields
        ********
    */
    private Integer id_produto_servico;
    private Double preco_custo;
    private Double valor;
    private Long last_update;
    private Long local_last_update;
    private String img_produto;
    private String descricao;
    private String descricao_categoria;
    private String codigo_de_barras;
    /**
     * Field initializers run before the constructor body even though they appear below it, so the
     * JSON constructor can overwrite this 0, and a missing "quantidade" leaves it at 0 instead of
     * null.
     */
    private Integer quantidade = 0;
    /**
     * Never set from JSON; starts false and changes only through setPedido_vendr.
     */
    private Boolean pedido_vendr = false;
    /**
     * Wrapper Boolean: null when the key was absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean produto_pai;
    private Integer id_produto_pai;
    private String codigo_barras_gtin;

    /*
        ********
        Getters and Setters
        ********
    */
    public Integer getQuantidade() {
        // Returns 0 rather than null for products built without a quantity, because of the field's
        // initializer.
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Integer getId_produto_servico() {
        return id_produto_servico;
    }

    public void setId_produto_servico(Integer id_produto_servico) {
        this.id_produto_servico = id_produto_servico;
    }

    public Double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(Double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Long getLast_update() {
        return last_update;
    }

    public void setLast_update(Long last_update) {
        this.last_update = last_update;
    }

    public Long getLocal_last_update() {
        return local_last_update;
    }

    public void setLocal_last_update(Long local_last_update) {
        this.local_last_update = local_last_update;
    }

    public String getImg_produto() {
        return img_produto;
    }

    public void setImg_produto(String img_produto) {
        this.img_produto = img_produto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao_categoria() {
        return descricao_categoria;
    }

    public void setDescricao_categoria(String descricao_categoria) {
        this.descricao_categoria = descricao_categoria;
    }

    public String getCodigo_de_barras() {
        return codigo_de_barras;
    }

    public void setCodigo_de_barras(String codigo_de_barras) {
        this.codigo_de_barras = codigo_de_barras;
    }

    public Boolean getPedido_vendr() {
        return pedido_vendr;
    }

    public void setPedido_vendr(Boolean pedido_vendr) {
        this.pedido_vendr = pedido_vendr;
    }

    public Boolean getProduto_pai() {
        return produto_pai;
    }

    public void setProduto_pai(Boolean produto_pai) {
        this.produto_pai = produto_pai;
    }

    public Integer getId_produto_pai() {
        return id_produto_pai;
    }

    public void setId_produto_pai(Integer id_produto_pai) {
        this.id_produto_pai = id_produto_pai;
    }

    public String getCodigo_barras_gtin() {
        return codigo_barras_gtin;
    }

    public void setCodigo_barras_gtin(String codigo_barras_gtin) {
        this.codigo_barras_gtin = codigo_barras_gtin;
    }

}
