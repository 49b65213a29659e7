// Stand-in for the Vendr API server: the documents it checks and makes (CPF/CNPJ check digits, the PNG images it serves, the DANFE PDF, HTML text).
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Documentos {

    private static final Charset WIN_ANSI = Charset.forName("windows-1252");

    private Documentos() {
    }

    static String digitos(String texto) {
        return texto == null ? "" : texto.replaceAll("\\D", "");
    }

    /** A CPF (11 digits) or CNPJ (14 digits) whose check digits are right and whose digits are not all the same. */
    static boolean documentoValido(String documento) {
        String numeros = digitos(documento);
        if (numeros.length() == 11) return cpfValido(numeros);
        if (numeros.length() == 14) return cnpjValido(numeros);
        return false;
    }

    static boolean cpfValido(String documento) {
        String cpf = digitos(documento);
        if (cpf.length() != 11 || cpf.chars().distinct().count() == 1) return false;
        for (int posicao = 9; posicao <= 10; posicao++) {
            int soma = 0;
            for (int i = 0; i < posicao; i++) soma += (cpf.charAt(i) - '0') * (posicao + 1 - i);
            int digito = (soma * 10) % 11;
            if (digito == 10) digito = 0;
            if (digito != cpf.charAt(posicao) - '0') return false;
        }
        return true;
    }

    static boolean cnpjValido(String documento) {
        String cnpj = digitos(documento);
        if (cnpj.length() != 14 || cnpj.chars().distinct().count() == 1) return false;
        int[] pesos = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        for (int posicao = 12; posicao <= 13; posicao++) {
            int soma = 0;
            for (int i = 0; i < posicao; i++) soma += (cnpj.charAt(i) - '0') * pesos[i + 13 - posicao];
            int resto = soma % 11;
            int digito = resto < 2 ? 0 : 11 - resto;
            if (digito != cnpj.charAt(posicao) - '0') return false;
        }
        return true;
    }

    /** A 16x16 PNG of one colour, taken from the name. */
    static byte[] png(String nome) {
        int cor = nome.hashCode();
        int largura = 16;
        byte[] linhas = new byte[largura * (1 + largura * 3)];
        int p = 0;
        for (int y = 0; y < largura; y++) {
            linhas[p++] = 0;
            for (int x = 0; x < largura; x++) {
                linhas[p++] = (byte) (cor >> 16);
                linhas[p++] = (byte) (cor >> 8);
                linhas[p++] = (byte) cor;
            }
        }
        Deflater compressor = new Deflater();
        compressor.setInput(linhas);
        compressor.finish();
        ByteArrayOutputStream comprimido = new ByteArrayOutputStream();
        byte[] bloco = new byte[1024];
        while (!compressor.finished()) comprimido.write(bloco, 0, compressor.deflate(bloco));
        compressor.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) largura, 0, 0, 0, (byte) largura, 8, 2, 0, 0, 0};
        pedaco(png, "IHDR", ihdr);
        pedaco(png, "IDAT", comprimido.toByteArray());
        pedaco(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pedaco(ByteArrayOutputStream saida, String tipo, byte[] dados) {
        inteiro(saida, dados.length);
        byte[] nome = tipo.getBytes(StandardCharsets.US_ASCII);
        saida.write(nome, 0, 4);
        saida.write(dados, 0, dados.length);
        CRC32 crc = new CRC32();
        crc.update(nome);
        crc.update(dados);
        inteiro(saida, (int) crc.getValue());
    }

    private static void inteiro(ByteArrayOutputStream saida, int valor) {
        saida.write(valor >>> 24);
        saida.write(valor >>> 16);
        saida.write(valor >>> 8);
        saida.write(valor);
    }

    /** A one-page PDF (Helvetica, receipt width) with the given lines. */
    static byte[] pdf(List<String> linhas) {
        int altura = 60 + 14 * linhas.size();
        StringBuilder conteudo = new StringBuilder("BT /F1 8 Tf 10 " + (altura - 24) + " Td 14 TL\n");
        for (String linha : linhas) conteudo.append('(').append(textoPdf(linha)).append(") Tj T*\n");
        conteudo.append("ET\n");

        List<String> objetos = new ArrayList<>();
        objetos.add("<< /Type /Catalog /Pages 2 0 R >>");
        objetos.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objetos.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 226 " + altura + "] "
                + "/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objetos.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objetos.add("<< /Length " + conteudo.length() + " >>\nstream\n" + conteudo + "endstream");

        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> posicoes = new ArrayList<>();
        for (int i = 0; i < objetos.size(); i++) {
            posicoes.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objetos.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objetos.size() + 1).append("\n0000000000 65535 f \n");
        for (int posicao : posicoes) pdf.append(String.format("%010d 00000 n \n", posicao));
        pdf.append("trailer\n<< /Size ").append(objetos.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(WIN_ANSI);
    }

    /** Text for a PDF string in WinAnsiEncoding (one byte a character): what it cannot hold dropped, delimiters escaped. */
    private static String textoPdf(String texto) {
        StringBuilder cabe = new StringBuilder();
        for (char c : Normalizer.normalize(texto, Normalizer.Form.NFC).toCharArray()) {
            if (c >= 0x20 && WIN_ANSI.newEncoder().canEncode(c)) cabe.append(c);
        }
        return cabe.toString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    static String html(String texto) {
        if (texto == null) return "";
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
