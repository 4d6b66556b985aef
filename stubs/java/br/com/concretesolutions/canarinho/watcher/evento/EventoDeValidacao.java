// Stand-in for Canarinho's EventoDeValidacao (not served by Maven Central): what a validating text watcher
// reports after each change of the field.
package br.com.concretesolutions.canarinho.watcher.evento;

public interface EventoDeValidacao {
    void invalido(String valorAtual, String mensagem);

    void parcialmenteValido(String valorAtual);

    void totalmenteValido(String valorAtual);
}
