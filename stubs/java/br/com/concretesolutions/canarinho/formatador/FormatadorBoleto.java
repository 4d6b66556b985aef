// Stand-in for Canarinho's FormatadorBoleto (not served by Maven Central): a boleto's digitable line, 47 digits
// of a bank slip or 48 of a collection slip, in its format (see LinhaDigitavel).
package br.com.concretesolutions.canarinho.formatador;

import br.com.concretesolutions.canarinho.LinhaDigitavel;

public final class FormatadorBoleto implements Formatador {
    FormatadorBoleto() {
    }

    @Override
    public String formata(String valor) {
        if (!podeSerFormatado(valor)) {
            throw new IllegalArgumentException("Valor não é uma linha digitável de boleto: " + valor);
        }
        String digitos = LinhaDigitavel.digitos(valor);
        return LinhaDigitavel.aplica(LinhaDigitavel.mascara(digitos), digitos);
    }

    @Override
    public String desformata(String valor) {
        if (valor == null) {
            throw new IllegalArgumentException("Valor não pode ser nulo");
        }
        return LinhaDigitavel.digitos(valor);
    }

    @Override
    public boolean podeSerFormatado(String valor) {
        if (valor == null || !valor.matches("[0-9. -]+")) {
            return false;
        }
        String digitos = LinhaDigitavel.digitos(valor);
        return digitos.length() == LinhaDigitavel.tamanho(digitos);
    }
}
