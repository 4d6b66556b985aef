package com.norvavik.amedigital.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.norvavik.amedigital.ui.bank.BankCashInCheckoutFragment;
import com.norvavik.amedigital.ui.bank.BankCashInFragment;
import com.norvavik.amedigital.ui.bank.BankCashOutCheckoutFragment;
import com.norvavik.amedigital.ui.bank.BankCashoutFragment;
import com.norvavik.amedigital.ui.bank.RegisterBankFormFragment;
import com.norvavik.amedigital.ui.billet.ManualBilletActivity;
import com.norvavik.amedigital.ui.billet.ScanBilletActivity;
import com.norvavik.amedigital.ui.cashin.CashInActivity;
import com.norvavik.amedigital.ui.chat.list.ChatListActivity;
import com.norvavik.amedigital.ui.contact.ContactActivity;
import com.norvavik.amedigital.ui.faq.contact.ClassificationFragment;
import com.norvavik.amedigital.ui.faq.contact.FaqClassificationFragment;
import com.norvavik.amedigital.ui.faq.contact.FaqSendEmailFragment;
import com.norvavik.amedigital.ui.faq.contact.SubjectDetailFragment;
import com.norvavik.amedigital.ui.faq.contact.SuccessEmailFragment;
import com.norvavik.amedigital.ui.login.LoginActivity;
import com.norvavik.amedigital.ui.main.cards.HomeWalletFragment;
import com.norvavik.amedigital.ui.main.home.HomeFragment;
import com.norvavik.amedigital.ui.main.home2.HomeMyAccountFragment;
import com.norvavik.amedigital.ui.main.sell.SellMenuFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import com.norvavik.amedigital.ui.main.transactions.alert.cashin.CashInFragment;
import com.norvavik.amedigital.ui.main.cashout.menu.CashOutFragment;
import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity;
import com.norvavik.amedigital.ui.myaccount.address.list.ListAddressActivity;
import com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordActivity;
import com.norvavik.amedigital.ui.myaccount.forgotpassword.ForgotPasswordActivity;
import com.norvavik.amedigital.ui.myaccount.personaldata.PersonalDataActivity;
import com.norvavik.amedigital.ui.mycontacts.select.SelectContactActivity;
import com.norvavik.amedigital.ui.pay.PayActivity;
import com.norvavik.amedigital.ui.pay.PayMobileRechargeActivity;
import com.norvavik.amedigital.ui.pay.billet.PayBilletActivity;
import com.norvavik.amedigital.ui.pay.receive.ReceivePayActivity;
import com.norvavik.amedigital.ui.pay.receivedetail.ReceivePayResumeActivity;
import com.norvavik.amedigital.ui.pay.scanpay.ScanPayActivity;
import com.norvavik.amedigital.ui.pay.transfer.TransferActivity;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsFragment;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsValuesFragment;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;
import com.norvavik.amedigital.ui.qrcode.QrCodeWithoutValueActivity;
import com.norvavik.amedigital.ui.security.SecurityActivity;
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1Activity;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2Activity;
import com.norvavik.amedigital.ui.signup.form3.SignUpForm3Activity;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4Activity;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;
import com.norvavik.amedigital.ui.storesmap.StoresMapActivity;
import com.norvavik.amedigital.ui.transactiondetail.SharedScreenActivity;
import com.norvavik.amedigital.ui.verifiedbyame.VerifiedByAmeActivity;
import com.norvavik.amedigital.ui.verifiedbyame.checkcard.VerifiedByAmeValidateFragment;
import com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity;
import com.norvavik.amedigital.ui.wallet.scancreditcard.ScanCreditCardActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import io.card.payment.CardIOActivity;

import java.util.Map;

/**
 * Maps Activity and Fragment class simple names to the screen names sent to analytics. Only
 * classes listed in buildScreenMap are tracked.
 */
public final class ScreenNames {

	/**
	 * The resolver is shared and holds no state, so every lookup rebuilds the map.
	 */
	public static final ScreenNameResolver resolver = new ScreenNameResolver();

	public static final class ScreenNameResolver {
		/**
		 * Returns the mapped screen name, or "SCREEN_NOT_TRACKING" when the class is absent.
		 * AnalyticsTracker.trackScreen skips that marker.
		 */
		private final String lookupScreenName(final String screenName) {
			final Map<String, String> map = buildScreenMap();
			final String name;
			if (map.get(screenName) == null) {
				name = "SCREEN_NOT_TRACKING";
			} else {
				name = map.get(screenName);
				// This cannot be null here, since the branch above already handled a null value.
				if (name == null) {
					Intrinsics.throwNpe();
					throw null;
				}
			}
			return name;
		}

		/**
		 * Keys are simple names only. A subclass is untracked unless it is listed itself, and
		 * same-named classes in different packages share one entry.
		 */
		public final String getScreenName(final Activity activty) {
			Intrinsics.checkParameterIsNotNull(activty, "activty");
			final String simpleName = activty.getClass().getSimpleName();
			Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "activty::class.java.simpleName");
			return lookupScreenName(simpleName);
		}

		/**
		 * This uses the same lookup as getScreenName, keyed on the fragment's own runtime class.
		 */
		public final String getFragmentScreenName(final Fragment fragment) {
			Intrinsics.checkParameterIsNotNull(fragment, "fragment");
			final String simpleName = fragment.getClass().getSimpleName();
			Intrinsics.checkExpressionValueIsNotNull((Object)simpleName, "fragment::class.java.simpleName");
			return lookupScreenName(simpleName);
		}

		// Reverse lookup: the class simple name mapped to the given screen name, or "" if none
		public final String findActivityName(final String screenName) {
			Intrinsics.checkParameterIsNotNull(screenName, "screenName");
			Map<String, String> map = buildScreenMap();
			// Several classes share one screen name, such as "Pagar_Checkout" for PayActivity,
			// PayBilletActivity and PayMobileRechargeActivity. mapOf keeps insertion order, so the
			// first listed class wins: PayActivity here, and ScanCreditCardActivity over
			// CardIOActivity.
			for (final String key : map.keySet()) {
				// areEqual compares with equals, so the screen name must match exactly, including
				// case and accented characters.
				if (Intrinsics.areEqual(map.get(key), screenName)) {
					return key;
				}
			}

			// This is also returned for names whose only key was later given another value, such
			// as "Receber".
			return "";
		}

		/**
		 * The map is built fresh on every call. When a class appears twice, the later pair
		 * replaces the value while the key keeps its first position. So ReceivePayActivity
		 * resolves to "QRCode_ComValor_Valor", and ReceivePayResumeActivity likewise takes its
		 * second value. The repeated PhoneCreditsFragment pair changes nothing.
		 */
		private final Map<String, String> buildScreenMap() {
			// Keys come from getSimpleName at runtime, so renaming a listed class updates its key
			// automatically. The screen name strings must stay as written, since trackScreenName
			// looks them up verbatim through findActivityName.
			return (Map) MapsKt.mapOf(new Pair(PorteiroActivity.class.getSimpleName(), "Porteiro"), new Pair(
					LoginActivity.class.getSimpleName(), "Login_QueroEntrar"), new Pair(ForgotPasswordActivity.class.getSimpleName(), "EsqueciSenha"), new Pair(
							SignUpForm1Activity.class.getSimpleName(), "Cadastro_VamosCome\u00e7ar"), new Pair(
									SignUpForm2Activity.class.getSimpleName(), "Cadastro_FaltaPouco"), new Pair(SignUpForm3Activity.class
											.getSimpleName(), "SMS_Verifica\u00e7\u00e3o"), new Pair(SignUpForm4Activity.class.getSimpleName(),
													"Cadastro_EPraTerminar"), new Pair(SuccessSignUpActivity.class.getSimpleName(),
													"Cadastro_Parab\u00e9ns"), new Pair(HomeFragment.class
													.getSimpleName(), "Inicio"), new Pair(HomeTransactionsFragment
													.class.getSimpleName(), "Transa\u00e7\u00f5es"), new Pair(ScanPayActivity.class
													.getSimpleName(), "Pagar_Scan"), new Pair(HomeWalletFragment.class
													.getSimpleName(), "Carteira"), new Pair(HomeMyAccountFragment.class
													.getSimpleName(), "MinhaConta"), new Pair(ReceivePayActivity.class
													.getSimpleName(), "Receber"), new Pair(ReceivePayResumeActivity.class
													.getSimpleName(), "Receber_C\u00f3digo"), new Pair(TransferActivity.class
													.getSimpleName(), "Enviar"), new Pair(SelectContactActivity.class
													.getSimpleName(), "Enviar_Contatos"), new Pair(SharedScreenActivity.class
													.getSimpleName(), "Compartilhar"), new Pair(CashInActivity.class
													.getSimpleName(), "CarregarSaldo"), new Pair(ScanCreditCardActivity.class
													.getSimpleName(), "Carteira_DigitalizarCart\u00e3o"), new Pair(FormCreditCardActivity.class
													.getSimpleName(), "Carteira_Editar"), new Pair(CardIOActivity.class
													.getSimpleName(), "Carteira_DigitalizarCart\u00e3o"), new Pair(
															VerifiedByAmeActivity.class.getSimpleName(), "Carteira_AutenticarCart\u00e3o"),
									new Pair(VerifiedByAmeValidateFragment.class.getSimpleName(), "Carteira_AutenticarCart\u00e3o_CheckFatura"),
									new Pair(PersonalDataActivity.class.getSimpleName(), "DadosPessoais"), new Pair(AlterPasswordActivity.class
											.getSimpleName(), "DadosPessoais_AlterarSenha"), new Pair(ListAddressActivity.class.getSimpleName(),
													"Endere\u00e7os"), new Pair(FormAddressActivity.class
													.getSimpleName(), "Endere\u00e7os_Cadastrar"), new Pair(SecurityActivity.class
													.getSimpleName(), "Seguran\u00e7a"), new Pair(ContactActivity.class
													.getSimpleName(), "Ajuda"), new Pair(ChatListActivity.class
													.getSimpleName(), "Chat"), new Pair(ClassificationFragment.class
													.getSimpleName(), "Email_Classifica\u00e7\u00e3o"), new Pair(FaqClassificationFragment.class
													.getSimpleName(), "Email_Assunto"), new Pair(SubjectDetailFragment.class
													.getSimpleName(), "Email_Assunto_Dica"), new Pair(FaqSendEmailFragment.class
													.getSimpleName(), "Email_EscreverMensagem"), new Pair(SuccessEmailFragment.class
													.getSimpleName(), "Email_EmailEnviado"), new Pair(PayActivity.class
													.getSimpleName(), "Pagar_Checkout"), new Pair(PayBilletActivity.class
													.getSimpleName(), "Pagar_Checkout"), new Pair(PayMobileRechargeActivity.class
													.getSimpleName(), "Pagar_Checkout"), new Pair(PhoneCreditsFragment.class
													.getSimpleName(), "RecarregarCelular_Operadora"), new Pair(PhoneCreditsFragment.class
													.getSimpleName(), "RecarregarCelular_Operadora"), new Pair(PhoneCreditsValuesFragment.class
													.getSimpleName(), "RecarregarCelular_Valor"), new Pair(BankCashInFragment.class
													.getSimpleName(), "ContaBanc\u00e1ria_Transferir"), new Pair(BankCashInCheckoutFragment.class
													.getSimpleName(), "ContaBanc\u00e1ria_Sucesso"), new Pair(BankCashoutFragment.class
													.getSimpleName(), "ContaBanc\u00e1ria_Retirar"), new Pair(BankCashOutCheckoutFragment.class
													.getSimpleName(), "ContaBanc\u00e1ria_Retirar_Sucesso"), new Pair(RegisterBankFormFragment.class
													.getSimpleName(), "ContaBanc\u00e1ria"), new Pair(QrCodeWithoutValueActivity.class
													.getSimpleName(), "QRCode_SemValor"), new Pair(ReceivePayActivity.class
													.getSimpleName(), "QRCode_ComValor_Valor"), new Pair(ReceivePayResumeActivity.class
													.getSimpleName(), "QRCode_ComValor_C\u00f3digo"), new Pair(SellMenuFragment.class
													.getSimpleName(), "Vender"), new Pair(CashInFragment.class.getSimpleName(),
															"Depositar"), new Pair(CashOutFragment.class
															.getSimpleName(), "Retirar"), new Pair(ScanBilletActivity.class
															.getSimpleName(), "Pagar_Scan_Boleto"), new Pair(ManualBilletActivity.class
															.getSimpleName(), "Pagar_Digitar_Boleto"), new Pair(StoresMapActivity.class
															.getSimpleName(), "LojasPr\u00f3ximas"));
		}
	}

}
