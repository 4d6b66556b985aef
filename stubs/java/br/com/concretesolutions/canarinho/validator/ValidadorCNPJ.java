// Stand-in for Canarinho's ValidadorCNPJ (not served by Maven Central): 14 digits, not all alike, whose last
// two are the modulo-11 check digits of the ones before.
package br.com.concretesolutions.canarinho.validator;

public final class ValidadorCNPJ implements Validador {
    ValidadorCNPJ() {
    }

    @Override
    public boolean ehValido(String valor) {
        if (valor == null) {
            return false;
        }
        String digitos = valor.replaceAll("[^0-9]", "");
        if (digitos.length() != 14 || digitos.matches("(\\d)\\1{13}")) {
            return false;
        }
        return digito(digitos, 12) == digitos.charAt(12) - '0' && digito(digitos, 13) == digitos.charAt(13) - '0';
    }

    /** Check digit of the first n digits, weighted 2 to 9 from the right, repeating. */
    private static int digito(String digitos, int n) {
        int soma = 0;
        int peso = 2;
        for (int i = n - 1; i >= 0; i--) {
            soma += (digitos.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }
}
