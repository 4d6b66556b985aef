// Stand-in for Canarinho's ValidadorTelefone (not served by Maven Central): a phone with area code, 10 or 11
// digits, whose area code has no zero.
package br.com.concretesolutions.canarinho.validator;

public final class ValidadorTelefone implements Validador {
    ValidadorTelefone() {
    }

    @Override
    public boolean ehValido(String valor) {
        if (valor == null) {
            return false;
        }
        String digitos = valor.replaceAll("[^0-9]", "");
        return (digitos.length() == 10 || digitos.length() == 11) && digitos.charAt(0) != '0' && digitos.charAt(1) != '0';
    }
}
