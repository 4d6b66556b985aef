// Stand-in for Canarinho's FormatadorLinhaDigitavel (not served by Maven Central): turns a boleto's 44-digit bar
// code, as a scanner reads it, into its formatted digitable line, and a line back into the bar code.
package br.com.concretesolutions.canarinho.formatador;

import br.com.concretesolutions.canarinho.LinhaDigitavel;

public final class FormatadorLinhaDigitavel implements Formatador {
    FormatadorLinhaDigitavel() {
    }

    @Override
    public String formata(String valor) {
        if (!podeSerFormatado(valor)) {
            throw new IllegalArgumentException("Valor não é um código de barras de boleto: " + valor);
        }
        String linha = LinhaDigitavel.daBarra(valor);
        return LinhaDigitavel.aplica(LinhaDigitavel.mascara(linha), linha);
    }

    @Override
    public String desformata(String valor) {
        if (valor == null) {
            throw new IllegalArgumentException("Valor não pode ser nulo");
        }
        String digitos = LinhaDigitavel.digitos(valor);
        if (digitos.length() != LinhaDigitavel.tamanho(digitos)) {
            throw new IllegalArgumentException("Valor não é uma linha digitável de boleto: " + valor);
        }
        return LinhaDigitavel.paraBarra(digitos);
    }

    @Override
    public boolean podeSerFormatado(String valor) {
        return valor != null && valor.matches("\\d{44}");
    }
}
