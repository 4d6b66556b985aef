// Stand-in for Canarinho's ValidadorCPF (not served by Maven Central): 11 digits, not all alike, whose last
// two are the modulo-11 check digits of the ones before.
package br.com.concretesolutions.canarinho.validator;

public final class ValidadorCPF implements Validador {
    ValidadorCPF() {
    }

    @Override
    public boolean ehValido(String valor) {
        if (valor == null) {
            return false;
        }
        String digitos = valor.replaceAll("[^0-9]", "");
        if (digitos.length() != 11 || digitos.matches("(\\d)\\1{10}")) {
            return false;
        }
        return digito(digitos, 9) == digitos.charAt(9) - '0' && digito(digitos, 10) == digitos.charAt(10) - '0';
    }

    /** Check digit of the first n digits, weighted n+1 down to 2. */
    private static int digito(String digitos, int n) {
        int soma = 0;
        for (int i = 0; i < n; i++) {
            soma += (digitos.charAt(i) - '0') * (n + 1 - i);
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }
}
