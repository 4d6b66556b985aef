// Stand-in for Canarinho's FormatadorCPFCNPJ (not served by Maven Central): 11 digits as a CPF
// (000.000.000-00), 14 as a CNPJ (00.000.000/0000-00).
package br.com.concretesolutions.canarinho.formatador;

import br.com.concretesolutions.canarinho.LinhaDigitavel;

public final class FormatadorCPFCNPJ implements Formatador {
    private static final String CPF = "###.###.###-##";
    private static final String CNPJ = "##.###.###/####-##";

    FormatadorCPFCNPJ() {
    }

    @Override
    public String formata(String valor) {
        if (!podeSerFormatado(valor)) {
            throw new IllegalArgumentException("Valor não é um CPF nem um CNPJ: " + valor);
        }
        String digitos = LinhaDigitavel.digitos(valor);
        return LinhaDigitavel.aplica(digitos.length() == 11 ? CPF : CNPJ, digitos);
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
        if (valor == null || !valor.matches("[0-9./-]+")) {
            return false;
        }
        int tamanho = LinhaDigitavel.digitos(valor).length();
        return tamanho == 11 || tamanho == 14;
    }
}
