/*
 * Row model for a list of sales that mixes two kinds of entries, marked by TypeView: HEADER rows
 * built from a single Date, and CELL rows built from an order's JSONObject. The JSON constructor
 * reads each key only when present and non-null, parses the two date strings with a fixed pattern,
 * and sets the type to CELL as its last step, so a failure midway leaves later fields and the type
 * unset. Several fields (customer name and image, fiscal document type, payment-form id) have no
 * JSON source and are filled only through setters.
 */
package com.zaldetor.vendr.api.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleViewModel implements Serializable {
    /*
    ********
    Static Fields
    ********
    */
    public enum TypeView { HEADER, CELL }
    /*
        ********
        Fields
        ********
     */
    private TypeView type;

    /**
     * Read near the end of the JSON constructor, so an earlier bad date or mistyped value leaves
     * it null.
     */
    private Integer id_pedido;
    private Integer id_vendedor;
    private Integer id_consumidor;
    /**
     * Not read from JSON; null until setNome_consumidor is called.
     */
    private String nome_consumidor;
    /**
     * Not read from JSON; set only through its setter.
     */
    private Integer tipo_documento_fiscal;
    /**
     * Not read from JSON; set only through its setter.
     */
    private String image_consumidor;
    private Double valor_pedido;
    private Double desconto;
    private Integer qtde_parcelas;
    /**
     * The only data a HEADER row carries besides its type.
     */
    private Date data_pedido;
    /**
     * Null when the key is missing, JSON null or an empty string.
     */
    private Date data_cancelamento;
    /**
     * Not read from JSON even though forma_pagamento is; set only through its setter.
     */
    private Integer id_forma_pagamento;
    private String forma_pagamento;
    private String id_transacao_pagto;
    /**
     * Wrapper Boolean, so a row whose JSON lacks "lido" returns null from getLido rather than
     * false.
     */
    private Boolean lido;
    private String link_fatura_shop;
    private String status_fatura_shop;
    private String tipo_pagamento_shop;
    private String tipo_entrega_shop;
    private Double valor_frete;
    private Double troco_para;
    private String obs;
    private Long local_last_update;
    private Integer nfe_id;

    /*
        ********
        Initializers
        ********
    */

    public SaleViewModel(JSONObject json_object_data) {
        // Builds a CELL row. Fields are filled in the order below, and any JSONException or
        // ParseException is only printed, stopping the rest. For example, a "data_pedido" that
        // does not match the pattern leaves data_pedido, data_cancelamento, local_last_update,
        // id_pedido, id_transacao_pagto, obs, valor_frete, lido, nfe_id and type all null.
        try {
            // A new formatter per call, lenient by default and in the JVM default time zone. parse
            // reads from the start of the text and ignores anything after the seconds, so a
            // trailing fraction or zone suffix does not fail but is also not applied.
            SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            if(!json_object_data.isNull("id_vendedor")) {
                this.id_vendedor = json_object_data.getInt("id_vendedor");
            }
            if(!json_object_data.isNull("id_consumidor")) {
                this.id_consumidor = json_object_data.getInt("id_consumidor");
            }
            if(!json_object_data.isNull("valor_pedido")) {
                this.valor_pedido = json_object_data.getDouble("valor_pedido");
            }
            if(!json_object_data.isNull("desconto")) {
                this.desconto = json_object_data.getDouble("desconto");
            }
            if(!json_object_data.isNull("qtde_parcelas")) {
                this.qtde_parcelas = json_object_data.getInt("qtde_parcelas");
            }
            if(!json_object_data.isNull("forma_pagamento")) {
                this.forma_pagamento = json_object_data.getString("forma_pagamento");
            }
            if(!json_object_data.isNull("status_fatura_shop")) {
                this.status_fatura_shop = json_object_data.getString("status_fatura_shop");
            }
            if(!json_object_data.isNull("tipo_pagamento_shop")) {
                this.tipo_pagamento_shop = json_object_data.getString("tipo_pagamento_shop");
            }
            if(!json_object_data.isNull("tipo_entrega_shop")){
                this.tipo_entrega_shop = json_object_data.getString("tipo_entrega_shop");
            }
            if(!json_object_data.isNull("troco_para")) {
                this.troco_para = json_object_data.getDouble("troco_para");
            }
            if(!json_object_data.isNull("link_fatura_shop")) {
                this.link_fatura_shop = json_object_data.getString("link_fatura_shop");
            }
            if (!json_object_data.isNull("data_pedido")){
                // The empty-string check keeps parse from throwing ParseException on a blank date,
                // which would otherwise abort every field read after it.
                if(!json_object_data.getString("data_pedido").isEmpty()){
                    this.data_pedido = newDateFormat.parse(json_object_data.getString("data_pedido"));
                }
            }
            if (!json_object_data.isNull("data_cancelamento")){
                if(!json_object_data.getString("data_cancelamento").isEmpty()){
                    this.data_cancelamento = newDateFormat.parse(json_object_data.getString("data_cancelamento"));
                }
            }
            if(!json_object_data.isNull("local_last_update")) {
                this.local_last_update = json_object_data.getLong("local_last_update");
            }
            if(!json_object_data.isNull("id_pedido")) {
                this.id_pedido = json_object_data.getInt("id_pedido");
            }
            if(!json_object_data.isNull("id_transacao_pagto")) {
                this.id_transacao_pagto = json_object_data.getString("id_transacao_pagto");
            }
            if(!json_object_data.isNull("obs")) {
                this.obs = json_object_data.getString("obs");
            }
            if(!json_object_data.isNull("valor_frete")){
                this.valor_frete = json_object_data.getDouble("valor_frete");
            }
            if(!json_object_data.isNull("lido")){
                this.lido = json_object_data.getBoolean("lido");
            }
            if(!json_object_data.isNull("nfe_id")){
                this.nfe_id = json_object_data.getInt("nfe_id");
            }
            // Reached only when every read above succeeded; otherwise type stays null and the row
            // is neither HEADER nor CELL.
            this.type = TypeView.CELL;

        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Header row: everything but data_pedido and type stays null, so the other getters return null
     * for it.
     */
    public SaleViewModel(Date data_pedido){
        this.data_pedido = data_pedido;
        this.type = TypeView.HEADER;
    }

    /*
        ********
        Getters and Setters
        ********
    */
    public String getImage_consumidor() {
        return image_consumidor;
    }

    public void setImage_consumidor(String image_consumidor) {
        this.image_consumidor = image_consumidor;
    }

    public Integer getId_pedido() {
        return id_pedido;
    }

    public void setId_pedido(Integer id_pedido) {
        this.id_pedido = id_pedido;
    }

    public Integer getId_vendedor() {
        return id_vendedor;
    }

    public void setId_vendedor(Integer id_vendedor) {
        this.id_vendedor = id_vendedor;
    }

    public Long getLocal_last_update() {
        return local_last_update;
    }

    public void setLocal_last_update(Long local_last_update) {
        this.local_last_update = local_last_update;
    }

    public Integer getId_consumidor() {
        return id_consumidor;
    }

    public void setId_consumidor(Integer id_consumidor) {
        this.id_consumidor = id_consumidor;
    }

    public Integer getId_forma_pagamento() {
        return id_forma_pagamento;
    }

    public void setId_forma_pagamento(Integer id_forma_pagamento) {
        this.id_forma_pagamento = id_forma_pagamento;
    }

    public String getNome_consumidor() {
        return nome_consumidor;
    }

    public void setNome_consumidor(String nome_consumidor) {
        this.nome_consumidor = nome_consumidor;
    }

    public String getForma_pagamento() {
        return forma_pagamento;
    }

    public void setForma_pagamento(String forma_pagamento) {
        this.forma_pagamento = forma_pagamento;
    }

    public String getTipo_pagamento_shop() {
        return tipo_pagamento_shop;
    }

    public void setTipo_pagamento_shop(String tipo_pagamento_shop) {
        this.tipo_pagamento_shop = tipo_pagamento_shop;
    }

    public String getTipo_entrega_shop() {
        return tipo_entrega_shop;
    }

    public void setTipo_entrega_shop(String tipo_entrega_shop) {
        this.tipo_entrega_shop = tipo_entrega_shop;
    }

    public Double getTroco_para() {
        return troco_para;
    }

    public void setTroco_para(Double troco_para) {
        this.troco_para = troco_para;
    }

    public Double getValor_pedido() {
        return valor_pedido;
    }

    public void setValor_pedido(Double valor_pedido) {
        this.valor_pedido = valor_pedido;
    }

    public Double getDesconto() {
        return desconto;
    }

    public void setDesconto(Double desconto) {
        this.desconto = desconto;
    }

    public Integer getQtde_parcelas() {
        return qtde_parcelas;
    }

    public void setQtde_parcelas(Integer qtde_parcelas) {
        this.qtde_parcelas = qtde_parcelas;
    }

    public Date getData_pedido() {
        return data_pedido;
    }

    public void setData_pedido(Date data_pedido) {
        this.data_pedido = data_pedido;
    }

    public Date getData_cancelamento() {
        return data_cancelamento;
    }

    public void setData_cancelamento(Date data_cancelamento) {
        this.data_cancelamento = data_cancelamento;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public Double getValor_frete() {
        return valor_frete;
    }

    public void setValor_frete(Double valor_frete) {
        this.valor_frete = valor_frete;
    }

    public String getStatus_fatura_shop() {
        return status_fatura_shop;
    }

    public void setStatus_fatura_shop(String status_fatura_shop) {
        this.status_fatura_shop = status_fatura_shop;
    }

    /**
     * Null for a JSON-built row whose constructor failed before its last step.
     */
    public TypeView getType() {
        return type;
    }

    public void setType(TypeView type) {
        this.type = type;
    }

    public String getLink_fatura_shop() {
        return link_fatura_shop;
    }

    public void setLink_fatura_shop(String link_fatura_shop) {
        this.link_fatura_shop = link_fatura_shop;
    }

    public Boolean getLido() {
        return lido;
    }

    public void setLido(Boolean lido) {
        this.lido = lido;
    }

    public String getId_transacao_pagto() { return id_transacao_pagto; }

    public void setId_transacao_pagto(String id_transacao_pagto) { this.id_transacao_pagto = id_transacao_pagto; }

    public Integer getNfe_id() {
        return nfe_id;
    }

    public void setNfe_id(Integer nfe_id) {
        this.nfe_id = nfe_id;
    }

    public Integer getTipo_documento_fiscal() {
        return tipo_documento_fiscal;
    }

    public void setTipo_documento_fiscal(Integer tipo_documento_fiscal) {
        this.tipo_documento_fiscal = tipo_documento_fiscal;
    }
}
