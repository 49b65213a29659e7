// Stand-in for the SSO identity service's REST API (/hypercube_usm/v1/oauth/...): sign-up, one-time sign-in tokens, sign-in by password or by a linked Google account, and e-mail verification. Its accounts are the sellers and those who signed up here.
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import backend.Http.Requisicao;
import backend.Http.Resposta;
import backend.Loja.Vendedor;

final class Sso {

    private static final String RAIZ = "/hypercube_usm/v1/oauth/";
    private static final long VALIDADE_TOKEN_ENTRADA_SEGUNDOS = 5 * 60;
    private static final int PROVEDOR_GOOGLE = 2;

    private final ServidorVendr servidor;
    private final Loja loja;
    /** One-time sign-in tokens not yet used, with when they expire. */
    private final Map<String, Long> tokensDeEntrada = new HashMap<>();

    Sso(ServidorVendr servidor) {
        this.servidor = servidor;
        this.loja = servidor.loja;
    }

    /** The answer to a path under /hypercube_usm/v1/oauth/ (lower case), or null when there is no such route. */
    Resposta rotear(Requisicao r, String caminho) throws JSONException {
        String rota = caminho.substring(RAIZ.length());
        if (r.metodo.equals("GET") && rota.equals("signin/token")) return tokenDeEntrada();
        if (!r.metodo.equals("POST")) return null;
        switch (rota) {
            case "signup": return cadastrar(r.json());
            case "signin": return entrar(r.json());
            case "account/verification": return servidor.verificarEmail(r);
            case "account/verification/resend": return reenviarCodigo(r.json());
            default: return null;
        }
    }

    private Resposta tokenDeEntrada() throws JSONException {
        String token = servidor.tokens.aleatorio(18);
        tokensDeEntrada.put(token, ServidorVendr.agora() + VALIDADE_TOKEN_ENTRADA_SEGUNDOS);
        return Resposta.json(200, new JSONObject().put("token", token));
    }

    private Resposta cadastrar(JSONObject corpo) throws JSONException {
        String email = Json.texto(corpo, "email");
        String idProvedor = Json.texto(corpo, "provider_id");
        String senha = Json.texto(corpo, "password");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Resposta.erro(400, "INVALID_EMAIL", "E-mail inválido");
        }
        if (loja.contaSso(email) != null) return Resposta.erro(409, "EMAIL_ALREADY_EXISTS", "Já existe uma conta com este e-mail");
        if (idProvedor == null) {
            if (senha == null || senha.length() < 6) return Resposta.erro(400, "INVALID_PASSWORD", "A senha deve ter ao menos 6 caracteres");
            if (!senha.equals(Json.texto(corpo, "confirm_password"))) {
                return Resposta.erro(400, "PASSWORD_MISMATCH", "A confirmação não confere com a senha");
            }
        } else if (!Integer.valueOf(PROVEDOR_GOOGLE).equals(Json.inteiro(corpo, "provider_name"))) {
            return Resposta.erro(400, "INVALID_PROVIDER", "Provedor de login não suportado");
        }
        Vendedor conta = new Vendedor();
        conta.idUsuario = loja.proximaConta++;
        conta.email = email.trim();
        conta.senha = senha;
        conta.idProvedor = idProvedor;
        conta.usuario = Json.texto(corpo, "username");
        conta.nome = Json.texto(corpo, "name") != null ? Json.texto(corpo, "name") : conta.usuario;
        // Google has checked the e-mail of an account it signs in; any other is sent a code.
        conta.verificado = idProvedor != null;
        conta.perfil = new JSONObject();
        loja.contasSso.add(conta);
        if (!conta.verificado) servidor.enviarCodigo(conta);
        JSONObject resposta = new JSONObject();
        resposta.put("id", String.valueOf(conta.idUsuario));
        resposta.put("email", conta.email);
        resposta.put("name", Json.ouNulo(conta.nome));
        resposta.put("username", Json.ouNulo(conta.usuario));
        resposta.put("isEmailVerified", conta.verificado);
        return Resposta.json(201, resposta);
    }

    private Resposta entrar(JSONObject corpo) throws JSONException {
        Long validade = tokensDeEntrada.remove(String.valueOf(Json.texto(corpo, "signin_token")));
        if (validade == null || validade <= ServidorVendr.agora()) {
            return Resposta.erro(401, "INVALID_SIGNIN_TOKEN", "Token de entrada inválido ou já usado");
        }
        Vendedor conta = loja.contaSso(Json.texto(corpo, "username"));
        String idProvedor = Json.texto(corpo, "provider_id");
        boolean aceita;
        if (idProvedor != null) {
            aceita = conta != null && Integer.valueOf(PROVEDOR_GOOGLE).equals(Json.inteiro(corpo, "provider_name"))
                    && idProvedor.equals(conta.idProvedor);
        } else {
            aceita = conta != null && conta.senha != null && conta.senha.equals(Json.texto(corpo, "password"));
        }
        if (!aceita) return Resposta.erro(401, "INVALID_CREDENTIALS", "Usuário ou senha inválidos");
        loja.acessosSso.add(conta.email);
        long agora = ServidorVendr.agora();
        JSONObject claims = new JSONObject();
        claims.put("sub", String.valueOf(conta.idUsuario));
        claims.put("email", conta.email);
        claims.put("token_use", "sso");
        claims.put("iat", agora);
        claims.put("exp", agora + 3600);
        JSONObject resposta = new JSONObject();
        resposta.put("token_type", "Bearer");
        resposta.put("access_token", servidor.tokens.assinar(claims));
        resposta.put("expires_in", 3600);
        resposta.put("refresh_token", servidor.tokens.aleatorio(24));
        resposta.put("refresh_token_expires_in", 2592000);
        resposta.put("idp_access_token", servidor.tokens.aleatorio(24));
        resposta.put("is_email_verified", conta.verificado);
        return Resposta.json(200, resposta);
    }

    private Resposta reenviarCodigo(JSONObject corpo) {
        if (!loja.clientIdSso.equals(Json.texto(corpo, "client_id"))) {
            return Resposta.erro(401, "INVALID_CLIENT", "client_id inválido");
        }
        Vendedor conta = loja.contaSso(Json.texto(corpo, "username"));
        if (conta == null) return Resposta.erro(404, "USER_NOT_FOUND", "Usuário não encontrado");
        if (conta.verificado) return Resposta.erro(409, "EMAIL_ALREADY_VERIFIED", "E-mail já verificado");
        servidor.enviarCodigo(conta);
        return Resposta.vazia(204);
    }
}
