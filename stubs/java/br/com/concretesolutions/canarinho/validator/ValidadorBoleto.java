// Stand-in for Canarinho's ValidadorBoleto (not served by Maven Central): a complete digitable line whose field
// and bar code check digits are right (see LinhaDigitavel).
package br.com.concretesolutions.canarinho.validator;

import br.com.concretesolutions.canarinho.LinhaDigitavel;

public final class ValidadorBoleto implements Validador {
    ValidadorBoleto() {
    }

    @Override
    public boolean ehValido(String valor) {
        return valor != null && LinhaDigitavel.ehValida(LinhaDigitavel.digitos(valor));
    }
}
