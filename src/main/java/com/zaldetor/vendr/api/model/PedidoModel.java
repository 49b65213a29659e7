/*
 * Holds an order record (seller, consumer, amounts, payment and delivery fields, dates, status and
 * flags) and converts it to and from JSON. Java serialization and the copy constructor carry all
 * 24 fields. The JSON constructor and getJsonObject do not mirror each other key for key, so some
 * fields do not survive a round trip through them, and synced is never sent.
 */
package com.zaldetor.vendr.api.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable works because every field type (boxed numbers, String, Boolean, LocalDateTime) is
 * itself serializable and none is transient.
 */
public class PedidoModel implements Serializable {

    private Integer id_pedido;
    private Integer id_vendedor;
    private Integer id_consumidor;
    /**
     * Boxed so that an absent key stays null, distinct from 0.0; the same holds for the other
     * Double and Integer fields.
     */
    private Double valor_pedido;
    private Double desconto;
    private String forma_pagamento;
    private String status_fatura_shop;
    private Integer qtde_parcelas;
    /**
     * Held as LocalDateTime with no zone or offset, and parsed from or written to JSON only when
     * present.
     */
    private LocalDateTime data_pedido;
    private LocalDateTime data_cancelamento;
    /**
     * Written under the key periodo and never read by the JSON constructor, so it is set only by
     * the copy constructor or setPeriod.
     */
    private Integer period;
    private Long last_update;
    private Long local_last_update;
    private String link_fatura_shop;
    private String tipo_pagamento_shop;
    private String tipo_entrega_shop;
    private Double troco_para;
    private String obs;
    private Double valor_frete;
    private Boolean lido;
    /**
     * Primitive, so false unless the copy constructor or setAtivo sets it; JSON parsing never
     * reads an ativo key.
     */
    private boolean ativo;
    /**
     * Local flag carried only by the copy constructor, setSynced and Java serialization; neither
     * JSON method uses it.
     */
    private boolean synced;
    /**
     * Written as id_status_pedido; the JSON constructor reads no status key, so it stays null
     * there.
     */
    private Integer status;
    private Integer origem_pedido;

    /**
     * Copies all 24 fields in a different order from the declarations; the order has no effect,
     * since each line sets a distinct field. A null source throws NullPointerException.
     */
    public PedidoModel(PedidoModel pedidoModel) {
        this.id_vendedor = pedidoModel.getId_vendedor();
        this.id_consumidor = pedidoModel.getId_consumidor();
        this.valor_pedido = pedidoModel.getValor_pedido();
        this.desconto = pedidoModel.getDesconto();
        this.qtde_parcelas = pedidoModel.getQtde_parcelas();
        this.data_pedido = pedidoModel.getData_pedido();
        this.data_cancelamento = pedidoModel.getData_cancelamento();
        this.last_update = pedidoModel.getLast_update();
        this.local_last_update = pedidoModel.getLocal_last_update();;
        this.forma_pagamento = pedidoModel.getForma_pagamento();
        this.status_fatura_shop = pedidoModel.getStatus_fatura_shop();
        this.link_fatura_shop = pedidoModel.getLink_fatura_shop();
        this.tipo_entrega_shop = pedidoModel.getTipo_entrega_shop();
        this.tipo_pagamento_shop = pedidoModel.getTipo_pagamento_shop();
        this.troco_para = pedidoModel.getTroco_para();
        this.period = pedidoModel.getPeriod();
        this.id_pedido = pedidoModel.getId_pedido();
        this.obs = pedidoModel.getObs();
        this.valor_frete = pedidoModel.getValor_frete();
        this.ativo = pedidoModel.isAtivo();
        this.lido = pedidoModel.getLido();
        this.synced = pedidoModel.isSynced();
        this.status = pedidoModel.getStatus();
        this.origem_pedido = pedidoModel.getOrigem_pedido();
    }

    /**
     * Leaves the boxed fields null, and ativo and synced false.
     */
    public PedidoModel(){}

    public PedidoModel(JSONObject objectJson){
        // One try covers every read: a JSONException, e.g. from a non-numeric id_vendedor, is
        // printed and every later key, including id_pedido near the end, is skipped.
        try {
            SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (objectJson.isNull("id_vendedor") == false){
                this.id_vendedor = objectJson.getInt("id_vendedor");
            }
            if (objectJson.isNull("id_consumidor") == false){
                this.id_consumidor = objectJson.getInt("id_consumidor");
            }
            if (objectJson.isNull("valor_pedido") == false){
                this.valor_pedido = objectJson.getDouble("valor_pedido");
            }
            if (objectJson.isNull("desconto") == false){
                this.desconto = objectJson.getDouble("desconto");
            }
            if (objectJson.isNull("qtde_parcelas") == false){
                this.qtde_parcelas = objectJson.getInt("qtde_parcelas");
            }
            if (objectJson.isNull("forma_pagamento") == false){
                this.forma_pagamento = objectJson.getString("forma_pagamento");
            }
            if (objectJson.isNull("status_fatura_shop") == false){
                this.status_fatura_shop = objectJson.getString("status_fatura_shop");
            }
            if (objectJson.isNull("tipo_pagamento_shop") == false){
                this.tipo_pagamento_shop = objectJson.getString("tipo_pagamento_shop");
            }
            if (objectJson.isNull("tipo_entrega_shop") == false){
                this.tipo_entrega_shop = objectJson.getString("tipo_entrega_shop");
            }
            if (objectJson.isNull("troco_para") == false){
                this.troco_para = objectJson.getDouble("troco_para");
            }
            if (objectJson.isNull("link_fatura_shop") == false){
                this.link_fatura_shop = objectJson.getString("link_fatura_shop");
            }
            // Both checks are needed: isNull skips absent or JSON-null values, and isEmpty skips
            // an empty string that LocalDateTime.parse would reject. The text must be an ISO local
            // date-time with a T separator and no zone. A value with an offset or any other layout
            // throws DateTimeParseException, which is not a JSONException, so it escapes the catch
            // and the constructor fails.
            if (objectJson.isNull("data_pedido") == false && !objectJson.getString("data_pedido").isEmpty()){
                this.data_pedido = LocalDateTime.parse(objectJson.getString("data_pedido"));
            }
            // Same checks and parse rule as data_pedido; a parse error here also propagates out of
            // the constructor, so no object is produced.
            if (objectJson.isNull("data_cancelamento") == false && !objectJson.getString("data_cancelamento").isEmpty()){
                this.data_cancelamento = LocalDateTime.parse(objectJson.getString("data_cancelamento"));
            }
            // local_last_update is read but last_update is not, so a parsed object has last_update
            // null.
            if (objectJson.isNull("local_last_update") == false){
                this.local_last_update = objectJson.getLong("local_last_update");
            }
            if (objectJson.isNull("id_pedido") == false){
                this.id_pedido = objectJson.getInt("id_pedido");
            }
            if (objectJson.isNull("obs") == false){
                this.obs = objectJson.getString("obs");
            }
            if (objectJson.isNull("valor_frete") == false){
                this.valor_frete = objectJson.getDouble("valor_frete");
            }
            if (objectJson.isNull("lido") == false){
                this.lido = objectJson.getBoolean("lido");
            }
            if (objectJson.isNull("origem_pedido") == false){
                this.origem_pedido = objectJson.getInt("origem_pedido");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Double getValor_frete() {
        return valor_frete;
    }

    public void setValor_frete(Double valor_frete) {
        this.valor_frete = valor_frete;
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

    public Integer getId_consumidor() {
        return id_consumidor;
    }

    public void setId_consumidor(Integer id_consumidor) {
        this.id_consumidor = id_consumidor;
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

    public String getForma_pagamento() {
        return forma_pagamento;
    }

    public void setForma_pagamento(String forma_pagamento) {
        this.forma_pagamento = forma_pagamento;
    }

    public String getStatus_fatura_shop() {
        return status_fatura_shop;
    }

    public void setStatus_fatura_shop(String status_fatura_shop) {
        this.status_fatura_shop = status_fatura_shop;
    }

    public Integer getQtde_parcelas() {
        return qtde_parcelas;
    }

    public void setQtde_parcelas(Integer qtde_parcelas) {
        this.qtde_parcelas = qtde_parcelas;
    }

    /**
     * Null when the key was absent, JSON null or an empty string.
     */
    public LocalDateTime getData_pedido() {
        return data_pedido;
    }

    public void setData_pedido(LocalDateTime data_pedido) {
        this.data_pedido = data_pedido;
    }

    public LocalDateTime getData_cancelamento() {
        return data_cancelamento;
    }

    public void setData_cancelamento(LocalDateTime data_cancelamento) {
        this.data_cancelamento = data_cancelamento;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public String getObs() {
        return obs;
    }


    public void setObs(String obs) {
        this.obs = obs;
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

    public String getLink_fatura_shop() {
        return link_fatura_shop;
    }

    public void setLink_fatura_shop(String link_fatura_shop) {
        this.link_fatura_shop = link_fatura_shop;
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

    /**
     * Boxed: null when the lido key was absent or JSON null.
     */
    public Boolean getLido() {
        return lido;
    }

    public void setLido(Boolean lido) {
        this.lido = lido;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrigem_pedido() {
        return origem_pedido;
    }

    public void setOrigem_pedido(Integer origem_pedido) {
        this.origem_pedido = origem_pedido;
    }

    /**
     * Builds a fresh JSONObject on each call. Boxed fields that are null go through put(String,
     * Object), which removes rather than stores the key, so the result holds only the fields that
     * are set. Example: id_pedido 7, valor_pedido 50.0 and obs null give id_pedido 7 and
     * valor_pedido 50.0 with no obs key.
     */
    public JSONObject getJsonObject() {
        JSONObject objectJson = new JSONObject();

        try {
            objectJson.put("id_pedido", this.id_pedido);
            objectJson.put("id_vendedor", this.id_vendedor);
            objectJson.put("id_consumidor", this.id_consumidor);
            objectJson.put("valor_pedido", this.valor_pedido);
            objectJson.put("desconto", this.desconto);
            objectJson.put("forma_pagamento", this.forma_pagamento);
            objectJson.put("status_fatura_shop", this.status_fatura_shop);
            objectJson.put("link_fatura_shop", this.link_fatura_shop);
            objectJson.put("tipo_entrega_shop", this.tipo_entrega_shop);
            objectJson.put("tipo_pagamento_shop", this.tipo_pagamento_shop);
            objectJson.put("troco_para", this.troco_para);
            objectJson.put("qtde_parcelas", this.qtde_parcelas);
            // The LocalDateTime object itself goes into the JSONObject, not a formatted string; a
            // null date leaves the key out.
            if (data_pedido != null){
                objectJson.put("data_pedido", this.data_pedido);
            }
            objectJson.put("periodo", this.period);
            if (data_cancelamento != null){
                objectJson.put("data_cancelamento", this.data_cancelamento);
            }
            objectJson.put("last_update", this.last_update);
            objectJson.put("local_last_update", this.local_last_update);
            objectJson.put("obs", this.obs);
            objectJson.put("valor_frete", this.valor_frete);
            objectJson.put("id_status_pedido", this.status);
            objectJson.put("ativo", this.ativo);
            objectJson.put("lido", this.lido);
            // Written last; a JSONException from an earlier put, such as a NaN or infinite amount,
            // is printed and leaves this key and any later ones out.
            objectJson.put("origem_pedido", this.origem_pedido);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return objectJson;
    }

}
