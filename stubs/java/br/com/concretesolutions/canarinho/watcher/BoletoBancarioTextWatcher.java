// Stand-in for Canarinho's BoletoBancarioTextWatcher (not served by Maven Central): keeps a field in the
// format of a boleto's digitable line while it is typed, and reports to the EventoDeValidacao whether the line
// is complete and right, right so far, or wrong (a completed field or the whole line fails its check digit).
package br.com.concretesolutions.canarinho.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.concretesolutions.canarinho.LinhaDigitavel;
import br.com.concretesolutions.canarinho.watcher.evento.EventoDeValidacao;

public class BoletoBancarioTextWatcher implements TextWatcher {
    private final EventoDeValidacao eventoDeValidacao;
    private boolean mudancaInterna;

    public BoletoBancarioTextWatcher(EventoDeValidacao eventoDeValidacao) {
        this.eventoDeValidacao = eventoDeValidacao;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mudancaInterna) {
            return;
        }
        String digitos = LinhaDigitavel.digitos(s.toString());
        if (digitos.length() > LinhaDigitavel.tamanho(digitos)) {
            digitos = digitos.substring(0, LinhaDigitavel.tamanho(digitos));
        }
        String formatado = LinhaDigitavel.aplica(LinhaDigitavel.mascara(digitos), digitos);
        if (!formatado.equals(s.toString())) {
            mudancaInterna = true;
            s.replace(0, s.length(), formatado);
            mudancaInterna = false;
        }
        if (eventoDeValidacao == null) {
            return;
        }
        if (!LinhaDigitavel.camposValidos(digitos)) {
            eventoDeValidacao.invalido(formatado, "Linha digitável inválida");
        } else if (digitos.length() < LinhaDigitavel.tamanho(digitos)) {
            eventoDeValidacao.parcialmenteValido(formatado);
        } else if (LinhaDigitavel.ehValida(digitos)) {
            eventoDeValidacao.totalmenteValido(formatado);
        } else {
            eventoDeValidacao.invalido(formatado, "Boleto inválido");
        }
    }
}
