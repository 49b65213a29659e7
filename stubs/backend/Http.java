// Stand-in for the Vendr API server: the requests it reads and the answers it writes over com.sun.net.httpserver.
package backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One request, with its body read whole. Query and form names are matched case-insensitively, as ASP.NET binds them. */
    static final class Requisicao {
        final String metodo;
        final String caminho;
        final byte[] corpo;
        private final HttpExchange troca;
        private final Map<String, String> consulta;

        Requisicao(HttpExchange troca) throws IOException {
            this.troca = troca;
            this.metodo = troca.getRequestMethod().toUpperCase(Locale.ROOT);
            this.caminho = troca.getRequestURI().getPath();
            try (InputStream entrada = troca.getRequestBody()) {
                this.corpo = entrada.readAllBytes();
            }
            this.consulta = pares(troca.getRequestURI().getRawQuery());
        }

        String cabecalho(String nome) {
            return troca.getRequestHeaders().getFirst(nome);
        }

        /** A query parameter, or null when absent. */
        String consulta(String nome) {
            return consulta.get(nome.toLowerCase(Locale.ROOT));
        }

        /** The body as a JSON object; 400 when it is not one. */
        JSONObject json() {
            String texto = new String(corpo, StandardCharsets.UTF_8).trim();
            if (texto.isEmpty()) throw new Falha(Resposta.erro(400, "INVALID_BODY", "Corpo da requisição ausente"));
            try {
                return new JSONObject(texto);
            } catch (JSONException e) {
                throw new Falha(Resposta.erro(400, "INVALID_BODY", "Corpo da requisição não é um JSON válido"));
            }
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        Map<String, String> formulario() {
            return pares(new String(corpo, StandardCharsets.UTF_8));
        }

        private static Map<String, String> pares(String texto) {
            Map<String, String> pares = new HashMap<>();
            if (texto == null || texto.isEmpty()) return pares;
            for (String par : texto.split("&")) {
                if (par.isEmpty()) continue;
                int igual = par.indexOf('=');
                String nome = igual < 0 ? par : par.substring(0, igual);
                String valor = igual < 0 ? "" : par.substring(igual + 1);
                pares.putIfAbsent(decodificar(nome).toLowerCase(Locale.ROOT), decodificar(valor));
            }
            return pares;
        }

        private static String decodificar(String texto) {
            try {
                return URLDecoder.decode(texto, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return texto;
            }
        }
    }

    static final class Resposta {
        final int status;
        final String tipo;
        final byte[] corpo;
        final Map<String, String> cabecalhos = new LinkedHashMap<>();

        Resposta(int status, String tipo, byte[] corpo) {
            this.status = status;
            this.tipo = tipo;
            this.corpo = corpo;
        }

        static Resposta json(int status, Object json) {
            return new Resposta(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Resposta vazia(int status) {
            return new Resposta(status, null, new byte[0]);
        }

        static Resposta html(int status, String html) {
            return new Resposta(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Resposta redirecionar(String local) {
            Resposta resposta = vazia(302);
            resposta.cabecalhos.put("Location", local);
            return resposta;
        }

        /** The error body the app reads: errorCode and messages (login, NFC-e, Retrofit) and message (Volley user, refresh, sync). */
        static Resposta erro(int status, String codigo, String mensagem) {
            JSONObject corpo = new JSONObject();
            try {
                corpo.put("statusCode", status);
                corpo.put("errorCode", codigo);
                corpo.put("messages", new JSONArray().put(mensagem));
                corpo.put("message", mensagem);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json(status, corpo);
        }

        void enviar(HttpExchange troca) throws IOException {
            if (tipo != null) troca.getResponseHeaders().set("Content-Type", tipo);
            for (Map.Entry<String, String> cabecalho : cabecalhos.entrySet()) {
                troca.getResponseHeaders().set(cabecalho.getKey(), cabecalho.getValue());
            }
            troca.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
            try (OutputStream saida = troca.getResponseBody()) {
                saida.write(corpo);
            }
        }
    }

    /** Ends a request early with the given answer. */
    static final class Falha extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Resposta resposta;

        Falha(Resposta resposta) {
            super(null, null, false, false);
            this.resposta = resposta;
        }
    }
}
