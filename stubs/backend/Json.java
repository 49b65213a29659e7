// Stand-in for the Vendr API server: reading request fields by name case-insensitively (as ASP.NET model binding does) and copying stored records.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class Json {

    private Json() {
    }

    /** The value of the key that matches the name ignoring case; null when absent or JSON null. */
    static Object campo(JSONObject objeto, String nome) {
        if (objeto == null) return null;
        Iterator<String> chaves = objeto.keys();
        while (chaves.hasNext()) {
            String chave = chaves.next();
            if (chave.equalsIgnoreCase(nome)) {
                Object valor = objeto.opt(chave);
                return valor == JSONObject.NULL ? null : valor;
            }
        }
        return null;
    }

    static String texto(JSONObject objeto, String nome) {
        Object valor = campo(objeto, nome);
        return valor == null ? null : valor.toString();
    }

    static Integer inteiro(JSONObject objeto, String nome) {
        Double numero = numero(objeto, nome);
        if (numero == null) return null;
        if (numero != Math.rint(numero)) throw invalido(nome);
        return numero.intValue();
    }

    static Long longo(JSONObject objeto, String nome) {
        Object valor = campo(objeto, nome);
        if (valor == null) return null;
        if (valor instanceof Integer || valor instanceof Long) return ((Number) valor).longValue();
        Double numero = numero(objeto, nome);
        if (numero != Math.rint(numero)) throw invalido(nome);
        return numero.longValue();
    }

    static Double numero(JSONObject objeto, String nome) {
        Object valor = campo(objeto, nome);
        if (valor == null) return null;
        if (valor instanceof Number) return ((Number) valor).doubleValue();
        String texto = valor.toString().trim();
        if (texto.isEmpty()) return null;
        try {
            return Double.parseDouble(texto);
        } catch (NumberFormatException e) {
            throw invalido(nome);
        }
    }

    static Boolean booleano(JSONObject objeto, String nome) {
        Object valor = campo(objeto, nome);
        if (valor == null) return null;
        if (valor instanceof Boolean) return (Boolean) valor;
        if ("true".equalsIgnoreCase(valor.toString())) return true;
        if ("false".equalsIgnoreCase(valor.toString())) return false;
        throw invalido(nome);
    }

    /** A list field; an absent one reads as empty. */
    static JSONArray lista(JSONObject objeto, String nome) {
        Object valor = campo(objeto, nome);
        if (valor == null) return new JSONArray();
        if (valor instanceof JSONArray) return (JSONArray) valor;
        throw invalido(nome);
    }

    static JSONObject copia(JSONObject objeto) {
        try {
            return new JSONObject(objeto.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value to store for a nullable field. */
    static Object ouNulo(Object valor) {
        return valor == null ? JSONObject.NULL : valor;
    }

    private static Http.Falha invalido(String nome) {
        return new Http.Falha(Http.Resposta.erro(400, "INVALID_FIELD", "Campo " + nome + " inválido"));
    }
}
