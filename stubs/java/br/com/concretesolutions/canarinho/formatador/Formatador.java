// Stand-in for Canarinho's Formatador (br.com.concretesolutions:canarinho, not served by Maven Central): the
// Brazilian formats the app uses. formata puts a value in its format (IllegalArgumentException where it can't),
// desformata takes the format off, podeSerFormatado says whether formata can.
package br.com.concretesolutions.canarinho.formatador;

/**
 * This stub lacks the library's estaFormatado method and its separate CPF, CNPJ and CEP formats.
 */
public interface Formatador {
    Formatador CPF_CNPJ = new FormatadorCPFCNPJ();
    Formatador BOLETO = new FormatadorBoleto();
    Formatador TELEFONE = new FormatadorTelefone();
    Formatador LINHA_DIGITAVEL = new FormatadorLinhaDigitavel();

    String formata(String valor);

    String desformata(String valor);

    boolean podeSerFormatado(String valor);
}
