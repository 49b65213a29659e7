/*
 * Holds one installment of an order (number, amount, due and payment dates, update stamps,
 * payment-form id, active and synced flags) as mutable fields and turns it into a JSONObject. The
 * copy constructor and getJsonObject both walk the same fields, but only getJsonObject drops data:
 * synced is never written, and null dates are left out. Nothing here validates amounts or ids, so
 * callers decide what a consistent installment is.
 */
package com.zaldetor.vendr.api.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PedidoParcelaModel {

    private Integer id_pedido_parcela;
    private Integer id_pedido;
    private Integer nro_parcela;
    private Double valor_parcela;
    private Date data_vencimento;
    private Long last_update;
    private Long local_last_update;
    private Integer id_forma_pagamento;
    private Double valor_pago;
    /**
     * Primitive, so a new instance starts inactive (false) until setAtivo is called, unlike the
     * wrapper fields, which start null.
     */
    private boolean ativo;
    private Date data_pagamento;
    /**
     * Kept in memory and copied by the copy constructor, but getJsonObject never writes it.
     */
    private boolean synced;

    public PedidoParcelaModel(){}

    /**
     * Copies field by field through the getters, which return the fields themselves, so both Date
     * objects end up shared with the source: changing a Date in place on the copy also changes the
     * original. Passing null throws NullPointerException on the first getter.
     */
    public  PedidoParcelaModel(PedidoParcelaModel p){
        this.id_pedido_parcela = p.getId_pedido_parcela();
        this.id_pedido = p.getId_pedido();
        this.nro_parcela = p.getNro_parcela();
        this.valor_parcela = p.getValor_parcela();
        this.data_vencimento = p.getData_vencimento();
        this.last_update = p.getLast_update();
        this.local_last_update = p.getLocal_last_update();
        this.id_forma_pagamento = p.getId_forma_pagamento();
        this.valor_pago = p.getValor_pago();
        this.ativo = p.isAtivo();
        this.data_pagamento = p.getData_pagamento();
        this.synced = p.isSynced();
    }

    public Integer getId_pedido_parcela() {
        return id_pedido_parcela;
    }

    public void setId_pedido_parcela(Integer id_pedido_parcela) {
        this.id_pedido_parcela = id_pedido_parcela;
    }

    public Integer getId_pedido() {
        return id_pedido;
    }

    public void setId_pedido(Integer id_pedido) {
        this.id_pedido = id_pedido;
    }

    public Integer getNro_parcela() {
        return nro_parcela;
    }

    public void setNro_parcela(Integer nro_parcela) {
        this.nro_parcela = nro_parcela;
    }

    public Double getValor_parcela() {
        return valor_parcela;
    }

    public void setValor_parcela(Double valor_parcela) {
        this.valor_parcela = valor_parcela;
    }

    public Date getData_vencimento() {
        return data_vencimento;
    }

    public void setData_vencimento(Date data_vencimento) {
        this.data_vencimento = data_vencimento;
    }

    public Integer getId_forma_pagamento() {
        return id_forma_pagamento;
    }

    public void setId_forma_pagamento(Integer id_forma_pagamento) {
        this.id_forma_pagamento = id_forma_pagamento;
    }

    public Double getValor_pago() {
        return valor_pago;
    }

    public void setValor_pago(Double valor_pago) {
        this.valor_pago = valor_pago;
    }

    public Date getData_pagamento() {
        return data_pagamento;
    }

    public void setData_pagamento(Date data_pagamento) {
        this.data_pagamento = data_pagamento;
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

    /**
     * Builds a fresh object on each call; org.json's put removes the key when the value is null,
     * so unset wrapper fields are absent from the result rather than sent as JSON null.
     */
    public JSONObject getJsonObject(){
        JSONObject json_return_data = new JSONObject();

        try{
            // Formats in the JVM default time zone with no milliseconds or offset, so the text is
            // seconds-precision local time; for example, half past two in the afternoon ends in
            // "T14:30:00".
            SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            json_return_data.put("id_pedido_parcela", id_pedido_parcela);
            json_return_data.put("id_pedido", id_pedido);
            json_return_data.put("nro_parcela", nro_parcela);
            json_return_data.put("valor_parcela", valor_parcela);
            // Checked because format(null) throws NullPointerException, which the catch below does
            // not handle, so the whole call would fail.
            if(data_vencimento != null){
                json_return_data.put("data_vencimento", newDateFormat.format(data_vencimento));
            }
            json_return_data.put("last_update", last_update);
            json_return_data.put("local_last_update", local_last_update);
            json_return_data.put("id_forma_pagamento", id_forma_pagamento);
            json_return_data.put("valor_pago", valor_pago);
            if(data_pagamento != null){
                json_return_data.put("data_pagamento", newDateFormat.format(data_pagamento));
            }
            // Always present, as false when never set, since the field is primitive.
            json_return_data.put("ativo", ativo);
        } catch (JSONException e) {
            // The error is only printed; the caller still gets whatever keys were put before the
            // failure.
            e.printStackTrace();
        }

        return json_return_data;
    }

}
