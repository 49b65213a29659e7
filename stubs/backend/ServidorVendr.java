// Stand-in for the Vendr API server (and its SSO sign-in page and Google sign-in check): real work on data kept in memory, seeded from stubs/backend/dados.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Http.Falha;
import backend.Http.Requisicao;
import backend.Http.Resposta;
import backend.Loja.Vendedor;

public final class ServidorVendr {

    private static final String DADOS = "stubs/backend/dados.json";
    private static final long VALIDADE_CODIGO_SEGUNDOS = 15 * 60;
    private static final Pattern USUARIO = Pattern.compile("/api/v1/usuario/(-?\\d+)");
    private static final Pattern RECIBO = Pattern.compile("/api/v1/pedido/(-?\\d+)/reciboemail");
    private static final Pattern IMAGEM = Pattern.compile("/imagens/([^/]+\\.png)");
    private static final Pattern FATURA = Pattern.compile("/fatura/([^/]+)");

    private final HttpServer servidor;
    private final ExecutorService executor;
    private final Object trava = new Object();
    final Loja loja;
    final Tokens tokens = new Tokens();
    private final Vendas vendas;
    private final Nfce nfce;
    private final Sso sso;
    private volatile long validadeAcesso = 3600;
    private volatile long validadeRefresh = 2592000;

    private ServidorVendr() throws IOException {
        loja = new Loja(Paths.get(DADOS));
        vendas = new Vendas(this);
        nfce = new Nfce(this);
        sso = new Sso(this);
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newFixedThreadPool(4, tarefa -> {
            Thread linha = new Thread(tarefa, "servidor-vendr");
            linha.setDaemon(true);
            return linha;
        });
        servidor.setExecutor(executor);
        servidor.createContext("/", this::atender);
    }

    public static ServidorVendr iniciar() throws IOException {
        ServidorVendr servidorVendr = new ServidorVendr();
        // The dispatcher thread takes its daemon flag from the thread that starts it, so a run
        // that never calls parar() can still end.
        Thread partida = new Thread(servidorVendr.servidor::start, "servidor-vendr-partida");
        partida.setDaemon(true);
        partida.start();
        try {
            partida.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return servidorVendr;
    }

    public String url() {
        return "http://127.0.0.1:" + servidor.getAddress().getPort();
    }

    public String urlSso() {
        return url() + "/sso";
    }

    public String apiKey() {
        return loja.apiKey;
    }

    public String clientIdSso() {
        return loja.clientIdSso;
    }

    public void parar() {
        servidor.stop(0);
        executor.shutdownNow();
    }

    public void validadeTokens(long segundosAcesso, long segundosRefresh) {
        validadeAcesso = segundosAcesso;
        validadeRefresh = segundosRefresh;
    }

    /**
     * What a purchase gives the seller: the self-checkout module and the plan type (171 to 179
     * include NFC-e). Sellers start with neither; only a test's own call sets them.
     */
    public void assinar(String email, boolean autoAtendimento, int assinaturaTipo) {
        synchronized (trava) {
            Vendedor vendedor = loja.porEmail(email);
            vendedor.autoAtendimento = autoAtendimento;
            vendedor.assinaturaTipo = assinaturaTipo;
        }
    }

    public String codigoVerificacao(String email) {
        synchronized (trava) {
            return email == null ? null : loja.codigosEnviados.get(email.trim().toLowerCase(Locale.ROOT));
        }
    }

    public void expirarCodigo(String email) {
        synchronized (trava) {
            Vendedor vendedor = loja.contaSso(email);
            Loja.Codigo codigo = vendedor == null ? null : loja.codigos.get(vendedor.idUsuario);
            if (codigo != null) codigo.expiraEm = agora() - 1;
        }
    }

    public String tokenGoogle(String email) {
        long agora = agora();
        try {
            JSONObject claims = new JSONObject();
            claims.put("iss", Tokens.EMISSOR_GOOGLE);
            claims.put("azp", loja.googleClientId);
            claims.put("aud", loja.googleClientId);
            // Google gives each account a fixed sub that does not come from its e-mail. This stub
            // instead derives sub from the lower-cased e-mail's hash, so any token made for the
            // same address, in any case, carries the same sub.
            claims.put("sub", String.valueOf(100000000000000000L + Math.abs((long) email.toLowerCase(Locale.ROOT).hashCode())));
            claims.put("email", email);
            claims.put("email_verified", true);
            claims.put("iat", agora);
            claims.put("exp", agora + 3600);
            return tokens.assinarGoogle(claims);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SSO service's account of the e-mail (name, username, provider_id, verified), or null. */
    public JSONObject contaSso(String email) {
        synchronized (trava) {
            Vendedor conta = loja.contaSso(email);
            if (conta == null) return null;
            try {
                return new JSONObject().put("name", Json.ouNulo(conta.nome)).put("username", Json.ouNulo(conta.usuario))
                        .put("provider_id", Json.ouNulo(conta.idProvedor)).put("verified", conta.verificado);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The e-mails of the SSO service's accepted sign-ins, oldest first. */
    public List<String> acessosSso() {
        synchronized (trava) {
            return new ArrayList<>(loja.acessosSso);
        }
    }

    public JSONArray pedidos() {
        synchronized (trava) {
            JSONArray pedidos = new JSONArray();
            for (JSONObject pedido : loja.pedidos) pedidos.put(Json.copia(pedido));
            return pedidos;
        }
    }

    public JSONArray clientes(int idVendedor) {
        synchronized (trava) {
            JSONArray clientes = new JSONArray();
            for (JSONObject cliente : loja.clientes) {
                if (cliente.optInt("id_vendedor") == idVendedor) clientes.put(Json.copia(cliente));
            }
            return clientes;
        }
    }

    public List<Integer> recibosEnviados() {
        synchronized (trava) {
            return new ArrayList<>(loja.recibos);
        }
    }

    public JSONArray faturas() {
        synchronized (trava) {
            JSONArray faturas = new JSONArray();
            for (JSONObject fatura : loja.faturas) faturas.put(Json.copia(fatura));
            return faturas;
        }
    }

    /** The NFC-e notes asked for, oldest first: id, id_pedido, cpf, cfop, state, xmotivo. */
    public JSONArray notas() {
        synchronized (trava) {
            JSONArray notas = new JSONArray();
            try {
                for (Loja.Nota nota : loja.notas.values()) {
                    JSONObject item = new JSONObject();
                    item.put("id", nota.id);
                    item.put("id_pedido", nota.idPedido);
                    item.put("cpf", Json.ouNulo(nota.cpf));
                    item.put("cfop", nota.cfop);
                    item.put("state", nota.estado);
                    item.put("xmotivo", nota.motivo);
                    notas.put(item);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return notas;
        }
    }

    static long agora() {
        return System.currentTimeMillis() / 1000;
    }

    private void atender(HttpExchange troca) throws IOException {
        Resposta resposta;
        try {
            Requisicao requisicao = new Requisicao(troca);
            synchronized (trava) {
                resposta = rotear(requisicao);
            }
        } catch (Falha falha) {
            resposta = falha.resposta;
        } catch (JSONException e) {
            resposta = Resposta.erro(400, "INVALID_BODY", "Requisição inválida: " + e.getMessage());
        } catch (RuntimeException e) {
            resposta = Resposta.erro(500, "INTERNAL_ERROR", e.toString());
        }
        try {
            resposta.enviar(troca);
        } finally {
            troca.close();
        }
    }

    private Resposta rotear(Requisicao r) throws JSONException {
        String caminho = r.caminho.toLowerCase(Locale.ROOT);
        if (caminho.length() > 1 && caminho.endsWith("/")) caminho = caminho.substring(0, caminho.length() - 1);
        boolean get = r.metodo.equals("GET");
        boolean post = r.metodo.equals("POST");

        if (caminho.startsWith("/api/")) {
            String chave = r.cabecalho("x-api-key");
            if (chave == null || !chave.equals(loja.apiKey)) {
                return Resposta.erro(401, "INVALID_API_KEY", "Chave de API inválida");
            }
            Matcher m;
            if (post && caminho.equals("/api/v1/oauth/signin")) return entrar(r);
            if (post && caminho.equals("/api/v1/oauth/refreshtoken")) return renovar(r);
            if (post && caminho.equals("/api/v1/oauth/signin/provider")) return entrarComProvedor(r);
            if (post && caminho.equals("/api/v1/oauth/account/verification")) return verificarEmail(r);
            if (post && caminho.equals("/api/v1/oauth/account/verification/resend")) return reenviarCodigo(r);
            if (get && (m = USUARIO.matcher(caminho)).matches()) return usuario(r, Integer.parseInt(m.group(1)));
            if (get && caminho.equals("/api/v1/permissaousuario/profile/context")) return permissoes(r);
            if (get && caminho.equals("/api/v1/minhacategoria/paged")) return vendas.categorias(r);
            if (get && caminho.equals("/api/v1/basegeral/getprodutospay")) return vendas.produtos(r);
            if (get && caminho.equals("/api/v1/basegeral/getprodutospedidopay")) return vendas.produtosDoPedido(r);
            if (get && caminho.equals("/api/v1/basegeral/getclientesprincipalpay")) return vendas.clientes(r);
            if (post && caminho.equals("/api/v1/basegeral/postfullpay")) return vendas.postFullPay(r);
            if (post && caminho.equals("/api/v1/usuario/postvendrpaygerarfaturav2")) return vendas.gerarFatura(r);
            if (r.metodo.equals("PUT") && (m = RECIBO.matcher(caminho)).matches()) {
                return vendas.reciboPorEmail(r, Integer.parseInt(m.group(1)));
            }
            if (caminho.startsWith("/api/v1/nfe/")) {
                Resposta resposta = nfce.rotear(r, caminho);
                if (resposta != null) return resposta;
            }
            return Resposta.erro(404, "NOT_FOUND", "Recurso não encontrado");
        }
        if (caminho.startsWith("/hypercube_usm/v1/oauth/")) {
            Resposta resposta = sso.rotear(r, caminho);
            if (resposta != null) return resposta;
        }
        if (caminho.equals("/sso/signin")) {
            if (get) return formularioSso(r.consulta("client_id"), r.consulta("redirect_uri"), r.consulta("state"), null, null);
            if (post) return entrarSso(r);
        }
        Matcher m;
        if (get && (m = IMAGEM.matcher(r.caminho)).matches() && loja.imagens.contains(m.group(1))) {
            return new Resposta(200, "image/png", Documentos.png(m.group(1)));
        }
        if (get && (m = FATURA.matcher(r.caminho)).matches()) return vendas.paginaFatura(m.group(1));
        return Resposta.erro(404, "NOT_FOUND", "Recurso não encontrado");
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** The seller of the access token in Authorization; 401 when it is missing, not ours or expired. */
    Vendedor autenticado(Requisicao r) {
        String autorizacao = r.cabecalho("Authorization");
        String token = autorizacao != null && autorizacao.regionMatches(true, 0, "Bearer", 0, 6)
                ? autorizacao.substring(6).trim() : "";
        if (token.isEmpty()) throw new Falha(Resposta.erro(401, "TOKEN_REQUIRED", "Token de acesso ausente"));
        JSONObject claims = tokens.verificar(token);
        if (claims == null || !"access".equals(claims.optString("token_use"))) {
            throw new Falha(Resposta.erro(401, "INVALID_TOKEN", "Token de acesso inválido"));
        }
        if (claims.optLong("exp") <= agora()) throw new Falha(Resposta.erro(401, "TOKEN_EXPIRED", "Token de acesso expirado"));
        Vendedor vendedor = loja.porUsuario(claims.optInt("UserId"));
        if (vendedor == null) throw new Falha(Resposta.erro(401, "INVALID_TOKEN", "Token de acesso inválido"));
        return vendedor;
    }

    private String tokenDeAcesso(Vendedor vendedor) throws JSONException {
        long agora = agora();
        JSONObject claims = new JSONObject();
        claims.put("UserId", vendedor.idUsuario);
        claims.put("IdPlano", vendedor.assinaturaTipo);
        claims.put("FuncSelfCheckout", String.valueOf(vendedor.autoAtendimento));
        claims.put("email", vendedor.email);
        claims.put("token_use", "access");
        claims.put("jti", tokens.aleatorio(12));
        claims.put("iat", agora);
        claims.put("exp", agora + validadeAcesso);
        return tokens.assinar(claims);
    }

    private String tokenDeRenovacao(Vendedor vendedor) throws JSONException {
        long agora = agora();
        JSONObject claims = new JSONObject();
        claims.put("UserId", vendedor.idUsuario);
        claims.put("token_use", "refresh");
        claims.put("jti", tokens.aleatorio(12));
        claims.put("iat", agora);
        claims.put("exp", agora + validadeRefresh);
        return tokens.assinar(claims);
    }

    private Resposta entrar(Requisicao r) throws JSONException {
        JSONObject corpo = r.json();
        Vendedor vendedor = loja.porEmail(Json.texto(corpo, "username"));
        String senha = Json.texto(corpo, "senha");
        if (vendedor == null || !vendedor.senha.equals(senha)) {
            return Resposta.erro(401, "INVALID_CREDENTIALS", "E-mail ou senha inválidos");
        }
        if (!vendedor.verificado) return verificacaoPendente(vendedor);
        JSONObject resposta = new JSONObject();
        resposta.put("access_token", tokenDeAcesso(vendedor));
        resposta.put("refresh_token", tokenDeRenovacao(vendedor));
        return Resposta.json(200, resposta);
    }

    private Resposta renovar(Requisicao r) throws JSONException {
        JSONObject claims = tokens.verificar(Json.texto(r.json(), "refreshtoken"));
        if (claims == null || !"refresh".equals(claims.optString("token_use"))) {
            return Resposta.erro(401, "INVALID_REFRESH_TOKEN", "Refresh token inválido");
        }
        if (claims.optLong("exp") <= agora()) return Resposta.erro(401, "REFRESH_TOKEN_EXPIRED", "Refresh token expirado");
        Vendedor vendedor = loja.porUsuario(claims.optInt("UserId"));
        if (vendedor == null) return Resposta.erro(401, "INVALID_REFRESH_TOKEN", "Refresh token inválido");
        JSONObject resposta = new JSONObject();
        resposta.put("access_token", tokenDeAcesso(vendedor));
        return Resposta.json(200, resposta);
    }

    private Resposta entrarComProvedor(Requisicao r) throws JSONException {
        JSONObject corpo = r.json();
        String provedor = Json.texto(corpo, "provider");
        String token = Json.texto(corpo, "providerToken");
        if (!"VENDEDOR".equalsIgnoreCase(Json.texto(corpo, "tipoUsuario"))) {
            return Resposta.erro(400, "INVALID_USER_TYPE", "Tipo de usuário inválido");
        }
        Vendedor vendedor;
        if ("GOOGLE".equalsIgnoreCase(provedor)) {
            JSONObject claims = tokens.verificarGoogle(token);
            if (claims == null || !Tokens.EMISSOR_GOOGLE.equals(claims.optString("iss"))
                    || !loja.googleClientId.equals(claims.optString("aud")) || claims.optLong("exp") <= agora()) {
                return Resposta.erro(401, "INVALID_PROVIDER_TOKEN", "Token do Google inválido");
            }
            vendedor = loja.porEmail(claims.optString("email"));
            if (vendedor == null) return Resposta.erro(401, "INVALID_CREDENTIALS", "Nenhum vendedor cadastrado com este e-mail");
        } else if ("SSO_HYPERCUBE".equalsIgnoreCase(provedor)) {
            Integer idUsuario = token == null ? null : loja.codigosSso.remove(token);
            vendedor = idUsuario == null ? null : loja.porUsuario(idUsuario);
            if (vendedor == null) return Resposta.erro(401, "INVALID_PROVIDER_TOKEN", "Código de autorização inválido ou já usado");
        } else {
            return Resposta.erro(400, "INVALID_PROVIDER", "Provedor de login não suportado");
        }
        if (!vendedor.verificado) return verificacaoPendente(vendedor);
        JSONObject resposta = new JSONObject();
        resposta.put("token_type", "Bearer");
        resposta.put("access_token", tokenDeAcesso(vendedor));
        resposta.put("refresh_token", tokenDeRenovacao(vendedor));
        resposta.put("expires_in", validadeAcesso);
        resposta.put("refresh_token_expires_in", validadeRefresh);
        resposta.put("is_email_verified", true);
        resposta.put("idp_access_token", tokens.aleatorio(24));
        return Resposta.json(200, resposta);
    }

    // ---- e-mail verification ------------------------------------------------------------------

    /** 403 EMAIL_VERIFY_REQUIRED, "e-mailing" a new code when none is pending. */
    private Resposta verificacaoPendente(Vendedor vendedor) {
        Loja.Codigo codigo = loja.codigos.get(vendedor.idUsuario);
        if (codigo == null || codigo.expiraEm <= agora()) enviarCodigo(vendedor);
        return Resposta.erro(403, "EMAIL_VERIFY_REQUIRED", "E-mail não verificado. Enviamos um código de verificação para " + vendedor.email);
    }

    void enviarCodigo(Vendedor vendedor) {
        String valor;
        do {
            valor = tokens.codigo(8);
        } while (donoDoCodigo(valor) != null);
        loja.codigos.put(vendedor.idUsuario, new Loja.Codigo(valor, agora() + VALIDADE_CODIGO_SEGUNDOS));
        loja.codigosEnviados.put(vendedor.email.toLowerCase(Locale.ROOT), valor);
    }

    private Vendedor donoDoCodigo(String valor) {
        for (Map.Entry<Integer, Loja.Codigo> codigo : loja.codigos.entrySet()) {
            if (codigo.getValue().valor.equals(valor)) return loja.porUsuario(codigo.getKey());
        }
        return null;
    }

    Resposta verificarEmail(Requisicao r) {
        String valor = Json.texto(r.json(), "verificationCode");
        Vendedor vendedor = valor == null ? null : donoDoCodigo(valor.trim());
        if (vendedor == null) return Resposta.erro(400, "INVALID_VERIFICATION_CODE", "Código de verificação inválido");
        if (loja.codigos.get(vendedor.idUsuario).expiraEm <= agora()) {
            return Resposta.erro(422, "VERIFICATION_CODE_EXPIRED", "Código de verificação expirado");
        }
        loja.codigos.remove(vendedor.idUsuario);
        vendedor.verificado = true;
        return Resposta.vazia(200);
    }

    private Resposta reenviarCodigo(Requisicao r) {
        Vendedor vendedor = loja.porEmail(Json.texto(r.json(), "userName"));
        if (vendedor == null) return Resposta.erro(404, "USER_NOT_FOUND", "Usuário não encontrado");
        enviarCodigo(vendedor);
        return Resposta.vazia(200);
    }

    // ---- user -----------------------------------------------------------------------------------

    private Resposta usuario(Requisicao r, int idUsuario) throws JSONException {
        Vendedor vendedor = autenticado(r);
        if (idUsuario != vendedor.idUsuario) return Resposta.erro(403, "FORBIDDEN", "Acesso negado a este usuário");
        JSONObject perfil = new JSONObject();
        for (String campo : new String[]{"nome", "zaldetor_cor", "zaldetor_botao_izettle", "zaldetor_botao_link",
                "zaldetor_parcelamento_izettle", "zaldetor_autoatendimento", "zaldetor_outra_forma_pagamento"}) {
            perfil.put(campo, vendedor.perfil.opt(campo));
        }
        perfil.put("foto", Json.ouNulo(urlImagem(vendedor.perfil.isNull("foto") ? "" : vendedor.perfil.getString("foto"), null)));
        JSONObject dadosVendedor = new JSONObject();
        dadosVendedor.put("id_vendedor", vendedor.idVendedor);
        dadosVendedor.put("id_vendedor_pai", Json.ouNulo(vendedor.idVendedorPai));
        dadosVendedor.put("perfil", perfil);
        JSONObject resposta = new JSONObject();
        resposta.put("id_usuario", vendedor.idUsuario);
        resposta.put("vendedor", dadosVendedor);
        resposta.put("email", vendedor.email);
        resposta.put("assinatura_tipo", vendedor.assinaturaTipo);
        return Resposta.json(200, resposta);
    }

    private Resposta permissoes(Requisicao r) throws JSONException {
        Vendedor vendedor = autenticado(r);
        JSONObject modulo = new JSONObject();
        modulo.put("descricao", "Autoatendimento");
        modulo.put("chave", "FuncAutoAtendimento");
        modulo.put("isEnable", vendedor.autoAtendimento);
        JSONObject resposta = new JSONObject();
        resposta.put("modulos", new JSONArray().put(modulo));
        resposta.put("features", new JSONArray());
        return Resposta.json(200, resposta);
    }

    /** The address the server serves an image at, or the given value when there is none. */
    String urlImagem(String nome, String semImagem) {
        return nome == null || nome.isEmpty() || "null".equals(nome) ? semImagem : url() + "/imagens/" + nome;
    }

    // ---- SSO sign-in page -------------------------------------------------------------------

    private Resposta formularioSso(String clientId, String redirectUri, String estado, String usuario, String erro) {
        if (clientId == null || !clientId.equals(loja.clientIdSso)) {
            return Resposta.html(400, pagina("Aplicativo não autorizado", "<p>client_id inválido.</p>"));
        }
        if (redirectUri == null || redirectUri.isEmpty()) {
            return Resposta.html(400, pagina("Endereço de retorno ausente", "<p>redirect_uri é obrigatório.</p>"));
        }
        String corpo = "<h1>Entrar</h1>"
                + (erro == null ? "" : "<p class=\"erro\">" + Documentos.html(erro) + "</p>")
                + "<form method=\"post\" action=\"/sso/signin\">"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + Documentos.html(clientId) + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + Documentos.html(redirectUri) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + Documentos.html(estado) + "\">"
                + "<label>E-mail <input type=\"email\" name=\"username\" value=\"" + Documentos.html(usuario) + "\"></label>"
                + "<label>Senha <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Entrar</button>"
                + "</form>"
                + "<a id=\"fechar\" href=\"" + Documentos.html(comParametro(redirectUri, "fechar", "1")) + "\">Fechar</a>";
        return Resposta.html(200, pagina("Entrar", corpo));
    }

    private Resposta entrarSso(Requisicao r) {
        Map<String, String> campos = r.formulario();
        String clientId = campos.get("client_id");
        String redirectUri = campos.get("redirect_uri");
        String estado = campos.get("state");
        String usuario = campos.get("username");
        if (clientId == null || !clientId.equals(loja.clientIdSso) || redirectUri == null || redirectUri.isEmpty()) {
            return formularioSso(clientId, redirectUri, estado, usuario, null);
        }
        Vendedor vendedor = loja.porEmail(usuario);
        if (vendedor == null || !vendedor.senha.equals(campos.get("password"))) {
            return formularioSso(clientId, redirectUri, estado, usuario, "E-mail ou senha inválidos");
        }
        String codigo = tokens.aleatorio(24);
        loja.codigosSso.put(codigo, vendedor.idUsuario);
        String destino = comParametro(redirectUri, "code", codigo);
        if (estado != null && !estado.isEmpty()) destino = comParametro(destino, "state", estado);
        return Resposta.redirecionar(destino);
    }

    private static String comParametro(String endereco, String nome, String valor) {
        return endereco + (endereco.contains("?") ? "&" : "?") + nome + "=" + URLEncoder.encode(valor, StandardCharsets.UTF_8);
    }

    static String pagina(String titulo, String corpo) {
        return "<!DOCTYPE html><html lang=\"pt-BR\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + Documentos.html(titulo) + "</title></head><body>" + corpo + "</body></html>";
    }
}
