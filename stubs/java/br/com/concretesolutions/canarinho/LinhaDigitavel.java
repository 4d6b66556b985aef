// Part of the stand-in for Canarinho (br.com.concretesolutions:canarinho, not served by Maven Central): the
// layout of a boleto's digitable line and bar code (FEBRABAN), shared by Formatador.BOLETO,
// Formatador.LINHA_DIGITAVEL, Validador.BOLETO and BoletoBancarioTextWatcher. A bank slip has a 44-digit bar
// code and a 47-digit line of five fields, the first three with a modulo-10 check digit, the fourth the bar
// code's modulo-11 check digit; a collection slip (utility bills, taxes) starts with 8 and its 48-digit line is
// the bar code in four blocks of 11 digits, each with a check digit in modulo 10 or 11 as its third digit says.
package br.com.concretesolutions.canarinho;

public final class LinhaDigitavel {
    public static final String MASCARA_BANCARIO = "#####.##### #####.###### #####.###### # ##############";
    public static final String MASCARA_ARRECADACAO = "###########-# ###########-# ###########-# ###########-#";

    private LinhaDigitavel() {
    }

    public static String digitos(String valor) {
        return valor.replaceAll("[^0-9]", "");
    }

    public static boolean ehArrecadacao(String digitos) {
        return digitos.startsWith("8");
    }

    public static String mascara(String digitos) {
        return ehArrecadacao(digitos) ? MASCARA_ARRECADACAO : MASCARA_BANCARIO;
    }

    public static int tamanho(String digitos) {
        return ehArrecadacao(digitos) ? 48 : 47;
    }

    /** Fills the mask's '#' with the digits; a separator is written only when a digit follows it. */
    public static String aplica(String mascara, String digitos) {
        StringBuilder resultado = new StringBuilder();
        int i = 0;
        for (char c : mascara.toCharArray()) {
            if (i >= digitos.length()) {
                break;
            }
            resultado.append(c == '#' ? digitos.charAt(i++) : c);
        }
        return resultado.toString();
    }

    /** The 47- or 48-digit line of a 44-digit bar code. */
    public static String daBarra(String barra) {
        if (ehArrecadacao(barra)) {
            StringBuilder linha = new StringBuilder();
            for (int inicio = 0; inicio < 44; inicio += 11) {
                String bloco = barra.substring(inicio, inicio + 11);
                linha.append(bloco).append(dvArrecadacao(barra.charAt(2), bloco));
            }
            return linha.toString();
        }
        String campo1 = barra.substring(0, 4) + barra.substring(19, 24);
        String campo2 = barra.substring(24, 34);
        String campo3 = barra.substring(34, 44);
        return campo1 + mod10(campo1) + campo2 + mod10(campo2) + campo3 + mod10(campo3)
                + barra.charAt(4) + barra.substring(5, 19);
    }

    /** The 44-digit bar code of a complete line. */
    public static String paraBarra(String linha) {
        if (ehArrecadacao(linha)) {
            return linha.substring(0, 11) + linha.substring(12, 23) + linha.substring(24, 35) + linha.substring(36, 47);
        }
        return linha.substring(0, 4) + linha.charAt(32) + linha.substring(33, 47) + linha.substring(4, 9)
                + linha.substring(10, 20) + linha.substring(21, 31);
    }

    /** Whether every field that the digits typed so far complete has its check digit right. */
    public static boolean camposValidos(String digitos) {
        if (ehArrecadacao(digitos)) {
            for (int fim = 12; fim <= Math.min(digitos.length(), 48); fim += 12) {
                String bloco = digitos.substring(fim - 12, fim - 1);
                if (dvArrecadacao(digitos.charAt(2), bloco) != digitos.charAt(fim - 1) - '0') {
                    return false;
                }
            }
            return true;
        }
        int[][] campos = {{0, 9}, {10, 20}, {21, 31}};
        for (int[] campo : campos) {
            int dv = campo[1];
            if (digitos.length() > dv && mod10(digitos.substring(campo[0], dv)) != digitos.charAt(dv) - '0') {
                return false;
            }
        }
        return true;
    }

    /** Whether the digits are a complete line with right field and bar code check digits. */
    public static boolean ehValida(String digitos) {
        if (digitos.length() != tamanho(digitos) || !camposValidos(digitos)) {
            return false;
        }
        String barra = paraBarra(digitos);
        if (ehArrecadacao(digitos)) {
            String semDv = barra.substring(0, 3) + barra.substring(4);
            return dvArrecadacao(barra.charAt(2), semDv) == barra.charAt(3) - '0';
        }
        return mod11Bancario(barra.substring(0, 4) + barra.substring(5)) == barra.charAt(4) - '0';
    }

    private static int dvArrecadacao(char tipoDeValor, String numero) {
        return tipoDeValor == '6' || tipoDeValor == '7' ? mod10(numero) : mod11Arrecadacao(numero);
    }

    /** Weights 2, 1, 2, ... from the right; the digits of each product are added. */
    static int mod10(String numero) {
        int soma = 0;
        int peso = 2;
        for (int i = numero.length() - 1; i >= 0; i--) {
            int produto = (numero.charAt(i) - '0') * peso;
            soma += produto / 10 + produto % 10;
            peso = peso == 2 ? 1 : 2;
        }
        return (10 - soma % 10) % 10;
    }

    /** Weights 2 to 9 from the right, repeating. */
    private static int resto11(String numero) {
        int soma = 0;
        int peso = 2;
        for (int i = numero.length() - 1; i >= 0; i--) {
            soma += (numero.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        return soma % 11;
    }

    /** A bank bar code's check digit: 1 where 11 minus the remainder gives 0, 10 or 11. */
    private static int mod11Bancario(String numero) {
        int dv = 11 - resto11(numero);
        return dv == 0 || dv == 10 || dv == 11 ? 1 : dv;
    }

    /** A collection slip's modulo-11 check digit: 0 where the remainder is 0 or 1. */
    private static int mod11Arrecadacao(String numero) {
        int resto = resto11(numero);
        return resto == 0 || resto == 1 ? 0 : 11 - resto;
    }
}
