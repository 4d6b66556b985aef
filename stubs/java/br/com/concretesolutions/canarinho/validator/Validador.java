// Stand-in for Canarinho's Validador (br.com.concretesolutions:canarinho, not served by Maven Central): checks
// of Brazilian documents, boletos and phones; each takes the value formatted or as bare digits.
package br.com.concretesolutions.canarinho.validator;

public interface Validador {
    Validador CPF = new ValidadorCPF();
    Validador CNPJ = new ValidadorCNPJ();
    Validador BOLETO = new ValidadorBoleto();
    Validador TELEFONE = new ValidadorTelefone();

    boolean ehValido(String valor);
}
