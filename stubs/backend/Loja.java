// Stand-in for the Vendr API server: what it keeps in memory, seeded from stubs/backend/dados.json.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Loja {

    static final class Vendedor {
        int idUsuario;
        int idVendedor;
        Integer idVendedorPai;
        String email;
        String senha;
        boolean verificado;
        boolean autoAtendimento;
        int assinaturaTipo;
        Object contaNfce;
        JSONObject perfil;
        /** Set on the accounts that signed up with the SSO service. */
        String nome;
        String usuario;
        String idProvedor;
    }

    static final class Codigo {
        final String valor;
        long expiraEm;

        Codigo(String valor, long expiraEm) {
            this.valor = valor;
            this.expiraEm = expiraEm;
        }
    }

    /** An NFC-e sent for authorisation and the answer SEFAZ would give it. */
    static final class Nota {
        int id;
        int idPedido;
        String cpf;
        int cfop;
        int modalidadeFrete;
        int indicadorPresenca;
        int consultas;
        String estado = "processing";
        String motivo = "Lote em processamento";
        String protocolo;
        long autorizadaEm;
    }

    final String apiKey;
    final String clientIdSso;
    final String googleClientId;
    final List<Vendedor> vendedores = new ArrayList<>();
    /** The SSO service's accounts that are no seller: they sign in there, not to Vendr. */
    final List<Vendedor> contasSso = new ArrayList<>();
    /** The e-mails of the SSO service's accepted sign-ins, oldest first. */
    final List<String> acessosSso = new ArrayList<>();
    final List<JSONObject> categorias = new ArrayList<>();
    final List<JSONObject> produtos = new ArrayList<>();
    final List<JSONObject> clientes = new ArrayList<>();
    final List<JSONObject> pedidos = new ArrayList<>();
    final List<JSONObject> faturas = new ArrayList<>();
    final List<Integer> recibos = new ArrayList<>();
    final JSONArray cfops;
    final Set<String> imagens = new HashSet<>();
    /** The pending e-mail verification code of each user id. */
    final Map<Integer, Codigo> codigos = new HashMap<>();
    /** The last code e-mailed to each address (lower case). */
    final Map<String, String> codigosEnviados = new HashMap<>();
    /** SSO authorization codes not yet exchanged, with their user id. */
    final Map<String, Integer> codigosSso = new HashMap<>();
    final Map<Integer, Nota> notas = new LinkedHashMap<>();

    int proximoPedido;
    int proximoItem = 1;
    int proximaParcela = 1;
    int proximoConsumidor;
    int proximoPerfil;
    int proximaNota = 1;
    int proximaConta = 9001;

    Loja(Path arquivo) throws IOException {
        try {
            JSONObject dados = new JSONObject(new String(Files.readAllBytes(arquivo), StandardCharsets.UTF_8));
            apiKey = dados.getString("apiKey");
            clientIdSso = dados.getString("clientIdSso");
            googleClientId = dados.getString("googleClientId");
            proximoPedido = dados.getInt("primeiroPedido");
            JSONArray lista = dados.getJSONArray("vendedores");
            for (int i = 0; i < lista.length(); i++) {
                JSONObject origem = lista.getJSONObject(i);
                Vendedor vendedor = new Vendedor();
                vendedor.idUsuario = origem.getInt("id_usuario");
                vendedor.idVendedor = origem.getInt("id_vendedor");
                vendedor.idVendedorPai = origem.isNull("id_vendedor_pai") ? null : origem.getInt("id_vendedor_pai");
                vendedor.email = origem.getString("email");
                vendedor.senha = origem.getString("senha");
                vendedor.verificado = origem.getBoolean("verificado");
                vendedor.autoAtendimento = origem.getBoolean("func_auto_atendimento");
                vendedor.assinaturaTipo = origem.getInt("assinatura_tipo");
                vendedor.contaNfce = origem.isNull("conta_nfce") ? null : origem.get("conta_nfce");
                vendedor.perfil = origem.getJSONObject("perfil");
                imagem(vendedor.perfil.optString("foto"));
                vendedores.add(vendedor);
            }
            JSONArray contas = dados.getJSONArray("contasSso");
            for (int i = 0; i < contas.length(); i++) {
                JSONObject origem = contas.getJSONObject(i);
                Vendedor conta = new Vendedor();
                conta.idUsuario = proximaConta++;
                conta.email = origem.getString("email");
                conta.senha = origem.getString("senha");
                conta.nome = origem.getString("nome");
                conta.verificado = origem.getBoolean("verificado");
                conta.perfil = new JSONObject();
                contasSso.add(conta);
            }
            carregar(dados.getJSONArray("categorias"), categorias, "imagem");
            carregar(dados.getJSONArray("produtos"), produtos, "imagem");
            carregar(dados.getJSONArray("clientes"), clientes, "foto");
            cfops = dados.getJSONArray("cfop");
        } catch (JSONException e) {
            throw new IOException("dados.json inválido: " + e.getMessage(), e);
        }
        proximoConsumidor = maior(clientes, "id_consumidor") + 1;
        proximoPerfil = maior(clientes, "id_perfil") + 1;
    }

    private void carregar(JSONArray origem, List<JSONObject> destino, String campoImagem) throws JSONException {
        for (int i = 0; i < origem.length(); i++) {
            JSONObject registro = origem.getJSONObject(i);
            imagem(registro.optString(campoImagem));
            destino.add(registro);
        }
    }

    private void imagem(String nome) {
        if (nome != null && !nome.isEmpty() && !"null".equals(nome)) imagens.add(nome);
    }

    private static int maior(List<JSONObject> registros, String campo) {
        int maior = 0;
        for (JSONObject registro : registros) maior = Math.max(maior, registro.optInt(campo));
        return maior;
    }

    Vendedor porUsuario(int idUsuario) {
        for (Vendedor vendedor : vendedores) if (vendedor.idUsuario == idUsuario) return vendedor;
        for (Vendedor conta : contasSso) if (conta.idUsuario == idUsuario) return conta;
        return null;
    }

    Vendedor porVendedor(int idVendedor) {
        for (Vendedor vendedor : vendedores) if (vendedor.idVendedor == idVendedor) return vendedor;
        return null;
    }

    Vendedor porEmail(String email) {
        if (email == null) return null;
        for (Vendedor vendedor : vendedores) if (vendedor.email.equalsIgnoreCase(email.trim())) return vendedor;
        return null;
    }

    /** The SSO service's account of the e-mail: a seller's, or one that signed up there. */
    Vendedor contaSso(String email) {
        Vendedor vendedor = porEmail(email);
        if (vendedor != null || email == null) return vendedor;
        for (Vendedor conta : contasSso) if (conta.email.equalsIgnoreCase(email.trim())) return conta;
        return null;
    }

    /** The seller whose products, categories and clients the given one uses: its parent for a child seller. */
    static int donoDoCatalogo(Vendedor vendedor) {
        return vendedor.idVendedorPai != null ? vendedor.idVendedorPai : vendedor.idVendedor;
    }

    /** A seller reads its own catalogue and its parent's. */
    static boolean alcancaCatalogo(Vendedor vendedor, int idVendedor) {
        return idVendedor == vendedor.idVendedor
                || (vendedor.idVendedorPai != null && idVendedor == vendedor.idVendedorPai);
    }

    /** A seller sees its own orders and its child sellers' orders. */
    boolean vePedidosDe(Vendedor vendedor, int idVendedor) {
        if (idVendedor == vendedor.idVendedor) return true;
        Vendedor dono = porVendedor(idVendedor);
        return dono != null && dono.idVendedorPai != null && dono.idVendedorPai == vendedor.idVendedor;
    }

    JSONObject produto(int id) {
        for (JSONObject produto : produtos) if (produto.optInt("id_produto_servico") == id) return produto;
        return null;
    }

    /** A product's description; a variant's reads "parent - variant", as the app names it. */
    String descricao(int idProduto) {
        JSONObject produto = produto(idProduto);
        JSONObject pai = produto.isNull("id_produto_pai") ? null : produto(produto.optInt("id_produto_pai"));
        return pai == null ? produto.optString("descricao") : pai.optString("descricao") + " - " + produto.optString("descricao");
    }

    JSONObject categoria(int id) {
        for (JSONObject categoria : categorias) if (categoria.optInt("id_minha_categoria") == id) return categoria;
        return null;
    }

    JSONObject cliente(int idConsumidor) {
        for (JSONObject cliente : clientes) if (cliente.optInt("id_consumidor") == idConsumidor) return cliente;
        return null;
    }

    JSONObject pedido(int idPedido) {
        for (JSONObject pedido : pedidos) if (pedido.optInt("id_pedido") == idPedido) return pedido;
        return null;
    }

    JSONObject pedidoPorLocalLastUpdate(int idVendedor, long localLastUpdate) {
        for (JSONObject pedido : pedidos) {
            if (pedido.optInt("id_vendedor") == idVendedor && pedido.optLong("local_last_update") == localLastUpdate) {
                return pedido;
            }
        }
        return null;
    }
}
