/*
 * Translates between screen class simple names and the screen names used for analytics, using one
 * fixed table. getScreenName and getFragmentScreenName look up an activity's or fragment's simple
 * name and fall back to SCREEN_NOT_TRACKING, the value AnalyticsTracker.trackScreen skips.
 * findActivityName runs the table backwards for AnalyticsTracker.trackScreenName. Every lookup
 * builds the table afresh through buildScreenMap; nothing is cached or shared between calls.
 */
package com.norvavik.amedigital.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;


import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.Map;

public final class ScreenNames {

	/**
	 * The resolver holds no fields, so this one instance serves every caller.
	 */
	public static final ScreenNameResolver resolver = new ScreenNameResolver();

	public static final class ScreenNameResolver {
		/**
		 * Maps one simple name to its screen name: LoginActivity gives Login_QueroEntrar, while a
		 * name missing from the table gives SCREEN_NOT_TRACKING.
		 */
		private final String lookupScreenName(final String screenName) {
			final Map<String, String> map = buildScreenMap();
			final String name;
			// A null from get means the key is absent, since no value in the table is null; the
			// second get and its null check then always see a string.
			if (map.get(screenName) == null) {
				name = "SCREEN_NOT_TRACKING";
			} else {
				name = map.get(screenName);
				if (name == null) {
					Intrinsics.throwNpe();
					throw null;
				}
			}
			return name;
		}

		public final String getScreenName(final Activity activty) {
			Intrinsics.checkParameterIsNotNull(activty, "activty");
			// getSimpleName gives the bare class name with no package, matching the table's keys;
			// an anonymous subclass has an empty simple name and so gets the sentinel.
			final String simpleName = activty.getClass().getSimpleName();
			Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "activty::class.java.simpleName");
			return lookupScreenName(simpleName);
		}

		public final String getFragmentScreenName(final Fragment fragment) {
			Intrinsics.checkParameterIsNotNull(fragment, "fragment");
			// Same lookup as getScreenName, keyed on the fragment's runtime class, so a subclass
			// of a listed fragment gets the sentinel unless it is listed itself.
			final String simpleName = fragment.getClass().getSimpleName();
			Intrinsics.checkExpressionValueIsNotNull((Object)simpleName, "fragment::class.java.simpleName");
			return lookupScreenName(simpleName);
		}

		// Reverse lookup: the class simple name mapped to the given screen name, or "" if none
		public final String findActivityName(final String screenName) {
			Intrinsics.checkParameterIsNotNull(screenName, "screenName");
			Map<String, String> map = buildScreenMap();
			// Keys come in the order the pairs are written, since mapOf keeps that order, so a
			// name shared by several classes returns the first: Pagar_Checkout gives PayActivity,
			// not PayBilletActivity. trackScreenName only acts on MinhaConta, which just one key
			// holds.
			for (final String key : map.keySet()) {
				if (Intrinsics.areEqual(map.get(key), screenName)) {
					return key;
				}
			}

			// An empty result tells trackScreenName to skip Forter.
			return "";
		}

		/**
		 * A fresh map is built on every call and handed back to the caller; no copy is kept in the
		 * resolver.
		 */
		private final Map<String, String> buildScreenMap() {
			// Keys are the classes' simple names, written out so that this map needs none of the
			// screens to compile; renaming a listed class needs its key renamed here. The screen
			// name strings must stay as written, since trackScreenName looks them up verbatim
			// through findActivityName.
			return (Map) MapsKt.mapOf(new Pair("PorteiroActivity", "Porteiro"), new Pair(
					"LoginActivity", "Login_QueroEntrar"), new Pair("ForgotPasswordActivity", "EsqueciSenha"), new Pair(
							"SignUpForm1Activity", "Cadastro_VamosCome\u00e7ar"), new Pair(
									"SignUpForm2Activity", "Cadastro_FaltaPouco"), new Pair("SignUpForm3Activity", "SMS_Verifica\u00e7\u00e3o"), new Pair("SignUpForm4Activity",
													"Cadastro_EPraTerminar"), new Pair("SuccessSignUpActivity",
													"Cadastro_Parab\u00e9ns"), new Pair("HomeFragment", "Inicio"), new Pair("HomeTransactionsFragment", "Transa\u00e7\u00f5es"), new Pair("ScanPayActivity", "Pagar_Scan"), new Pair("HomeWalletFragment", "Carteira"), new Pair("HomeMyAccountFragment", "MinhaConta"), new Pair("ReceivePayActivity", "Receber"), new Pair("ReceivePayResumeActivity", "Receber_C\u00f3digo"), new Pair("TransferActivity", "Enviar"), new Pair("SelectContactActivity", "Enviar_Contatos"), new Pair("SharedScreenActivity", "Compartilhar"), new Pair("CashInActivity", "CarregarSaldo"), new Pair("ScanCreditCardActivity", "Carteira_DigitalizarCart\u00e3o"), new Pair("FormCreditCardActivity", "Carteira_Editar"), new Pair("CardIOActivity", "Carteira_DigitalizarCart\u00e3o"), new Pair(
															"VerifiedByAmeActivity", "Carteira_AutenticarCart\u00e3o"),
									new Pair("VerifiedByAmeValidateFragment", "Carteira_AutenticarCart\u00e3o_CheckFatura"),
									new Pair("PersonalDataActivity", "DadosPessoais"), new Pair("AlterPasswordActivity", "DadosPessoais_AlterarSenha"), new Pair("ListAddressActivity",
													"Endere\u00e7os"), new Pair("FormAddressActivity", "Endere\u00e7os_Cadastrar"), new Pair("SecurityActivity", "Seguran\u00e7a"), new Pair("ContactActivity", "Ajuda"), new Pair("ChatListActivity", "Chat"), new Pair("ClassificationFragment", "Email_Classifica\u00e7\u00e3o"), new Pair("FaqClassificationFragment", "Email_Assunto"), new Pair("SubjectDetailFragment", "Email_Assunto_Dica"), new Pair("FaqSendEmailFragment", "Email_EscreverMensagem"), new Pair("SuccessEmailFragment", "Email_EmailEnviado"), new Pair("PayActivity", "Pagar_Checkout"), new Pair("PayBilletActivity", "Pagar_Checkout"), new Pair("PayMobileRechargeActivity", "Pagar_Checkout"), new Pair("PhoneCreditsFragment", "RecarregarCelular_Operadora"), new Pair("PhoneCreditsFragment", "RecarregarCelular_Operadora"), new Pair("PhoneCreditsValuesFragment", "RecarregarCelular_Valor"), new Pair("BankCashInFragment", "ContaBanc\u00e1ria_Transferir"), new Pair("BankCashInCheckoutFragment", "ContaBanc\u00e1ria_Sucesso"), new Pair("BankCashoutFragment", "ContaBanc\u00e1ria_Retirar"), new Pair("BankCashOutCheckoutFragment", "ContaBanc\u00e1ria_Retirar_Sucesso"), new Pair("RegisterBankFormFragment", "ContaBanc\u00e1ria"), new Pair("QrCodeWithoutValueActivity", "QRCode_SemValor"), new Pair("ReceivePayActivity", "QRCode_ComValor_Valor"), new Pair("ReceivePayResumeActivity", "QRCode_ComValor_C\u00f3digo"), new Pair("SellMenuFragment", "Vender"), new Pair("CashInFragment",
															"Depositar"), new Pair("CashOutFragment", "Retirar"), new Pair("ScanBilletActivity", "Pagar_Scan_Boleto"), new Pair("ManualBilletActivity", "Pagar_Digitar_Boleto"), new Pair("StoresMapActivity", "LojasPr\u00f3ximas"));
		}
	}

}
