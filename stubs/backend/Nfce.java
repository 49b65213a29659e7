// Stand-in for the Vendr API server: NFC-e tables, account and plan checks, authorisation with SEFAZ-like answers, and the DANFE.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Http.Requisicao;
import backend.Http.Resposta;
import backend.Loja.Nota;
import backend.Loja.Vendedor;

final class Nfce {

    private static final Object[][] DESTINOS = {
            {1, "Operação interna"}, {2, "Operação interestadual"}, {3, "Operação com exterior"}};
    private static final Object[][] MODALIDADES_FRETE = {
            {0, "Contratação do frete por conta do remetente (CIF)"},
            {1, "Contratação do frete por conta do destinatário (FOB)"},
            {2, "Contratação do frete por conta de terceiros"},
            {3, "Transporte próprio por conta do remetente"},
            {4, "Transporte próprio por conta do destinatário"},
            {9, "Sem ocorrência de transporte"}};
    private static final Object[][] PRESENCAS = {
            {0, "Não se aplica"},
            {1, "Operação presencial"},
            {2, "Operação não presencial, pela Internet"},
            {3, "Operação não presencial, teleatendimento"},
            {4, "NFC-e em operação com entrega a domicílio"},
            {5, "Operação presencial, fora do estabelecimento"},
            {9, "Operação não presencial, outros"}};
    private static final List<String> UFS = Arrays.asList("AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA",
            "MG", "MS", "MT", "PA", "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO");
    private static final Pattern CFOP = Pattern.compile("/api/v1/nfe/data/cfop/venda/([a-z]{2})");
    private static final Pattern ACESSO = Pattern.compile("/api/v1/nfe/nfce/verificaacessovendedor/(-?\\d+)");
    private static final Pattern CLIENTE = Pattern.compile("/api/v1/nfe/nfce/verificacliente/(-?\\d+)");
    private static final Pattern NOTA = Pattern.compile("/api/v1/nfe/nfce/(\\d+)(/danfe)?");

    private final ServidorVendr servidor;
    private final Loja loja;

    Nfce(ServidorVendr servidor) {
        this.servidor = servidor;
        this.loja = servidor.loja;
    }

    /** The answer to an /api/v1/nfe/ path (lower case), or null when there is no such route. */
    Resposta rotear(Requisicao r, String caminho) throws JSONException {
        boolean get = r.metodo.equals("GET");
        Matcher m;
        if (get && caminho.equals("/api/v1/nfe/data/attributesoperationsdestination")) return tabela(r, DESTINOS);
        if (get && caminho.equals("/api/v1/nfe/data/carriagemodality")) return tabela(r, MODALIDADES_FRETE);
        if (get && caminho.equals("/api/v1/nfe/data/presenceindicator")) return tabela(r, PRESENCAS);
        if (get && (m = CFOP.matcher(caminho)).matches()) return cfops(r, m.group(1).toUpperCase());
        if (get && caminho.equals("/api/v1/nfe/data/verificaconta")) return verificaConta(r);
        if (get && (m = ACESSO.matcher(caminho)).matches()) return verificaAcesso(r, Integer.parseInt(m.group(1)));
        if (get && (m = CLIENTE.matcher(caminho)).matches()) return verificaCliente(r, Integer.parseInt(m.group(1)));
        if (r.metodo.equals("POST") && caminho.equals("/api/v1/nfe/nfce/authorize")) return autorizar(r);
        if (get && (m = NOTA.matcher(caminho)).matches()) {
            return m.group(2) == null ? consultar(r, Integer.parseInt(m.group(1))) : danfe(r, Integer.parseInt(m.group(1)));
        }
        return null;
    }

    private Resposta tabela(Requisicao r, Object[][] linhas) throws JSONException {
        servidor.autenticado(r);
        JSONArray resposta = new JSONArray();
        for (Object[] linha : linhas) {
            JSONObject item = new JSONObject();
            item.put("code", linha[0]);
            item.put("description", linha[1]);
            resposta.put(item);
        }
        return Resposta.json(200, resposta);
    }

    private static boolean temCodigo(Object[][] linhas, Integer codigo) {
        if (codigo == null) return false;
        for (Object[] linha : linhas) if (linha[0].equals(codigo)) return true;
        return false;
    }

    private Resposta cfops(Requisicao r, String uf) throws JSONException {
        servidor.autenticado(r);
        if (!UFS.contains(uf)) return Resposta.erro(400, "INVALID_UF", "UF inválida: " + uf);
        JSONObject resposta = new JSONObject();
        resposta.put("value", new JSONArray(loja.cfops.toString()));
        return Resposta.json(200, resposta);
    }

    /** The NFC-e account of the seller, or of its parent for a child seller without one. */
    private Object conta(Vendedor vendedor) {
        if (vendedor.contaNfce != null) return vendedor.contaNfce;
        Vendedor pai = vendedor.idVendedorPai == null ? null : loja.porVendedor(vendedor.idVendedorPai);
        return pai == null ? null : pai.contaNfce;
    }

    private Resposta verificaConta(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        JSONObject resposta = new JSONObject();
        resposta.put("id", Json.ouNulo(conta(vendedor)));
        return Resposta.json(200, resposta);
    }

    private Resposta verificaAcesso(Requisicao r, int idVendedor) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        if (idVendedor != vendedor.idVendedor) return Resposta.erro(403, "FORBIDDEN", "Acesso negado a este vendedor");
        Vendedor pai = vendedor.idVendedorPai == null ? null : loja.porVendedor(vendedor.idVendedorPai);
        int plano = pai != null ? pai.assinaturaTipo : vendedor.assinaturaTipo;
        boolean permitido = plano >= 171 && plano <= 179;
        return resultado(permitido, permitido ? null : pai != null
                ? "O plano do vendedor principal não inclui a emissão de NFC-e"
                : "O seu plano não inclui a emissão de NFC-e");
    }

    private Resposta verificaCliente(Requisicao r, int idCliente) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        JSONObject cliente = loja.cliente(idCliente);
        if (cliente == null || !Loja.alcancaCatalogo(vendedor, cliente.getInt("id_vendedor"))) {
            return resultado(false, "Cliente não encontrado");
        }
        String documento = Documentos.digitos(cliente.optString("cpf_cnpj"));
        if (documento.isEmpty()) return resultado(false, "O cliente não tem CPF ou CNPJ cadastrado");
        if (!Documentos.documentoValido(documento)) {
            return resultado(false, documento.length() == 14 ? "CNPJ do cliente inválido" : "CPF do cliente inválido");
        }
        return resultado(true, null);
    }

    private static Resposta resultado(boolean sucesso, String erros) throws JSONException {
        JSONObject resposta = new JSONObject();
        resposta.put("success", sucesso);
        resposta.put("erros", Json.ouNulo(erros));
        return Resposta.json(200, resposta);
    }

    private Resposta autorizar(Requisicao r) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        JSONObject corpo = r.json();
        Integer idPedido = Json.inteiro(corpo, "IdPedido");
        JSONObject pedido = idPedido == null ? null : loja.pedido(idPedido);
        if (pedido == null || !loja.vePedidosDe(vendedor, pedido.getInt("id_vendedor"))) {
            return Resposta.erro(404, "ORDER_NOT_FOUND", "Pedido não encontrado");
        }
        if (conta(vendedor) == null) return Resposta.erro(400, "NFCE_ACCOUNT_REQUIRED", "Conta de emissão de NFC-e não configurada");
        Integer modalidade = Json.inteiro(corpo, "CarriageModality");
        if (!temCodigo(MODALIDADES_FRETE, modalidade)) return Resposta.erro(400, "INVALID_FIELD", "Modalidade de frete inválida");
        Integer presenca = Json.inteiro(corpo, "PresenceIndicator");
        if (!temCodigo(PRESENCAS, presenca)) return Resposta.erro(400, "INVALID_FIELD", "Indicador de presença inválido");
        Integer cfop = Json.inteiro(corpo, "Cfop");
        if (cfop == null || cfop <= 0) return Resposta.erro(400, "INVALID_FIELD", "CFOP inválido");
        for (Nota nota : loja.notas.values()) {
            if (nota.idPedido == idPedido && !"rejected".equals(nota.estado)) {
                return Resposta.erro(409, "NFCE_ALREADY_ISSUED", "Este pedido já tem uma NFC-e autorizada ou em processamento");
            }
        }
        Nota nota = new Nota();
        nota.id = loja.proximaNota++;
        nota.idPedido = idPedido;
        String cpf = Json.texto(corpo, "Cpf");
        nota.cpf = cpf == null || cpf.trim().isEmpty() ? null : Documentos.digitos(cpf);
        nota.cfop = cfop;
        nota.modalidadeFrete = modalidade;
        nota.indicadorPresenca = presenca;
        loja.notas.put(nota.id, nota);
        JSONObject resposta = new JSONObject();
        resposta.put("nfceId", nota.id);
        return Resposta.json(200, resposta);
    }

    /** The note of the caller's (or its child sellers') order, or null. */
    private Nota nota(Vendedor vendedor, int id) throws JSONException {
        Nota nota = loja.notas.get(id);
        if (nota == null) return null;
        JSONObject pedido = loja.pedido(nota.idPedido);
        return loja.vePedidosDe(vendedor, pedido.getInt("id_vendedor")) ? nota : null;
    }

    /** The first query finds the batch still processing; the next ones get SEFAZ's decision. */
    private Resposta consultar(Requisicao r, int id) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        Nota nota = nota(vendedor, id);
        if (nota == null) return Resposta.erro(404, "NFCE_NOT_FOUND", "NFC-e não encontrada");
        nota.consultas++;
        if (nota.consultas > 1 && "processing".equals(nota.estado)) decidir(nota);
        JSONObject resposta = new JSONObject();
        resposta.put("id", nota.id);
        resposta.put("state", nota.estado);
        resposta.put("xmotivo", nota.motivo);
        resposta.put("type", "NFCe");
        return Resposta.json(200, resposta);
    }

    private void decidir(Nota nota) throws JSONException {
        JSONObject pedido = loja.pedido(nota.idPedido);
        String documento = nota.cpf;
        if (documento == null && !pedido.isNull("id_consumidor")) {
            JSONObject cliente = loja.cliente(pedido.getInt("id_consumidor"));
            String doCliente = cliente == null ? "" : Documentos.digitos(cliente.optString("cpf_cnpj"));
            if (!doCliente.isEmpty()) documento = doCliente;
        }
        if (documento != null && !Documentos.documentoValido(documento)) {
            nota.estado = "rejected";
            nota.motivo = documento.length() == 14
                    ? "Rejeição: CNPJ do destinatário inválido"
                    : "Rejeição: CPF do destinatário inválido";
            return;
        }
        nota.estado = "approved";
        nota.motivo = "Autorizado o uso da NF-e";
        nota.autorizadaEm = System.currentTimeMillis();
        nota.protocolo = String.format("135%02d%010d", Instant.now().atZone(ZoneId.systemDefault()).getYear() % 100, nota.id);
    }

    private Resposta danfe(Requisicao r, int id) throws JSONException {
        Vendedor vendedor = servidor.autenticado(r);
        Nota nota = nota(vendedor, id);
        if (nota == null) return Resposta.erro(404, "NFCE_NOT_FOUND", "NFC-e não encontrada");
        if (!"approved".equals(nota.estado)) {
            return Resposta.erro(404, "DANFE_NOT_AVAILABLE", "O DANFE só existe para NFC-e autorizada");
        }
        JSONObject pedido = loja.pedido(nota.idPedido);
        Vendedor emitente = loja.porVendedor(pedido.getInt("id_vendedor"));
        List<String> linhas = new ArrayList<>();
        linhas.add(emitente.perfil.optString("nome"));
        linhas.add("DANFE NFC-e - Documento Auxiliar da Nota");
        linhas.add("Fiscal de Consumidor Eletrônica");
        linhas.add(String.format("NFC-e nº %09d  Série 1", nota.id));
        linhas.add("Pedido #" + pedido.getInt("id_pedido"));
        JSONArray itens = pedido.getJSONArray("itens");
        for (int i = 0; i < itens.length(); i++) {
            JSONObject item = itens.getJSONObject(i);
            double quantidade = item.optDouble("quantidade", 0);
            double preco = item.optDouble("preco_unitario", 0);
            linhas.add(String.format(Vendas.PT_BR, "%s x %s  %s", item.opt("quantidade"),
                    loja.descricao(item.getInt("id_produto_servico")), Vendas.reais(quantidade * preco)));
        }
        linhas.add("Valor total: " + Vendas.reais(pedido.getDouble("valor_pedido")));
        String documento = nota.cpf;
        if (documento == null && !pedido.isNull("id_consumidor")) {
            JSONObject cliente = loja.cliente(pedido.getInt("id_consumidor"));
            documento = cliente == null ? null : Documentos.digitos(cliente.optString("cpf_cnpj"));
        }
        linhas.add(documento == null || documento.isEmpty() ? "Consumidor não identificado"
                : (documento.length() == 14 ? "Consumidor CNPJ: " : "Consumidor CPF: ") + documento);
        linhas.add("Protocolo de autorização: " + nota.protocolo);
        linhas.add("Data de autorização: " + DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
                .format(Instant.ofEpochMilli(nota.autorizadaEm).atZone(ZoneId.systemDefault())));
        Resposta resposta = new Resposta(200, "application/pdf", Documentos.pdf(linhas));
        resposta.cabecalhos.put("Content-Disposition", "attachment; filename=\"danfe_" + nota.id + ".pdf\"");
        return resposta;
    }
}
