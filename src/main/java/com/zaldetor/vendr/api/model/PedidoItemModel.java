/*
 * Holds one order line (product, quantity, prices, discount, fee and timestamps) and moves it
 * between objects and JSON. The JSON constructor and getJsonObject use the same 13 keys, so an
 * item written by getJsonObject can be rebuilt by the constructor. synced appears in neither and
 * survives only through the copy constructor or the setter. Null boxed fields are left out of the
 * JSON, and their keys read back as null.
 */
package com.zaldetor.vendr.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PedidoItemModel {

    private Integer id_pedido_item;
    private Integer id_pedido;
    private Integer id_produto_servico;
    /**
     * Primitive int, so it reads 0 when the key is missing, while quantidade_fracionada is boxed
     * and stays null.
     */
    private int quantidade;
    private Double quantidade_fracionada;
    /**
     * Primitive doubles: absent keys give 0.0, not null, unlike desconto and taxa.
     */
    private double preco_unitario;
    private double preco_custo;
    private Double desconto;
    private Long last_update;
    private Boolean venda_fracionada;
    private Long local_last_update;
    private Double taxa;
    /**
     * Primitive, so a missing ativo key leaves false.
     */
    private boolean ativo;
    /**
     * Local-only flag: neither the JSON constructor nor getJsonObject touches it.
     */
    private boolean synced;

    /**
     * Leaves every boxed field null and the primitives at 0 or false until the setters fill them.
     */
    public PedidoItemModel(){}

    /**
     * Copies all 14 fields, including synced; a null source throws NullPointerException.
     */
    public PedidoItemModel(PedidoItemModel pedidoItemModel) {
        this.id_pedido_item = pedidoItemModel.getId_pedido_item();
        this.id_pedido = pedidoItemModel.getId_pedido();
        this.id_produto_servico = pedidoItemModel.getId_produto_servico();
        this.quantidade = pedidoItemModel.getQuantidade();
        this.quantidade_fracionada = pedidoItemModel.getQuantidade_fracionada();
        this.preco_unitario = pedidoItemModel.getPreco_unitario();
        this.preco_custo = pedidoItemModel.getPreco_custo();
        this.desconto = pedidoItemModel.getDesconto();
        this.last_update = pedidoItemModel.getLast_update();
        this.venda_fracionada = pedidoItemModel.getVenda_fracionada();
        this.local_last_update = pedidoItemModel.getLocal_last_update();
        this.taxa = pedidoItemModel.getTaxa();
        this.ativo = pedidoItemModel.isAtivo();
        this.synced = pedidoItemModel.isSynced();
    }

    /**
     * Reads the keys that getJsonObject writes; a missing key keeps its default (null, 0 or false).
     */
    public PedidoItemModel(JSONObject objectJson){
        // One try covers every read, so a JSONException on one key, e.g. a string in preco_custo,
        // is printed and the keys after it keep their defaults.
        try {
            if (objectJson.isNull("id_pedido_item") == false){
                this.id_pedido_item = objectJson.getInt("id_pedido_item");
            }
            if (objectJson.isNull("id_pedido") == false){
                this.id_pedido = objectJson.getInt("id_pedido");
            }
            if (objectJson.isNull("id_produto_servico") == false){
                this.id_produto_servico = objectJson.getInt("id_produto_servico");
            }
            if (objectJson.isNull("quantidade") == false){
                // getInt truncates a fractional number, so 2.7 is stored as 2.
                this.quantidade = objectJson.getInt("quantidade");
            }
            if (objectJson.isNull("quantidade_fracionada") == false){
                this.quantidade_fracionada = objectJson.getDouble("quantidade_fracionada");
            }
            if (objectJson.isNull("preco_unitario") == false){
                this.preco_unitario = objectJson.getDouble("preco_unitario");
            }
            if (objectJson.isNull("preco_custo") == false){
                this.preco_custo = objectJson.getDouble("preco_custo");
            }
            if (objectJson.isNull("desconto") == false){
                this.desconto = objectJson.getDouble("desconto");
            }
            if (objectJson.isNull("last_update") == false){
                this.last_update = objectJson.getLong("last_update");
            }
            if (objectJson.isNull("venda_fracionada") == false){
                this.venda_fracionada = objectJson.getBoolean("venda_fracionada");
            }
            if (objectJson.isNull("local_last_update") == false){
                this.local_last_update = objectJson.getLong("local_last_update");
            }
            if (objectJson.isNull("taxa") == false){
                this.taxa = objectJson.getDouble("taxa");
            }
            if (objectJson.isNull("ativo") == false){
                this.ativo = objectJson.getBoolean("ativo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public Integer getId_pedido_item() {
        return id_pedido_item;
    }

    public void setId_pedido_item(Integer id_pedido_item) {
        this.id_pedido_item = id_pedido_item;
    }

    public Integer getId_pedido() {
        return id_pedido;
    }

    public void setId_pedido(Integer id_pedido) {
        this.id_pedido = id_pedido;
    }

    public Integer getId_produto_servico() {
        return id_produto_servico;
    }

    public void setId_produto_servico(Integer id_produto_servico) {
        this.id_produto_servico = id_produto_servico;
    }

    public int getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(int quantidade) {
        this.quantidade = quantidade;
    }

    public double getPreco_unitario() {
        return preco_unitario;
    }

    public void setPreco_unitario(double preco_unitario) {
        this.preco_unitario = preco_unitario;
    }

    public double getPreco_custo() {
        return preco_custo;
    }

    public void setPreco_custo(double preco_custo) {
        this.preco_custo = preco_custo;
    }

    public Double getDesconto() {
        return desconto;
    }

    public void setDesconto(Double desconto) {
        this.desconto = desconto;
    }

    public Double getTaxa() {
        return taxa;
    }

    public void setTaxa(Double taxa) {
        this.taxa = taxa;
    }

    public Double getQuantidade_fracionada() {
        return quantidade_fracionada;
    }

    public void setQuantidade_fracionada(Double quantidade_fracionada) {
        this.quantidade_fracionada = quantidade_fracionada;
    }

    /**
     * Boxed flag: null when venda_fracionada was absent, so unboxing it into a boolean without a
     * check throws NullPointerException.
     */
    public Boolean getVenda_fracionada() {
        return venda_fracionada;
    }

    public void setVenda_fracionada(Boolean venda_fracionada) {
        this.venda_fracionada = venda_fracionada;
    }

    /**
     * Boxed, so null when no last_update key was parsed; the same holds for getLocal_last_update.
     */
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
     * Builds a new JSONObject on each call. Boxed fields go through put(String, Object), which
     * drops the key when the value is null; primitives are written as numbers or booleans.
     * Example: quantidade 3, preco_unitario 10.5 and desconto null give quantidade 3 and
     * preco_unitario 10.5 but no desconto key, which the constructor reads back as null.
     */
    public JSONObject getJsonObject() {
        JSONObject objectJson = new JSONObject();

        try {
            objectJson.put("id_pedido_item", this.id_pedido_item);
            objectJson.put("id_pedido", this.id_pedido);
            objectJson.put("id_produto_servico", this.id_produto_servico);
            objectJson.put("quantidade", this.quantidade);
            // A NaN or infinite double makes put throw JSONException; it is only printed, so the
            // keys after it are missing from the result.
            objectJson.put("preco_unitario", this.preco_unitario);
            objectJson.put("preco_custo", this.preco_custo);
            objectJson.put("desconto", this.desconto);
             objectJson.put("quantidade_fracionada", this.quantidade_fracionada);
            objectJson.put("venda_fracionada", this.venda_fracionada);
            objectJson.put("last_update", this.last_update);
            objectJson.put("local_last_update", this.local_last_update);
            objectJson.put("taxa", this.taxa);
            // ativo is written but synced is not, so synced comes back false after a round trip
            // through JSON.
            objectJson.put("ativo", this.ativo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return objectJson;
    }

}
