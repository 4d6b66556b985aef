// Stand-in for Canarinho's FormatadorTelefone (not served by Maven Central): a phone with area code, 10 digits
// as (00) 0000-0000 and 11 as (00) 00000-0000. desformata takes exactly that format (or bare digits) back to
// digits.
package br.com.concretesolutions.canarinho.formatador;

import br.com.concretesolutions.canarinho.LinhaDigitavel;

import java.util.regex.Pattern;

public final class FormatadorTelefone implements Formatador {
    private static final Pattern FORMATADO = Pattern.compile("^\\(\\d{2}\\) \\d{4,5}-\\d{4}$");
    private static final Pattern DIGITOS = Pattern.compile("^\\d{10,11}$");

    FormatadorTelefone() {
    }

    @Override
    public String formata(String valor) {
        if (!podeSerFormatado(valor)) {
            throw new IllegalArgumentException("Valor não é um telefone: " + valor);
        }
        String digitos = LinhaDigitavel.digitos(valor);
        return LinhaDigitavel.aplica(digitos.length() == 10 ? "(##) ####-####" : "(##) #####-####", digitos);
    }

    @Override
    public String desformata(String valor) {
        if (valor == null) {
            throw new IllegalArgumentException("Valor não pode ser nulo");
        }
        if (DIGITOS.matcher(valor).matches()) {
            return valor;
        }
        if (!FORMATADO.matcher(valor).matches()) {
            throw new IllegalArgumentException("Valor não está no formato (00) 00000-0000: " + valor);
        }
        return LinhaDigitavel.digitos(valor);
    }

    @Override
    public boolean podeSerFormatado(String valor) {
        return valor != null && (DIGITOS.matcher(valor).matches() || FORMATADO.matcher(valor).matches());
    }
}
