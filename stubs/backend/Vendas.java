// Stand-in for the Vendr API server: catalogue, clients, order sync (PostFullPay), payment links and receipt e-mails.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.Collator;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import backend.Http.Falha;
import backend.Http.Requisicao;
import backend.Http.Resposta;
import backend.Loja.Vendedor;

final class Vendas {

    static final Locale PT_BR = new Locale("pt", "BR");
    /** ClientesModel(json, true) drops the first 20 characters of "foto" before loading the rest. */
    private static final String PREFIXO_FOTO = "foto_consumidor_url:";
    private static final String[] CAMPOS_PEDIDO = {"id_vendedor", "valor_pedido", "desconto", "forma_pagamento",
            "status_fatura_shop", "link_fatura_shop", "tipo_entrega_shop", "tipo_pagamento_shop", "troco_para",
            "qtde_parcelas", "periodo", "local_last_update", "obs", "valor_frete", "id_status_pedido", "ativo", "lido",
            "origem_pedido"};
    private static final String[] CAMPOS_ITEM = {"id_produto_servico", "quantidade", "preco_unitario", "preco_custo",
            "desconto", "quantidade_fracionada", "venda_fracionada", "local_last_update", "taxa", "ativo"};
    private static final String[] CAMPOS_PARCELA = {"nro_parcela", "valor_parcela", "data_vencimento", "data_pagamento",
            "local_last_update", "id_forma_pagamento", "valor_pago", "ativo"};
    private static final String[] CAMPOS_PERFIL = {"nome", "email", "fone", "cep", "endereco", "endereco_numero",
            "endereco_bairro", "cidade", "estado", "complemento"};

    private final ServidorVendr servidor;
    private final Loja loja;

    Vendas(ServidorVendr servidor) {
        this.servidor = servidor;
        this.loja = servidor.loja;
    }

    // ---- catalogue ------------------------------------------------------------------------------

    Resposta categorias(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        int dono = Loja.donoDoCatalogo(vendedor);
        String ativo = r.consulta("Ativo");
        int tamanho = inteiro(r, "pageSize", 10);
        int pagina = inteiro(r, "page", 1);
        if (tamanho < 1 || pagina < 1) return Resposta.erro(400, "INVALID_PAGE", "Página inválida");

        List<JSONObject> lista = new ArrayList<>();
        for (JSONObject categoria : loja.categorias) {
            if (categoria.getInt("id_vendedor") != dono) continue;
            if (ativo != null && !ativo.isEmpty() && categoria.getBoolean("ativo") != Boolean.parseBoolean(ativo)) continue;
            lista.add(categoria);
        }
        String[] ordem = (r.consulta("sort") == null || r.consulta("sort").isEmpty() ? "descricao.asc" : r.consulta("sort"))
                .toLowerCase(Locale.ROOT).split("\\.");
        Comparator<JSONObject> comparador;
        if (ordem[0].equals("descricao")) {
            Collator collator = Collator.getInstance(PT_BR);
            comparador = (a, b) -> collator.compare(a.optString("descricao"), b.optString("descricao"));
        } else if (ordem[0].equals("id_minha_categoria")) {
            comparador = Comparator.comparingInt(a -> a.optInt("id_minha_categoria"));
        } else {
            return Resposta.erro(400, "INVALID_SORT", "Ordenação inválida: " + ordem[0]);
        }
        if (ordem.length > 1 && ordem[1].equals("desc")) comparador = comparador.reversed();
        lista.sort(comparador);

        int linhas = lista.size();
        int inicio = Math.min((pagina - 1) * tamanho, linhas);
        JSONArray resultados = new JSONArray();
        for (JSONObject categoria : lista.subList(inicio, Math.min(inicio + tamanho, linhas))) {
            JSONObject resultado = new JSONObject();
            resultado.put("id_minha_categoria", categoria.getInt("id_minha_categoria"));
            resultado.put("imagem_categoria", servidor.urlImagem(categoria.optString("imagem"), ""));
            resultado.put("descricao", categoria.getString("descricao"));
            resultados.put(resultado);
        }
        JSONObject resposta = new JSONObject();
        resposta.put("currentPage", pagina);
        resposta.put("pageCount", (linhas + tamanho - 1) / tamanho);
        resposta.put("pageSize", tamanho);
        resposta.put("rowCount", linhas);
        resposta.put("firstRowOnPage", (pagina - 1) * tamanho + 1);
        resposta.put("lastRowOnPage", Math.min(pagina * tamanho, linhas));
        resposta.put("results", resultados);
        return Resposta.json(200, resposta);
    }

    Resposta produtos(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        int idVendedor = obrigatorio(r, "idVendedor");
        if (!Loja.alcancaCatalogo(vendedor, idVendedor)) {
            return Resposta.erro(403, "FORBIDDEN", "Acesso negado aos produtos deste vendedor");
        }
        String categoria = r.consulta("id_categoria");
        Integer idCategoria = categoria == null || categoria.isEmpty() ? null : inteiro(r, "id_categoria", 0);
        JSONArray resposta = new JSONArray();
        for (JSONObject produto : loja.produtos) {
            if (produto.getInt("id_vendedor") != idVendedor) continue;
            if (idCategoria != null && produto.getInt("id_minha_categoria") != idCategoria) continue;
            // In the app "quantidade" is how many of the product are in the cart: none, for the catalogue.
            resposta.put(produto(produto, 0));
        }
        return Resposta.json(200, resposta);
    }

    private JSONObject produto(JSONObject produto, Object quantidade) throws JSONException {
        JSONObject categoria = loja.categoria(produto.getInt("id_minha_categoria"));
        JSONObject resposta = new JSONObject();
        resposta.put("id_produto_servico", produto.getInt("id_produto_servico"));
        resposta.put("preco_custo", produto.getDouble("preco_custo"));
        resposta.put("preco_venda", produto.getDouble("preco_venda"));
        resposta.put("quantidade", quantidade);
        resposta.put("codigo_barras", produto.opt("codigo_barras"));
        resposta.put("codigo_barras_gtin", produto.opt("codigo_barras_gtin"));
        resposta.put("last_update", produto.getLong("last_update"));
        resposta.put("local_last_update", produto.optLong("local_last_update", produto.getLong("last_update")));
        resposta.put("imagem_produto", servidor.urlImagem(produto.optString("imagem"), ""));
        resposta.put("descricao", produto.getString("descricao"));
        resposta.put("descricao_categoria", categoria == null ? JSONObject.NULL : categoria.getString("descricao"));
        resposta.put("produto_pai", produto.getBoolean("produto_pai"));
        resposta.put("id_produto_pai", produto.opt("id_produto_pai"));
        return resposta;
    }

    Resposta clientes(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        int idVendedor = obrigatorio(r, "idVendedor");
        if (!Loja.alcancaCatalogo(vendedor, idVendedor)) {
            return Resposta.erro(403, "FORBIDDEN", "Acesso negado aos clientes deste vendedor");
        }
        Vendedor dono = loja.porVendedor(idVendedor);
        JSONArray resposta = new JSONArray();
        for (JSONObject cliente : loja.clientes) {
            if (cliente.getInt("id_vendedor") != idVendedor) continue;
            JSONObject item = new JSONObject();
            item.put("id_Consumidor", cliente.getInt("id_consumidor"));
            item.put("nome", cliente.getString("nome"));
            item.put("id_perfil", cliente.getInt("id_perfil"));
            item.put("id_usuario", dono == null ? JSONObject.NULL : dono.idUsuario);
            item.put("foto", PREFIXO_FOTO + servidor.urlImagem(cliente.optString("foto"), ""));
            item.put("last_update", cliente.getLong("last_update"));
            item.put("local_last_update", cliente.optLong("local_last_update", cliente.getLong("last_update")));
            item.put("ativo", cliente.optBoolean("ativo", true));
            item.put("cpf_cnpj", cliente.optString("cpf_cnpj"));
            resposta.put(item);
        }
        return Resposta.json(200, resposta);
    }

    // ---- order sync -----------------------------------------------------------------------------

    /**
     * Stores new clients (listConsumidor + listPerfil) and orders (listPedido with their
     * listPedidoItem and listPedidoParcela), all or nothing. Provisional ids (-1, -2...) get real
     * ones; an order's provisional id_consumidor points at the client created in the same post.
     */
    Resposta postFullPay(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        JSONObject corpo = r.json();
        JSONArray perfis = Json.lista(corpo, "listPerfil");
        JSONArray consumidores = Json.lista(corpo, "listConsumidor");
        JSONArray pedidos = Json.lista(corpo, "listPedido");
        JSONArray itens = Json.lista(corpo, "listPedidoItem");
        JSONArray parcelas = Json.lista(corpo, "listPedidoParcela");
        long agora = System.currentTimeMillis();
        int proximoConsumidor = loja.proximoConsumidor;
        int proximoPerfil = loja.proximoPerfil;
        int proximoPedido = loja.proximoPedido;
        int proximoItem = loja.proximoItem;
        int proximaParcela = loja.proximaParcela;

        Map<Integer, JSONObject> perfilPorId = new HashMap<>();
        for (int i = 0; i < perfis.length(); i++) {
            JSONObject perfil = perfis.getJSONObject(i);
            Integer id = Json.inteiro(perfil, "Id_perfil");
            if (id == null) throw recusa("Perfil sem Id_perfil");
            if (id > 0) throw recusa("Perfil " + id + " não encontrado");
            String nome = Json.texto(perfil, "Nome");
            if (nome == null || nome.trim().isEmpty()) throw recusa("O nome do cliente é obrigatório");
            perfilPorId.put(id, perfil);
        }

        Map<Integer, Integer> consumidorReal = new HashMap<>();
        List<JSONObject> novosClientes = new ArrayList<>();
        for (int i = 0; i < consumidores.length(); i++) {
            JSONObject consumidor = consumidores.getJSONObject(i);
            Integer id = Json.inteiro(consumidor, "Id_consumidor");
            if (id != null && id > 0) throw recusa("Consumidor " + id + " não encontrado");
            Integer idVendedor = Json.inteiro(consumidor, "Id_vendedor");
            if (idVendedor == null || !Loja.alcancaCatalogo(vendedor, idVendedor)) {
                throw recusa("O consumidor pertence a outro vendedor");
            }
            Integer idPerfil = Json.inteiro(consumidor, "Id_perfil");
            JSONObject perfil = idPerfil == null ? null : perfilPorId.remove(idPerfil);
            if (perfil == null) throw recusa("O perfil do consumidor não foi enviado");
            JSONObject cliente = new JSONObject();
            cliente.put("id_consumidor", proximoConsumidor);
            cliente.put("id_perfil", proximoPerfil++);
            cliente.put("id_vendedor", idVendedor);
            for (String campo : CAMPOS_PERFIL) {
                String valor = Json.texto(perfil, campo);
                cliente.put(campo, valor == null ? "" : valor.trim());
            }
            cliente.put("cpf_cnpj", Documentos.digitos(Json.texto(perfil, "Cpf_cnpj")));
            cliente.put("foto", "");
            Boolean ativo = Json.booleano(consumidor, "Ativo");
            cliente.put("ativo", ativo == null || ativo);
            cliente.put("data_registro", Json.ouNulo(Json.texto(consumidor, "Data_registro")));
            cliente.put("last_update", agora);
            Long local = Json.longo(consumidor, "Local_last_update");
            cliente.put("local_last_update", local == null ? agora : local);
            consumidorReal.put(id == null ? -1 : id, proximoConsumidor++);
            novosClientes.add(cliente);
        }
        if (!perfilPorId.isEmpty()) throw recusa("Perfil enviado sem consumidor");

        Set<Integer> idsEnviados = new HashSet<>();
        List<JSONObject> novosPedidos = new ArrayList<>();
        JSONArray resposta = new JSONArray();
        for (int i = 0; i < pedidos.length(); i++) {
            JSONObject pedido = pedidos.getJSONObject(i);
            Integer idProvisorio = Json.inteiro(pedido, "id_pedido");
            Integer idVendedor = Json.inteiro(pedido, "id_vendedor");
            Long local = Json.longo(pedido, "local_last_update");
            if (idProvisorio == null) throw recusa("Pedido sem id_pedido");
            if (idVendedor == null || idVendedor != vendedor.idVendedor) throw recusa("O pedido pertence a outro vendedor");
            if (local == null) throw recusa("Pedido sem local_last_update");
            idsEnviados.add(idProvisorio);
            // The app may send the same post twice (Volley retry): an order already stored is answered as is.
            JSONObject existente = loja.pedidoPorLocalLastUpdate(idVendedor, local);
            if (existente != null) {
                resposta.put(resumo(existente));
                continue;
            }
            if (idProvisorio > 0) throw recusa("Pedido " + idProvisorio + " não encontrado");
            int id = proximoPedido++;

            JSONArray itensGuardados = new JSONArray();
            double soma = 0;
            for (int j = 0; j < itens.length(); j++) {
                JSONObject item = itens.getJSONObject(j);
                if (!idProvisorio.equals(Json.inteiro(item, "id_pedido"))) continue;
                Integer idProduto = Json.inteiro(item, "id_produto_servico");
                JSONObject produto = idProduto == null ? null : loja.produto(idProduto);
                if (produto == null || produto.getInt("id_vendedor") != Loja.donoDoCatalogo(vendedor)) {
                    throw recusa("Produto " + idProduto + " não encontrado");
                }
                boolean fracionada = Boolean.TRUE.equals(Json.booleano(item, "venda_fracionada"));
                Double quantidade = Json.numero(item, fracionada ? "quantidade_fracionada" : "quantidade");
                if (quantidade == null || quantidade <= 0) throw recusa("Quantidade inválida para o produto " + idProduto);
                Double preco = Json.numero(item, "preco_unitario");
                if (preco == null || preco < 0) throw recusa("Preço inválido para o produto " + idProduto);
                soma += quantidade * (preco - zeroSeNulo(Json.numero(item, "desconto")) + zeroSeNulo(Json.numero(item, "taxa")));
                JSONObject guardado = new JSONObject();
                guardado.put("id_pedido_item", proximoItem++);
                guardado.put("id_pedido", id);
                copiar(item, guardado, CAMPOS_ITEM);
                guardado.put("last_update", agora);
                itensGuardados.put(guardado);
            }
            if (itensGuardados.length() == 0) throw recusa("O pedido não tem itens");

            Double valor = Json.numero(pedido, "valor_pedido");
            if (valor == null) throw recusa("Pedido sem valor_pedido");
            double esperado = soma - zeroSeNulo(Json.numero(pedido, "desconto")) + zeroSeNulo(Json.numero(pedido, "valor_frete"));
            if (Math.abs(valor - esperado) > 0.005) {
                throw recusa(String.format(PT_BR, "O valor do pedido (R$ %.2f) não confere com a soma dos itens (R$ %.2f)", valor, esperado));
            }

            Integer consumidor = Json.inteiro(pedido, "id_consumidor");
            if (consumidor != null && consumidor <= 0) {
                Integer real = consumidorReal.get(consumidor);
                if (real == null) throw recusa("O consumidor " + consumidor + " do pedido não foi enviado");
                consumidor = real;
            } else if (consumidor != null) {
                JSONObject cliente = loja.cliente(consumidor);
                if (cliente == null || !Loja.alcancaCatalogo(vendedor, cliente.getInt("id_vendedor"))) {
                    throw recusa("Consumidor " + consumidor + " não encontrado");
                }
            }

            JSONArray parcelasGuardadas = new JSONArray();
            double somaParcelas = 0;
            for (int j = 0; j < parcelas.length(); j++) {
                JSONObject parcela = parcelas.getJSONObject(j);
                if (!idProvisorio.equals(Json.inteiro(parcela, "id_pedido"))) continue;
                somaParcelas += zeroSeNulo(Json.numero(parcela, "valor_parcela"));
                JSONObject guardada = new JSONObject();
                guardada.put("id_pedido_parcela", proximaParcela++);
                guardada.put("id_pedido", id);
                copiar(parcela, guardada, CAMPOS_PARCELA);
                guardada.put("last_update", agora);
                parcelasGuardadas.put(guardada);
            }
            if (parcelasGuardadas.length() > 0 && Math.abs(somaParcelas - valor) > 0.005) {
                throw recusa("As parcelas não somam o valor do pedido");
            }

            JSONObject guardado = new JSONObject();
            guardado.put("id_pedido", id);
            copiar(pedido, guardado, CAMPOS_PEDIDO);
            guardado.put("id_consumidor", Json.ouNulo(consumidor));
            String data = dataHora(Json.texto(pedido, "data_pedido"));
            guardado.put("data_pedido", data != null ? data
                    : LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            guardado.put("data_cancelamento", Json.ouNulo(dataHora(Json.texto(pedido, "data_cancelamento"))));
            guardado.put("last_update", agora);
            guardado.put("itens", itensGuardados);
            guardado.put("parcelas", parcelasGuardadas);
            novosPedidos.add(guardado);
            resposta.put(resumo(guardado));
        }
        for (JSONArray lista : new JSONArray[]{itens, parcelas}) {
            for (int j = 0; j < lista.length(); j++) {
                if (!idsEnviados.contains(Json.inteiro(lista.getJSONObject(j), "id_pedido"))) {
                    throw recusa("Item ou parcela de um pedido que não foi enviado");
                }
            }
        }

        loja.clientes.addAll(novosClientes);
        loja.pedidos.addAll(novosPedidos);
        loja.proximoConsumidor = proximoConsumidor;
        loja.proximoPerfil = proximoPerfil;
        loja.proximoPedido = proximoPedido;
        loja.proximoItem = proximoItem;
        loja.proximaParcela = proximaParcela;

        JSONObject resultado = new JSONObject();
        resultado.put("erro", false);
        resultado.put("descricao", "");
        if (pedidos.length() > 0) resultado.put("listPedido", resposta);
        return Resposta.json(200, resultado);
    }

    /** The order without its items and installments: the keys PedidoModel(JSONObject) reads. */
    private static JSONObject resumo(JSONObject pedido) {
        JSONObject resumo = Json.copia(pedido);
        resumo.remove("itens");
        resumo.remove("parcelas");
        return resumo;
    }

    /** The app reads {erro:true, descricao} from a 200 answer. */
    private static Falha recusa(String descricao) {
        JSONObject corpo = new JSONObject();
        try {
            corpo.put("erro", true);
            corpo.put("descricao", descricao);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Falha(Resposta.json(200, corpo));
    }

    private static void copiar(JSONObject origem, JSONObject destino, String[] campos) throws JSONException {
        for (String campo : campos) destino.put(campo, Json.ouNulo(Json.campo(origem, campo)));
    }

    /** An ISO local date-time (no offset) to the second, from what the app sends (LocalDateTime.toString()). */
    private static String dataHora(String texto) {
        if (texto == null || texto.trim().isEmpty()) return null;
        LocalDateTime data;
        try {
            data = LocalDateTime.parse(texto.trim());
        } catch (DateTimeParseException e) {
            try {
                data = OffsetDateTime.parse(texto.trim()).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
            } catch (DateTimeParseException e2) {
                throw recusa("Data inválida: " + texto);
            }
        }
        return data.truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static double zeroSeNulo(Double valor) {
        return valor == null ? 0 : valor;
    }

    Resposta produtosDoPedido(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        int idVendedor = obrigatorio(r, "idVendedor");
        String local = r.consulta("local_last_update");
        long localLastUpdate;
        try {
            localLastUpdate = Long.parseLong(local == null ? "" : local.trim());
        } catch (NumberFormatException e) {
            return Resposta.erro(400, "INVALID_FIELD", "local_last_update inválido");
        }
        if (!loja.vePedidosDe(vendedor, idVendedor)) {
            return Resposta.erro(403, "FORBIDDEN", "Acesso negado aos pedidos deste vendedor");
        }
        JSONArray resposta = new JSONArray();
        JSONObject pedido = loja.pedidoPorLocalLastUpdate(idVendedor, localLastUpdate);
        if (pedido == null) return Resposta.json(200, resposta);
        JSONArray itens = pedido.getJSONArray("itens");
        for (int i = 0; i < itens.length(); i++) {
            JSONObject item = itens.getJSONObject(i);
            JSONObject linha = produto(loja.produto(item.getInt("id_produto_servico")), item.opt("quantidade"));
            linha.put("preco_venda", item.opt("preco_unitario"));
            linha.put("preco_custo", item.opt("preco_custo"));
            linha.put("id_pedido", pedido.getInt("id_pedido"));
            linha.put("id_pedido_item", item.getInt("id_pedido_item"));
            resposta.put(linha);
        }
        return Resposta.json(200, resposta);
    }

    // ---- payment link and receipt -----------------------------------------------------------

    Resposta gerarFatura(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        JSONObject corpo = r.json();
        Integer idUsuario = Json.inteiro(corpo, "id_usuario");
        if (idUsuario == null || idUsuario != vendedor.idUsuario) throw recusa("Usuário inválido para gerar a fatura");
        Long local = Json.longo(corpo, "local_last_update");
        if (local == null) throw recusa("Pedido não informado");
        String texto = Json.texto(corpo, "data_vencimento");
        LocalDate vencimento;
        try {
            vencimento = LocalDate.parse(texto == null ? "" : texto.length() > 10 ? texto.substring(0, 10) : texto);
        } catch (DateTimeParseException e) {
            throw recusa("Data de vencimento inválida");
        }
        if (vencimento.isBefore(LocalDate.now())) throw recusa("A data de vencimento não pode ser anterior a hoje");
        JSONObject pedido = loja.pedidoPorLocalLastUpdate(vendedor.idVendedor, local);
        if (pedido == null) throw recusa("Pedido não encontrado");

        String url = servidor.url() + "/fatura/" + servidor.tokens.aleatorio(16);
        JSONObject fatura = new JSONObject();
        fatura.put("urlFatura", url);
        fatura.put("id_pedido", pedido.getInt("id_pedido"));
        fatura.put("id_vendedor", vendedor.idVendedor);
        fatura.put("id_usuario", vendedor.idUsuario);
        fatura.put("local_last_update", local);
        fatura.put("data_vencimento", vencimento.toString());
        fatura.put("valor", pedido.getDouble("valor_pedido"));
        loja.faturas.add(fatura);
        pedido.put("link_fatura_shop", url);

        JSONObject resposta = new JSONObject();
        resposta.put("erro", false);
        resposta.put("descricao", "");
        resposta.put("urlFatura", url);
        return Resposta.json(200, resposta);
    }

    Resposta paginaFatura(String token) throws JSONException {
        String url = servidor.url() + "/fatura/" + token;
        for (JSONObject fatura : loja.faturas) {
            if (!fatura.getString("urlFatura").equals(url)) continue;
            JSONObject pedido = loja.pedido(fatura.getInt("id_pedido"));
            Vendedor vendedor = loja.porVendedor(fatura.getInt("id_vendedor"));
            StringBuilder itens = new StringBuilder("<ul>");
            JSONArray lista = pedido.getJSONArray("itens");
            for (int i = 0; i < lista.length(); i++) {
                JSONObject item = lista.getJSONObject(i);
                itens.append("<li>").append(item.opt("quantidade")).append(" x ")
                        .append(Documentos.html(loja.descricao(item.getInt("id_produto_servico")))).append("</li>");
            }
            itens.append("</ul>");
            String corpo = "<h1>" + Documentos.html(vendedor.perfil.optString("nome")) + "</h1>"
                    + "<p>Fatura do pedido #" + pedido.getInt("id_pedido") + "</p>" + itens
                    + "<p>Valor: " + reais(fatura.getDouble("valor")) + "</p>"
                    + "<p>Vencimento: " + LocalDate.parse(fatura.getString("data_vencimento"))
                    .format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "</p>";
            return Resposta.html(200, ServidorVendr.pagina("Fatura do pedido #" + pedido.getInt("id_pedido"), corpo));
        }
        return Resposta.html(404, ServidorVendr.pagina("Fatura não encontrada", "<p>Fatura não encontrada.</p>"));
    }

    Resposta reciboPorEmail(Requisicao r, int idPedido) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        JSONObject pedido = loja.pedido(idPedido);
        if (pedido == null || !loja.vePedidosDe(vendedor, pedido.getInt("id_vendedor"))) {
            return Resposta.erro(404, "ORDER_NOT_FOUND", "Pedido não encontrado");
        }
        JSONObject cliente = pedido.isNull("id_consumidor") ? null : loja.cliente(pedido.getInt("id_consumidor"));
        if (cliente == null) return Resposta.erro(422, "ORDER_WITHOUT_CLIENT", "O pedido não tem cliente identificado");
        if (cliente.optString("email").trim().isEmpty()) {
            return Resposta.erro(422, "CLIENT_WITHOUT_EMAIL", "O cliente do pedido não tem e-mail cadastrado");
        }
        loja.recibos.add(idPedido);
        return Resposta.vazia(200);
    }

    static String reais(double valor) {
        return String.format(PT_BR, "R$ %,.2f", valor);
    }

    private static int obrigatorio(Requisicao r, String nome) {
        String valor = r.consulta(nome);
        if (valor == null || valor.isEmpty()) throw new Falha(Resposta.erro(400, "INVALID_FIELD", nome + " é obrigatório"));
        return inteiro(r, nome, 0);
    }

    private static int inteiro(Requisicao r, String nome, int padrao) {
        String valor = r.consulta(nome);
        if (valor == null || valor.isEmpty()) return padrao;
        try {
            return Integer.parseInt(valor.trim());
        } catch (NumberFormatException e) {
            throw new Falha(Resposta.erro(400, "INVALID_FIELD", nome + " inválido"));
        }
    }
}
