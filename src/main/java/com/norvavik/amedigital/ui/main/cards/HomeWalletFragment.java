/*
 * Wallet screen that loads the user's addresses and credit cards and drives card authentication.
 * Each resume asks the view model for addresses. renderAddresses then shows an add-address prompt
 * for a null or empty list, or requests cards, and renderCreditCards fills a pager and sets the
 * authenticate button from a card's verified flag. Three observer fields watch the view model's
 * holders, and the public on-methods forward to private render and dialog methods, with
 * handleCardAuthentication routing a card to a success dialog, the VerifiedByAme screen, the
 * BioAccess intro or an error alert. Views come from a per-view cache that is cleared with the
 * view, and messageAlert must be injected before any dialog is shown.
 */
package com.norvavik.amedigital.ui.main.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.vba.VbaMethodType;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.ui.bioaccess.bioaccessvbaintro.BioAccessVbaIntroActivity;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.ui.verifiedbyame.VerifiedByAmeActivity;
import com.norvavik.amedigital.ui.wallet.scancreditcard.ScanCreditCardActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import me.relex.circleindicator.CircleIndicator;

public final class HomeWalletFragment extends SessionBaseFragment {

    /**
     * Lazy holder built with this fragment; the view model is created on the first getValue and
     * the same instance is returned afterwards.
     */
    private final Lazy viewModelDelegate$delegate = LazyKt.lazy(new CardsViewModelLazy(this));
    /**
     * Replaced each time a non-empty card list is rendered; while it is null,
     * authenticateSelectedCard does nothing.
     */
    private CreditCardPagerAdapter cardsAdapter;
    /**
     * Assigned by HomeWalletFragmentMembersInjector, which writes the field directly. Every dialog
     * method here throws if it is still null.
     */
    public CustomAlertDialog messageAlert;
    /**
     * Taken from the KEY_EXTRA_CREATE_NEW_ADDRESS argument. When true, a non-empty address list
     * sends the user straight to card scanning and finishes the host activity.
     */
    private boolean createNewAddress;

    /**
     * Maps view ids to views; created on the first findCachedViewById call and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    /**
     * The observers are fields, so every observeViewModel call registers these same instances
     * rather than new ones.
     */
    private final Observer<Resource<List<CreditCard>>> cardsObserver = new CreditCardsObserver<>(this);
    private final Observer<Resource<List<Address>>> addressesObserver = new AddressesObserver<>(this);
    private final Observer<Resource<CreditCard>> cardObserver = new CreditCardObserver<CreditCard>(this);

    static final KProperty[] delegatedProperties;

    // Property metadata backing the lazily created view model.
    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeWalletFragment.class), "homeWalletViewModel", "getHomeWalletViewModel()Lcom/norvavik/amedigital/ui/main/homewallet/HomeWalletViewModel;");
        Reflection.property1(property);

        delegatedProperties = new KProperty[] { property };
    }

    
    /**
     * Passes the card id under CARD_ID_PARAM, and a null id is put as a null extra.
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    private final void openBioAccessIntro(String cardId) {
        Intent intent = new Intent(requireActivity(), BioAccessVbaIntroActivity.class);
        intent.putExtra("CARD_ID_PARAM", cardId);
        IntentLauncher.instance.startActivity(requireActivity(), intent);
    }

    
    /**
     * Starts VerifiedByAmeActivity for a result with request code 0, passing the card's id under
     * KEY_CREDIT_CARD_VERIFIED_ID; a null card sends a null id.
     */
    private final void openVerifiedByAme(CreditCard creditCard) {
        Intent intent = new Intent(requireActivity(), VerifiedByAmeActivity.class);
        String str = null;

        if (creditCard != null) {
            str = creditCard.getId();
        }

        intent.putExtra("KEY_CREDIT_CARD_VERIFIED_ID", str);
        IntentLauncher.startActivityForResult(requireActivity(), intent, 0);
    }

    public final PaymentViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate$delegate;
        KProperty property = delegatedProperties[0];
        // The value comes only from the lazy holder, cast to PaymentViewModel; the property
        // reference read above does not change it.
        return (PaymentViewModel) lazy.getValue();
    }

    public CreditCardPagerAdapter getCardsAdapter() {
        return cardsAdapter;
    }

    /**
     * Returns the injected dialog, or throws UninitializedPropertyAccessException if injection has
     * not run yet.
     */
    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog alert = messageAlert;

        if (alert == null) {
            // The Intrinsics call always throws, so execution never reaches the throw after it.
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }

        return alert;
    }

    /**
     * These public methods forward to private ones so other classes holding this fragment can
     * reach the rendering and dialog logic.
     */
    public void onAddressesChanged(List addresses) {
        renderAddresses((List<Address>) addresses);
    }

    public void onCardErrorMessage(String message) {
        showCardError(message);
    }

    public void onLoadingStarted() {
        showLoadingState();
    }

    public void onConnectionError() {
        showConnectionError();
    }

    public void onNewCardRequested() {
        openScanCreditCard();
    }

    public void onAuthRequested() {
        authenticateSelectedCard();
    }

    /**
     * Hides the loading panel, then shows a one-button alert with the given message; its button
     * gets the listener from createRetryListener.
     */
    private final void showCardError(String message) {
        hideLoading();

        CustomAlertDialog alert = messageAlert;

        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");

        alert.showAlert(requireActivity, getString(com.norvavik.amedigital.R.string.form_credit_card_error_title), message,
                getString(com.norvavik.amedigital.R.string.ok_label),
                createRetryListener(), true);
    }

    
    
    /**
     * A new AddCardClickListener is made for each alert that asks for a retry.
     */
    private final View.OnClickListener createRetryListener() {
        return new AddCardClickListener(this);
    }

    /**
     * 8 is View.GONE, so the loading panel also stops taking layout space.
     */
    private final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);
    }

    private final void hideConnectionError() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "containerErrorConnection");
        constraintLayout.setVisibility(8);
    }

    /**
     * createNewAddress changes only when the key is present. Without arguments or without the key,
     * the field keeps its default false.
     */
    private final void readArguments() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.containsKey("KEY_EXTRA_CREATE_NEW_ADDRESS")) {
                    Bundle arguments2 = getArguments();
                    // getBoolean with default false also returns false when the key holds a value
                    // that is not a boolean.
                    Boolean valueOf = arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("KEY_EXTRA_CREATE_NEW_ADDRESS", false)) : null;

                    if (valueOf != null) {
                        createNewAddress = valueOf;
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Wires the new-card, new-address and reconnect controls and the pager's page-change listener,
     * each listener built with this fragment. Called once per created view, so each new ViewPager
     * gets one page-change listener.
     */
    private final void setupListeners() {
        Button button = (Button) findCachedViewById(ResourceIds.btNewCard);
        button.setOnClickListener(new DismissClickListener(this));

        Button button2 = (Button) findCachedViewById(ResourceIds.btNewAddress);
        button2.setOnClickListener(new BillingAddressClickListener(this));

        TextView textView = (TextView) findCachedViewById(ResourceIds.tvErrorConnectionLoadAgain);
        textView.setOnClickListener(new PrimaryClickListener(this));

        ViewPager viewPager = (ViewPager) findCachedViewById(ResourceIds.vpCards);
        viewPager.addOnPageChangeListener(new CardsPageChangeListener(this));
    }

    
    /**
     * Listener for the success dialog's button, built with this fragment.
     */
    private final View.OnClickListener createFinishListener() {
        return new ConfirmClickListener(this);
    }

    public void onCreditCardsChanged(List creditCards) {
        renderCreditCards((List<CreditCard>) creditCards);
    }

    
    /**
     * Same alert as showCardError, but with a fixed authentication-failure text;
     * handleCardAuthentication uses it when no verification route applies.
     */
    private final void showCardAuthError() {
        hideLoading();

        CustomAlertDialog alert = messageAlert;

        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");

        alert.showAlert(requireActivity, getString(com.norvavik.amedigital.R.string.form_credit_card_error_title),
                "Não foi possível efetuar a autenticação.\nVerifique os dados do seu cartão e tente novamente",
                getString(com.norvavik.amedigital.R.string.ok_label),
                createRetryListener(), true);
    }

    /**
     * The connection-error panel is hidden before loading is shown (0 is View.VISIBLE), and
     * showConnectionError does the reverse, so the two panels are not shown together.
     */
    private final void showLoadingState() {
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "containerErrorConnection");
        constraintLayout.setVisibility(8);

        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(0);
    }

    /**
     * Uses the fragment as lifecycle owner, so the observers only receive values while it is
     * started and stop when it is destroyed.
     */
    private final void observeViewModel() {
        getViewModel().getCreditCards().observe(this, cardsObserver);
        getViewModel().getAddresses().observe(this, addressesObserver);
        getViewModel().getCreditCard().observe(this, cardObserver);
    }

    /**
     * Disables the button and removes its listener, then makes it INVISIBLE (4), which keeps its
     * layout space, unlike GONE. The label is reset so showAuthButton finds it unchanged.
     */
    public final void hideAuthButton() {
        Button button = (Button) findCachedViewById(ResourceIds.btAuth);
        Intrinsics.checkExpressionValueIsNotNull(button, "btAuth");
        button.setEnabled(false);
        ((Button) findCachedViewById(ResourceIds.btAuth)).setOnClickListener(null);

        Button button2 = (Button) findCachedViewById(ResourceIds.btAuth);
        Intrinsics.checkExpressionValueIsNotNull(button2, "btAuth");
        button2.setVisibility(4);

        Button button3 = (Button) findCachedViewById(ResourceIds.btAuth);
        Intrinsics.checkExpressionValueIsNotNull(button3, "btAuth");
        button3.setText(getString(R.string.auth_credit_card));
    }

    /**
     * Addresses reload on every resume, which also covers returning from the scan, BioAccess or
     * VerifiedByAme screens; renderAddresses then requests cards when addresses exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        getViewModel().loadAddresses();
    }

    /**
     * Does nothing when no card list has been rendered yet; otherwise validates the card on the
     * pager's current page.
     */
    private final void authenticateSelectedCard() {
        List<CreditCard> creditCards;
        CreditCard creditCard;
        CreditCardPagerAdapter adapter = cardsAdapter;

        if (adapter == null || (creditCards = adapter.getCreditCards()) == null) {
            return;
        }

        ViewPager vpCards = (ViewPager) findCachedViewById(ResourceIds.vpCards);
        Intrinsics.checkExpressionValueIsNotNull(vpCards, "vpCards");
        // The pager position indexes the adapter's list directly. With three cards and the second
        // page showing, getCurrentItem is 1 and creditCards.get(1) is validated.
        creditCard = creditCards.get(vpCards.getCurrentItem());
        if (creditCard != null) {
            getViewModel().validateCreditCard(creditCard);
            return;
        }
    }

    /**
     * Mirror of showLoadingState: loading goes to GONE and the connection-error panel with its
     * reload control becomes visible.
     */
    private final void showConnectionError() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);

        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "containerErrorConnection");
        constraintLayout.setVisibility(0);
    }

    /**
     * Entry point for a single-card result; the whole routing decision is made in
     * handleCardAuthentication.
     */
    public void onCreditCardRetry(CreditCard creditCard) {
        handleCardAuthentication(creditCard);
    }

    /**
     * Unlike the error alerts, its button gets createFinishListener, and it does not hide loading
     * itself because handleCardAuthentication already did.
     */
    private final void showAuthSuccess() {
        CustomAlertDialog alert = messageAlert;

        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");

        alert.showAlert(requireActivity, "Cartão autenticado",
                "Sua conta está protegida!\nAgora você pode comprar de forma muito mais rápida e segura.",
                getString(com.norvavik.amedigital.R.string.ok_label),
                createFinishListener(), true);
    }

    /**
     * Starts the scan screen; getActivity may be null here, unlike the requireActivity calls
     * elsewhere.
     */
    private final void openScanCreditCard() {
        IntentLauncher.instance.startActivity(getActivity(),
                new Intent(getContext(), ScanCreditCardActivity.class));
        // In createNewAddress mode this screen is left right after the scan screen is launched.
        if (createNewAddress) {
            Activity activity = getActivity();

            if (activity != null) {
                // -1 is Activity.RESULT_OK, reported to whoever started the host activity.
                activity.setResult(-1);
            }

            Activity activity2 = getActivity();

            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    /**
     * Null and empty lists are treated alike: the no-card panel and its texts are shown and the
     * authenticate button is removed. Otherwise the card container is shown, a new adapter
     * replaces any earlier one, and the circle indicator is bound to the pager.
     */
    private final void renderCreditCards(List<CreditCard> creditCards) {
        LinearLayout linearLayout3 = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "containerLoading");
        linearLayout3.setVisibility(8);

        hideConnectionError();

        List<CreditCard> list = creditCards;
        if (list == null || list.isEmpty()) {
            TextView textView2 = (TextView) findCachedViewById(ResourceIds.tvTitleInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTitleInfo");
            textView2.setText(getString(R.string.include_credit_card_without_card_error));

            Button button2 = (Button) findCachedViewById(ResourceIds.btAuth);
            Intrinsics.checkExpressionValueIsNotNull(button2, "btAuth");
            button2.setVisibility(8);

            TextView textView3 = (TextView) findCachedViewById(ResourceIds.tvMessageInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvMessageInfo");
            textView3.setText(getString(R.string.include_credit_card_without_card_message));

            LinearLayout linearLayout4 = (LinearLayout) findCachedViewById(ResourceIds.containerNoCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "containerNoCreditCard");
            linearLayout4.setVisibility(0);

            LinearLayout linearLayout5 = (LinearLayout) findCachedViewById(ResourceIds.containerCreditCard);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout5, "containerCreditCard");
            linearLayout5.setVisibility(8);

            return;
        }

        LinearLayout linearLayout6 = (LinearLayout) findCachedViewById(ResourceIds.containerNoCreditCard);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout6, "containerNoCreditCard");
        linearLayout6.setVisibility(8);

        LinearLayout linearLayout7 = (LinearLayout) findCachedViewById(ResourceIds.containerCreditCard);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout7, "containerCreditCard");
        linearLayout7.setVisibility(0);

        // The EditCardLauncher is built with this fragment and handed to the adapter for every
        // card page.
        cardsAdapter = new CreditCardPagerAdapter(creditCards, new EditCardLauncher(this));

        ViewPager viewPager = (ViewPager) findCachedViewById(ResourceIds.vpCards);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vpCards");
        viewPager.setAdapter(cardsAdapter);

        CircleIndicator circleIndicator = (CircleIndicator) findCachedViewById(ResourceIds.indicator);
        ViewPager viewPager2 = (ViewPager) findCachedViewById(ResourceIds.vpCards);
        circleIndicator.setViewPager(viewPager2);

        List<CreditCard> creditCards2;
        CreditCardPagerAdapter adapter = cardsAdapter;

        // The list is read back from the adapter rather than from the parameter; a null result
        // leaves the authenticate button as it was.
        if (adapter == null || (creditCards2 = adapter.getCreditCards()) == null) {
            return;
        }

        // After a new adapter is set, the pager starts on the first page, so the button follows
        // the first card's verified flag.
        CreditCard firstCard = CollectionsKt.firstOrNull(creditCards2);

        if (firstCard != null) {
            updateAuthButton(firstCard);
        }
    }

    /**
     * Only an explicit true hides the button; false or null verifiedByAme shows it.
     */
    private final void updateAuthButton(CreditCard card) {
        if (Intrinsics.areEqual(card.getVerifiedByAme(), true)) {
            hideAuthButton();
        } else {
            showAuthButton();
        }
    }

    /**
     * Undoes hideAuthButton: re-enables the button, attaches a new RetryClickListener, makes it
     * visible and resets the label.
     */
    public final void showAuthButton() {
        Button button = (Button) findCachedViewById(ResourceIds.btAuth);
        Intrinsics.checkExpressionValueIsNotNull(button, "btAuth");
        button.setEnabled(true);

        ((Button) findCachedViewById(ResourceIds.btAuth)).setOnClickListener(new RetryClickListener(this));

        Button button2 = (Button) findCachedViewById(ResourceIds.btAuth);
        Intrinsics.checkExpressionValueIsNotNull(button2, "btAuth");
        button2.setVisibility(0);

        Button button3 = (Button) findCachedViewById(ResourceIds.btAuth);
        Intrinsics.checkExpressionValueIsNotNull(button3, "btAuth");
        button3.setText(getString(R.string.auth_credit_card));
    }

    /**
     * Routes a card after authentication. Priority is verified, then BILL_CHALLENGE, then
     * ACESSO_BIO, and anything else gets the error alert. Both pending flags need verifiedByAme
     * exactly false (null does not count), acceptCheckFatura exactly true and vbaMethodType equal
     * to the enum constant's name. Example: false, true, "BILL_CHALLENGE" opens VerifiedByAme; the
     * same card with acceptCheckFatura null gets the error alert, and so does a null card.
     */
    private final void handleCardAuthentication(CreditCard creditCard) {
        boolean isBioAccessPending;
        boolean isBillChallengePending;
        hideLoading();

        // If the card is null the first test is false, so the creditCard calls after it only run
        // for a non-null card.
        if (Intrinsics.areEqual(creditCard != null ? creditCard.getVerifiedByAme() : null, false) &&
                Intrinsics.areEqual(creditCard.getAcceptCheckFatura(), true) &&
                Intrinsics.areEqual((Object) creditCard.getVbaMethodType(), (Object) VbaMethodType.ACESSO_BIO.name())) {
            isBioAccessPending = true;
        } else {
            isBioAccessPending = false;
        }

        boolean isVerifiedWithAme = Intrinsics.areEqual(creditCard != null ? creditCard.getVerifiedByAme() : null, true);

        if (Intrinsics.areEqual(creditCard != null ? creditCard.getVerifiedByAme() : null, false) &&
                Intrinsics.areEqual(creditCard.getAcceptCheckFatura(), true) &&
                Intrinsics.areEqual((Object) creditCard.getVbaMethodType(), (Object) VbaMethodType.BILL_CHALLENGE.name())) {
            isBillChallengePending = true;
        } else {
            isBillChallengePending = false;
        }

        if (isVerifiedWithAme) {
            showAuthSuccess();
        } else if (isBillChallengePending) {
            openVerifiedByAme(creditCard);
        } else if (isBioAccessPending) {
            openBioAccessIntro(creditCard != null ? creditCard.getId() : null);
        } else {
            showCardAuthError();
        }
    }

    /**
     * Two-button alert. The retry button's ToggleClickListener carries retryFlag and the cancel
     * button gets CloseWalletClickListener. Throws NullPointerException when the fragment has no
     * activity.
     */
    private final void showAuthError(String message, boolean retryFlag) {
        String str;

        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);
        hideConnectionError();

        // A null or empty message falls back to the generic text; for example, "" shows the
        // fallback, while " " is shown as it is.
        str = message == null || message.length() == 0 ? "Não foi possível realizar essa operação" : message;

        CustomAlertDialog alert = messageAlert;

        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");

        alert.showDualAlert(activity, getString(R.string.generic_title_message_error), str, "Tentar novamente", "Cancelar",
                new ToggleClickListener(this, retryFlag), new CloseWalletClickListener(this), false);
    }

    /**
     * Decides the screen from the address list after hiding loading. A null list shows the
     * add-address prompt and hides both the authenticate and new-card buttons. An empty list shows
     * the same prompt but leaves the authenticate button as it was. In createNewAddress mode any
     * addresses lead straight to scanning, and otherwise the card controls are shown and cards are
     * requested.
     */
    private final void renderAddresses(List<Address> list) {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        linearLayout.setVisibility(8);

        if (list == null) {
            Button button = (Button) findCachedViewById(ResourceIds.btNewAddress);
            Intrinsics.checkExpressionValueIsNotNull(button, "btNewAddress");
            button.setVisibility(0);

            Button button2 = (Button) findCachedViewById(ResourceIds.btAuth);
            Intrinsics.checkExpressionValueIsNotNull(button2, "btAuth");
            button2.setVisibility(8);

            Button button3 = (Button) findCachedViewById(ResourceIds.btNewCard);
            Intrinsics.checkExpressionValueIsNotNull(button3, "btNewCard");
            button3.setVisibility(8);

            TextView textView2 = (TextView) findCachedViewById(ResourceIds.tvTitleInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTitleInfo");
            textView2.setText(getString(R.string.include_credit_card_without_address_error));

            TextView textView3 = (TextView) findCachedViewById(ResourceIds.tvMessageInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvMessageInfo");
            textView3.setText(getString(R.string.include_credit_card_without_address_message));
            return;
        } else if (list.isEmpty()) {
            Button button4 = (Button) findCachedViewById(ResourceIds.btNewAddress);
            Intrinsics.checkExpressionValueIsNotNull(button4, "btNewAddress");
            button4.setVisibility(0);

            Button button5 = (Button) findCachedViewById(ResourceIds.btNewCard);
            Intrinsics.checkExpressionValueIsNotNull(button5, "btNewCard");
            button5.setVisibility(8);

            TextView textView4 = (TextView) findCachedViewById(ResourceIds.tvTitleInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvTitleInfo");
            textView4.setText(getString(R.string.include_credit_card_without_address_error));

            TextView textView5 = (TextView) findCachedViewById(ResourceIds.tvMessageInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvMessageInfo");
            textView5.setText(getString(R.string.include_credit_card_without_address_message));
        } else if (createNewAddress) {
            openScanCreditCard();
            return;
        } else {
            TextView textView6 = (TextView) findCachedViewById(ResourceIds.tvMessageInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "tvMessageInfo");
            textView6.setText("");

            Button button6 = (Button) findCachedViewById(ResourceIds.btNewAddress);
            Intrinsics.checkExpressionValueIsNotNull(button6, "btNewAddress");
            button6.setVisibility(8);

            Button button7 = (Button) findCachedViewById(ResourceIds.btNewCard);
            Intrinsics.checkExpressionValueIsNotNull(button7, "btNewCard");
            button7.setVisibility(0);

            Button button8 = (Button) findCachedViewById(ResourceIds.btAuth);
            Intrinsics.checkExpressionValueIsNotNull(button8, "btAuth");
            button8.setVisibility(0);

            // Cards are only requested once at least one address exists.
            getViewModel().loadCreditCards();
        }
    }

    /**
     * Observers are registered before arguments are read. They only receive values once the
     * fragment is started, after this method returns, so createNewAddress is set before
     * renderAddresses can read it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        observeViewModel();
        setupListeners();
        readArguments();
    }

    /**
     * The cache still holds views of the destroyed hierarchy; clearing it makes later lookups
     * search the new root rather than returning old views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(com.norvavik.amedigital.R.layout.fragment_home_wallet, container, false);
    }

    // Caches views by id until the cache is cleared.
    public View findCachedViewById(int viewId) {
        // Returns null and caches nothing while the fragment has no view.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);

        if (view == null) {
            View root = getView();

            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            // A null findViewById result is stored too, but get then returns null again, so that
            // id is searched anew on the next call.
            viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    /**
     * Empties the cache but keeps the map for reuse; safe to call before any lookup has created
     * it.
     */
    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Forwards an authentication error and its retry flag to the dual-button alert.
     */
    public void onAuthError(String message, boolean retryFlag) {
        showAuthError(message, retryFlag);
    }

    /**
     * Called with the newly selected card so the authenticate button follows that card's verified
     * flag.
     */
    public void onCreditCardSelected(CreditCard creditCard) {
        updateAuthButton(creditCard);
    }
}
