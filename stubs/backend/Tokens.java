// Stand-in for the Vendr API server: the JWTs it issues (HS256 with its own secret) and the Google id tokens it accepts (RS256 with the key of its "Google" part).
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Tokens {

    static final String EMISSOR_GOOGLE = "https://accounts.google.com";

    private final SecureRandom aleatorio = new SecureRandom();
    private final byte[] segredo = new byte[32];
    private KeyPair chaveGoogle;
    private String kidGoogle;

    Tokens() {
        aleatorio.nextBytes(segredo);
    }

    /** The Google part's RSA key, made on first use (most runs never sign in with Google). */
    private synchronized KeyPair chaveGoogle() {
        // The RSA key is made here, once per run, so only tokens from assinarGoogle ever pass
        // verificarGoogle. Real Google id tokens are signed with keys that Google publishes and
        // rotates, and their kid names one of those published keys.
        if (chaveGoogle == null) {
            try {
                KeyPairGenerator gerador = KeyPairGenerator.getInstance("RSA");
                gerador.initialize(2048, aleatorio);
                chaveGoogle = gerador.generateKeyPair();
                byte[] resumo = MessageDigest.getInstance("SHA-256").digest(chaveGoogle.getPublic().getEncoded());
                kidGoogle = hex(resumo).substring(0, 40);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return chaveGoogle;
    }

    /** A JWT signed with the server secret (HS256). */
    String assinar(JSONObject claims) {
        String entrada = base64(cabecalho("HS256", null)) + "." + base64(claims.toString());
        return entrada + "." + base64(hmac(entrada));
    }

    /** The claims of a JWT this server signed, or null when the token is malformed or its signature is wrong. */
    JSONObject verificar(String token) {
        String[] partes = partes(token);
        if (partes == null) return null;
        byte[] esperado = hmac(partes[0] + "." + partes[1]);
        byte[] recebido = decodificar(partes[2]);
        if (recebido == null || !MessageDigest.isEqual(esperado, recebido)) return null;
        JSONObject cabecalho = json(partes[0]);
        if (cabecalho == null || !"HS256".equals(cabecalho.optString("alg"))) return null;
        return json(partes[1]);
    }

    /** An id token as Google issues it (RS256, with the key id of the Google part's key). */
    String assinarGoogle(JSONObject claims) {
        KeyPair chave = chaveGoogle();
        String entrada = base64(cabecalho("RS256", kidGoogle)) + "." + base64(claims.toString());
        try {
            Signature assinatura = Signature.getInstance("SHA256withRSA");
            assinatura.initSign(chave.getPrivate());
            assinatura.update(entrada.getBytes(StandardCharsets.US_ASCII));
            return entrada + "." + base64(assinatura.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a Google id token whose RS256 signature checks with the Google part's key, or null. */
    JSONObject verificarGoogle(String token) {
        String[] partes = partes(token);
        if (partes == null) return null;
        KeyPair chave = chaveGoogle();
        JSONObject cabecalho = json(partes[0]);
        if (cabecalho == null || !"RS256".equals(cabecalho.optString("alg"))
                || !kidGoogle.equals(cabecalho.optString("kid"))) return null;
        byte[] recebido = decodificar(partes[2]);
        if (recebido == null) return null;
        try {
            Signature assinatura = Signature.getInstance("SHA256withRSA");
            assinatura.initVerify(chave.getPublic());
            assinatura.update((partes[0] + "." + partes[1]).getBytes(StandardCharsets.US_ASCII));
            if (!assinatura.verify(recebido)) return null;
        } catch (GeneralSecurityException e) {
            return null;
        }
        return json(partes[1]);
    }

    /** A random value of the given size, as URL-safe text. */
    String aleatorio(int bytes) {
        byte[] valor = new byte[bytes];
        aleatorio.nextBytes(valor);
        return base64(valor);
    }

    /** A random code of the given length made of upper-case letters and digits. */
    String codigo(int tamanho) {
        String simbolos = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder codigo = new StringBuilder();
        for (int i = 0; i < tamanho; i++) codigo.append(simbolos.charAt(aleatorio.nextInt(simbolos.length())));
        return codigo.toString();
    }

    private static String cabecalho(String alg, String kid) {
        JSONObject cabecalho = new JSONObject();
        try {
            cabecalho.put("alg", alg);
            if (kid != null) cabecalho.put("kid", kid);
            cabecalho.put("typ", "JWT");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return cabecalho.toString();
    }

    private byte[] hmac(String entrada) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(segredo, "HmacSHA256"));
            return mac.doFinal(entrada.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] partes(String token) {
        if (token == null) return null;
        String[] partes = token.trim().split("\\.", -1);
        return partes.length == 3 ? partes : null;
    }

    private static JSONObject json(String parte) {
        byte[] bytes = decodificar(parte);
        if (bytes == null) return null;
        try {
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }

    private static byte[] decodificar(String parte) {
        try {
            return Base64.getUrlDecoder().decode(parte);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String base64(String texto) {
        return base64(texto.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder texto = new StringBuilder();
        for (byte b : bytes) texto.append(String.format("%02x", b));
        return texto.toString();
    }
}
