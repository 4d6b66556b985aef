/*
 * Shows one statement entry fetched by the id read from the intent, and lets the user act on it.
 * onCreate registers an observer for each TransactionDetailViewModel LiveData, binds the buttons
 * and starts the load. The observers and listeners of this package call back into the public
 * static methods, which take the activity as first argument. showTransaction stores the entry,
 * fills the fields every entry has and hands the rest to the renderer that rendererFor picks. The
 * actions read that stored entry, so they need a successful load first; each one ends in the
 * shared messageAlert, whose button listener decides the next step.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.enums.TransactionDetailEnum;
import com.norvavik.amedigital.model.enums.TransactionSubType;
import com.norvavik.amedigital.model.enums.TransactionType;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.response.RefundResponse;
import com.norvavik.amedigital.ui.contact.ContactActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.transactiondetail.presenter.BankTransferDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.BilletPaymentDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.CabifyDetailRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.CashTransferDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.DepositStatusRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.HelpiePresenter;
import com.norvavik.amedigital.ui.transactiondetail.presenter.IngresseDetailRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.LoanDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.PhoneRechargeDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.ReceiverTransactionPresenter;
import com.norvavik.amedigital.ui.transactiondetail.presenter.SenderTransactionPresenter;
import com.norvavik.amedigital.ui.transactiondetail.presenter.StatusRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.TransactionDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.TransactionDetailPresenter;
import com.norvavik.amedigital.ui.transactiondetail.presenter.CashbackDetailBinder;
import com.norvavik.amedigital.ui.transactiondetail.presenter.EgiftDetailRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.TransactionDetailRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.TransactionStatusRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.TransportCardDetailRenderer;
import com.norvavik.amedigital.ui.transactiondetail.presenter.WithdrawalStatusRenderer;
import com.norvavik.amedigital.util.ClipboardHelper;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.util.PermissionPrefs;
import com.norvavik.amedigital.util.TransactionDetailRouter;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The detail of one statement entry, opened with its id under "KEY_TRANSACTION_ID": from the
 * statement, from a push and at the end of every payment (TransactionDetailRouter tells which).
 * A renderer of the presenter package fills the screen for the entry's type; from here the user
 * shares the receipt, copies its code, downloads the slip, refunds a received payment or cancels a
 * booked service.
 */
public final class TransactionDetailActivity extends SessionBaseActivity {

    /**
     * The request codes of the storage permission and of the app settings screen.
     */
    private static final int WRITE_PERMISSION_CODE = 1001;
    private static final int WRITE_REQUEST_CODE = 1002;
    /**
     * SETTINGS_CODE is the default code showPermissionDialog gives PermissionClickListener; it
     * switches to WRITE_PERMISSION_CODE when the request should be made again.
     */
    private static final int SETTINGS_CODE = 1003;
    private static final int SETTINGS_REQUEST_CODE = 1004;

    /**
     * Used only by showBarCode, to load the slip's bar code image into the header image.
     */
    @Inject
    public Picasso picasso;

    /**
     * Every alert of this screen goes through this one dialog; reload, retry, cancel and help
     * dismiss it before they act.
     */
    @Inject
    public CustomAlertDialog messageAlert;

    /**
     * Read once from the intent in onCreate and never changed; copy uses it, and getSelectedId and
     * getTransactionId both return it, while refund and cancel use the loaded entry's own id.
     */
    private String transactionId;
    /**
     * Null until showTransaction receives a non-null entry; a later null result leaves the
     * previous entry here, and every action checks for null before using it.
     */
    private Transaction transaction;
    /**
     * Set by showUser; shareTransaction passes it as LOGGED_USER even while it is still null.
     */
    private User user;
    /**
     * Set from the intent by TransactionDetailRouter; only getOrigin reads it.
     */
    private TransactionDetailEnum detailType;
    private HashMap<Integer, View> viewCache;

    /**
     * Built on the first getViewModel call, which onCreate makes before registering any observer.
     */
    private final Lazy<TransactionDetailViewModel> viewModelDelegate = LazyKt.lazy(new TransactionViewModelProvider(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // The id must be read before the first load at the end of onCreate.
        transactionId = getIntent().getStringExtra("KEY_TRANSACTION_ID");
        detailType = TransactionDetailRouter.typeOf(getIntent());
        TransactionDetailViewModel viewModel = getViewModel();
        // All observers are registered before loadCustomer and the first load, so their first
        // results reach this screen.
        viewModel.getTransactionLiveData().observe(this, new TransactionStateObserver<>(this));
        viewModel.getUserLiveData().observe(this, new TransactionUserObserver<>(this));
        viewModel.getRefundLiveData().observe(this, new RefundStateObserver<>(this));
        viewModel.getDownloadLiveData().observe(this, new DownloadStateObserver<>(this));
        // The three cancel requests share one observer class, so helpie, ticket and bus
        // cancellations are answered the same way.
        viewModel.getCancelHelpieLiveData().observe(this, new BooleanStateObserver<>(this));
        viewModel.getCancelIngresseLiveData().observe(this, new BooleanStateObserver<>(this));
        viewModel.getCancelClickbusLiveData().observe(this, new BooleanStateObserver<>(this));
        ((ImageView) findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackPressClickListener(this));
        // Buttons are bound before any data arrives; most actions tapped before the entry loads
        // find transaction null and show an error alert instead.
        bindActions();
        viewModel.loadCustomer();
        // Loads the entry through the same path as the retry button.
        new SendClickListener(this).onClick(null);
    }

    /** "Voltar ao início" on the receipt (request code 1000) goes home from here too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from request 1000 is the only case handled; any other result leaves the screen
        // as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            new HomeClickListener(this).onClick(null);
        }
    }

    /**
     * Returns the field as it is, so it gives null if nothing has been injected yet.
     */
    public final CustomAlertDialog getMessageAlert() {
        return messageAlert;
    }

    /**
     * The screen the detail was opened from, as the analytics names it: "Pagar_Sucesso" at the end
     * of a payment, "Transferir_Sucesso" at the end of a transfer, else the statement's detail.
     */
    public final String getOrigin() {
        // Example: PAYMENT_OPERATION gives "Pagar_Sucesso"; any other value, null included, that
        // is not TRANSFER_OPERATION gives "Extrato_Detalhe".
        if (detailType == TransactionDetailEnum.PAYMENT_OPERATION) {
            return "Pagar_Sucesso";
        }
        if (detailType == TransactionDetailEnum.TRANSFER_OPERATION) {
            return "Transferir_Sucesso";
        }
        return "Extrato_Detalhe";
    }

    /**
     * A canceled entry can no longer be refunded, shared or canceled again.
     */
    public final void onTransactionCanceled() {
        // Only hides buttons; refund and share come back on the next showTransaction, since it
        // sets their visibility on every load.
        findCachedViewById(ResourceIds.btReversePayment).setVisibility(View.GONE);
        findCachedViewById(ResourceIds.btShareTransaction).setVisibility(View.GONE);
        findCachedViewById(ResourceIds.btCancelHelpie).setVisibility(View.GONE);
        findCachedViewById(ResourceIds.btCancelTicket).setVisibility(View.GONE);
        findCachedViewById(ResourceIds.btCancelEventBusTicket).setVisibility(View.GONE);
    }

    /**
     * The slip's bar code image, when the backend gives one.
     */
    public final void showBarCode(String barcodeUrl) {
        // A null or empty url leaves the header image as it was, so Picasso is never asked to load
        // a blank url.
        if (barcodeUrl != null && !barcodeUrl.isEmpty()) {
            picasso.load(barcodeUrl).into((ImageView) findCachedViewById(ResourceIds.ivDetailHeader));
        }
    }

    private void bindActions() {
        findCachedViewById(ResourceIds.btShareTransaction).setOnClickListener(new ShareClickListener(this));
        // A pending slip is sent as its PDF; a pending bank transfer opens its receipt.
        findCachedViewById(ResourceIds.btSendBillet).setOnClickListener(new TransactionActionClickListener(this));
        findCachedViewById(ResourceIds.btReversePayment).setOnClickListener(new RefundClickListener(this));
        findCachedViewById(ResourceIds.btGenerate).setOnClickListener(new ReceiptClickListener(this));
        // The three cancel buttons get the same listener class; cancel later picks the request
        // from the entry's sub-type, not from which button was tapped.
        findCachedViewById(ResourceIds.btCancelHelpie).setOnClickListener(new CancelClickListener(this));
        findCachedViewById(ResourceIds.btCancelTicket).setOnClickListener(new CancelClickListener(this));
        findCachedViewById(ResourceIds.btCancelEventBusTicket).setOnClickListener(new CancelClickListener(this));
        findCachedViewById(ResourceIds.btBackToBegin).setOnClickListener(new HomeClickListener(this));
        findCachedViewById(ResourceIds.btViewCalendar).setOnClickListener(new CalendarClickListener(this));
        findCachedViewById(ResourceIds.tvOrderNumber).setOnClickListener(new OrderLinkClickListener(this));
        findCachedViewById(ResourceIds.tvIdDescription).setOnClickListener(new CopyClickListener(this));
    }

    /**
     * The renderer of the entry's type: services sold in the app by their sub-type, the rest by
     * type and direction.
     */
    private StatusRenderer rendererFor(Transaction transaction) {
        TransactionSubType subType = transaction.getSubType();
        // The null check is needed because switching on a null enum throws NullPointerException. A
        // listed sub-type wins over the type: sub-type E_GIFT with type PAYMENT gets
        // EgiftDetailRenderer, not ReceiverTransactionPresenter, and any other sub-type falls
        // through to the type switch.
        if (subType != null) {
            switch (subType) {
                case RIDE_VOUCHER:
                    return new CabifyDetailRenderer(this, transaction);
                case EVENT_TICKET:
                    return new IngresseDetailRenderer(this, transaction);
                case TRANSPORTATION_CREDIT:
                    return new TransportCardDetailRenderer(this, transaction);
                case E_GIFT:
                    return new EgiftDetailRenderer(this, transaction);
                case RENT_SERVICE:
                    return new HelpiePresenter(this, transaction);
                case BUS_TICKET:
                    return new TransactionDetailRenderer(this, transaction);
                default:
                    break;
            }
        }
        TransactionType type = transaction.getType();
        // With neither a listed sub-type nor a type the entry gets TransactionDetailPresenter, the
        // same renderer as the type switch's default, and the switch below is never reached with
        // null.
        if (type == null) {
            return new TransactionDetailPresenter(this, transaction);
        }
        switch (type) {
            case BILL_PAYMENT:
                return new BilletPaymentDetailBinder(this, transaction);
            case BANK_CASH_IN:
            case BANK_CASH_OUT:
                return new BankTransferDetailBinder(this, transaction);
            case MOBILE_RECHARGE:
                return new PhoneRechargeDetailBinder(this, transaction);
            case LOAN_CASH_IN:
                return new LoanDetailBinder(this, transaction);
            // The statement calls a cash-in "Recarga", a partner store's cash-in "Depósito" and its
            // cash-out "Saque", as these renderers title them.
            case CASH_IN:
                return new TransactionDetailBinder(this, transaction);
            case STORE_CASH_IN:
                return new DepositStatusRenderer(this, transaction);
            // Both cash-outs share WithdrawalStatusRenderer, while the two cash-ins above are
            // split between TransactionDetailBinder and DepositStatusRenderer.
            case CASH_OUT:
            case STORE_CASH_OUT:
                return new WithdrawalStatusRenderer(this, transaction);
            case TRANSFER:
                return new CashTransferDetailBinder(this, transaction);
            case REFUND:
                return new SenderTransactionPresenter(this, transaction);
            case CASH_BACK:
                return new CashbackDetailBinder(this, transaction);
            case PAYMENT:
                // A sale received (CREDIT) or a purchase with its cashback.
                return new ReceiverTransactionPresenter(this, transaction);
            case TAX:
                // A fee charged: titled by the entry's own title as the statement shows it ("Taxa").
                return new TransactionStatusRenderer(this, transaction);
            default:
                return new TransactionDetailPresenter(this, transaction);
        }
    }

    private void hideLoading() {
        ((LinearLayout) findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.GONE);
    }

    private void showError(String message, View.OnClickListener okListener) {
        hideLoading();
        // Every error alert hides the loading overlay first; a null or empty message falls back to
        // generic_message_error.
        String text = message == null || message.isEmpty() ? getString(R.string.generic_message_error) : message;
        messageAlert.showAlert(this, getString(R.string.generic_title_message_error), text,
                getString(R.string.ok_label), okListener, false);
    }

    // region Static forms the listeners and observers call

    public static TransactionDetailViewModel getViewModel(TransactionDetailActivity activity) {
        // Goes through the same lazy delegate as the private form, so both return one view model.
        return activity.getViewModel();
    }

    private TransactionDetailViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    public static String getSelectedId(TransactionDetailActivity activity) {
        return activity.transactionId;
    }

    public static String getTransactionId(TransactionDetailActivity activity) {
        return activity.transactionId;
    }

    /**
     * Each of these code getters ignores its argument and returns the constant.
     */
    public static int getWritePermissionCode(TransactionDetailActivity activity) {
        return WRITE_PERMISSION_CODE;
    }

    public static int getWriteRequestCode(TransactionDetailActivity activity) {
        return WRITE_REQUEST_CODE;
    }

    public static int getSettingsCode(TransactionDetailActivity activity) {
        return SETTINGS_CODE;
    }

    public static int getSettingsRequestCode(TransactionDetailActivity activity) {
        return SETTINGS_REQUEST_CODE;
    }

    /**
     * Only this shows the overlay; hideLoading runs first in every result and error handler below.
     */
    public static void showLoading(TransactionDetailActivity activity) {
        ((LinearLayout) activity.findCachedViewById(ResourceIds.containerLoading)).setVisibility(View.VISIBLE);
    }

    public static void showTransaction(TransactionDetailActivity activity, Transaction transaction) {
        activity.hideLoading();
        // A null entry shows the generic error with DismissClickListener and keeps whatever entry
        // was stored before.
        if (transaction == null) {
            showGenericError(activity);
            return;
        }
        // Stored before the buttons are set so every later action works on this entry. Example:
        // type PAYMENT with operation CREDIT shows the refund button; PAYMENT with another
        // operation, or any other type, hides it.
        activity.transaction = transaction;
        // Refunds are offered on a payment the user received; the renderer hides what its state
        // does not allow.
        activity.findCachedViewById(ResourceIds.btReversePayment).setVisibility(
                transaction.getType() == TransactionType.PAYMENT && transaction.getOperationType() == OperationType.CREDIT
                        ? View.VISIBLE : View.GONE);
        // Share is shown for every loaded entry; only onTransactionCanceled hides it again.
        activity.findCachedViewById(ResourceIds.btShareTransaction).setVisibility(View.VISIBLE);
        // What every entry shows; the renderer styles these for the entry's type and state.
        ((TextView) activity.findCachedViewById(ResourceIds.tvAmount)).setText(CurrencyFormatter.formatCurrency(transaction.getAmount()));
        ((TextView) activity.findCachedViewById(ResourceIds.tvDate)).setText(DateUtils.INSTANCE.formatDateTime(transaction.getDate()));
        ((TextView) activity.findCachedViewById(ResourceIds.tvIdDescription)).setText(transaction.getId());
        // The renderer runs last, after the common fields are set, and a new one is built on every
        // load.
        activity.rendererFor(transaction).render();
    }

    public static void showUser(TransactionDetailActivity activity, User user) {
        // Only stored; nothing on screen changes when the customer arrives.
        activity.user = user;
    }

    /**
     * Shows the same alert and OK listener as showMissingIdError, with the backend's message or
     * the generic one.
     */
    public static void showTransactionFailure(TransactionDetailActivity activity, String message) {
        activity.showError(message, new BackAndDismissClickListener(activity));
    }

    public static void showNetError(TransactionDetailActivity activity) {
        activity.hideLoading();
        // Two-button alert: "Tentar novamente" gets RetryLoadClickListener and "Voltar" gets
        // BackClickListener.
        activity.messageAlert.showDualAlert(activity, activity.getString(R.string.generic_title_message_error),
                activity.getString(R.string.generic_message_error), "Tentar novamente", "Voltar",
                new RetryLoadClickListener(activity), new BackClickListener(activity), false);
    }

    public static void showGenericError(TransactionDetailActivity activity) {
        activity.showError(null, new DismissClickListener(activity));
    }

    public static void showMissingIdError(TransactionDetailActivity activity) {
        activity.showError("Transação não encontrada.", new BackAndDismissClickListener(activity));
    }

    public static void showDeepLinkError(TransactionDetailActivity activity) {
        activity.showError("Não foi possível abrir o pedido.", new DeepLinkErrorClickListener(activity));
    }

    public static void showRefundResult(TransactionDetailActivity activity, RefundResponse response) {
        activity.hideLoading();
        // The same text is shown for every refund response that reaches here; OK reloads the entry
        // through ReloadTransactionClickListener.
        activity.messageAlert.showAlert(activity, activity.getString(R.string.success_label),
                "Estorno realizado.", activity.getString(R.string.ok_label), new ReloadTransactionClickListener(activity), false);
    }

    public static void showRefundError(TransactionDetailActivity activity, String message) {
        activity.showError(message, new RetryClickListener(activity));
    }

    public static void showSuccess(TransactionDetailActivity activity) {
        // Shown for any of the three cancel requests; OK reloads the entry the same way as after a
        // refund.
        activity.hideLoading();
        activity.messageAlert.showAlert(activity, activity.getString(R.string.success_label),
                "Cancelamento realizado.", activity.getString(R.string.ok_label), new ReloadTransactionClickListener(activity), false);
    }

    public static void showBooleanError(TransactionDetailActivity activity, String message) {
        // Cancel failures share showError, with ResendClickListener on OK.
        activity.showError(message, new ResendClickListener(activity));
    }

    /**
     * The downloaded slip opens in the viewer the device has for PDFs.
     */
    public static void showDownloadResult(TransactionDetailActivity activity, DownloadResponse response) {
        activity.hideLoading();
        // A null response or a false status is shown as a download error with the generic message.
        if (response == null || !response.getStatus()) {
            showDownloadError(activity, null);
            return;
        }
        // The authority must match the FileProvider declared for the app, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the content URI instead of the app's
        // private file path.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", response.getFile());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        IntentLauncher.INSTANCE.startActivity(activity, intent);
    }

    public static void showDownloadError(TransactionDetailActivity activity, String message) {
        activity.showError(message, new DownloadErrorClickListener(activity));
    }

    public static void showDownloadNetError(TransactionDetailActivity activity) {
        activity.hideLoading();
        // Network failures of the download get two buttons: retry, or ConfirmClickListener under
        // "Cancelar".
        activity.messageAlert.showDualAlert(activity, activity.getString(R.string.generic_title_message_error),
                activity.getString(R.string.generic_message_error), "Tentar novamente", "Cancelar",
                new RetryDownloadClickListener(activity), new ConfirmClickListener(activity), false);
    }

    /** Loads the entry again (after an error or an operation on it). */
    public static void reload(TransactionDetailActivity activity) {
        // The alert is closed before the load, so an error from the new load opens a fresh one.
        activity.messageAlert.dismissDialog();
        new SendClickListener(activity).onClick(null);
    }

    public static void retryLoad(TransactionDetailActivity activity) {
        // Does exactly what reload does.
        reload(activity);
    }

    public static void retry(TransactionDetailActivity activity) {
        // Closes the alert and tries the whole download again, with all of performAction's checks.
        activity.messageAlert.dismissDialog();
        performAction(activity);
    }

    /** Downloads the entry's slip (its attributes' PDF) into the storage, once it may write there. */
    public static void performAction(TransactionDetailActivity activity) {
        Transaction transaction = activity.transaction;
        // Without an entry, its attributes or a PDF link there is nothing to fetch, so the
        // download error shows with the generic message.
        if (transaction == null || transaction.getAttributes() == null || transaction.getAttributes().getPdfUrl() == null) {
            showDownloadError(activity, null);
            return;
        }
        // Before API 23 storage access is granted at install time, so only newer versions check; a
        // missing grant opens showPermissionDialog, and the download waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.showPermissionDialog();
            return;
        }
        // downloadPdf takes no argument; its answer comes back through the download LiveData
        // observed in onCreate.
        activity.getViewModel().downloadPdf();
    }

    /**
     * As the slip checkout asks: the dialog asks for the permission again, or, once the user has
     * refused it for good, opens the app settings.
     */
    private void showPermissionDialog() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int code = SETTINGS_CODE;
        // Worked cases: rationale true gives WRITE_PERMISSION_CODE. Rationale false with the
        // stored PermissionPrefs flag true also gives WRITE_PERMISSION_CODE and clears the flag,
        // so the next time with rationale still false it stays SETTINGS_CODE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            code = WRITE_PERMISSION_CODE;
        } else if (PermissionPrefs.instance.getPermission(this, permission)) {
            code = WRITE_PERMISSION_CODE;
            PermissionPrefs.instance.setPermission(this, permission, false);
        }
        messageAlert.showDualAlert(this, "Permissão necessária",
                "Para baixar o boleto é necessário armazená-lo no seu aparelho.", "Permitir", "Não Permitir",
                new PermissionClickListener(this, code), new DismissClickListener(this), false);
    }

    /** The slip is downloaded as soon as the permission asked for it is granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the WRITE_PERMISSION_CODE request restarts the download; a refusal, or
        // an empty result from a cancelled request, leaves the screen as it is.
        if (requestCode == WRITE_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            performAction(this);
        }
    }

    /** Refunds the whole received amount of the entry. */
    public static void refundTransaction(TransactionDetailActivity activity) {
        Transaction transaction = activity.transaction;
        // The id and amount come from the loaded entry, not from transactionId; if either is
        // missing, the generic error shows and nothing is sent.
        if (transaction == null || transaction.getId() == null || transaction.getAmount() == null) {
            showGenericError(activity);
            return;
        }
        activity.getViewModel().refundSell(transaction.getId(), transaction.getAmount());
    }

    /** Copies the entry's code (its id) to the clipboard. */
    public static void copy(TransactionDetailActivity activity) {
        // Uses the id from the intent, so it works before the entry loads; a null id copies
        // nothing and shows no toast.
        String id = activity.transactionId;
        if (id == null) {
            return;
        }
        ClipboardHelper.Companion.copy(activity, id);
        Toast.makeText(activity, activity.getString(R.string.copied_link_label), Toast.LENGTH_SHORT).show();
    }

    /** Asks before canceling a booked service, ticket or trip. */
    public static void cancelTransaction(TransactionDetailActivity activity) {
        // Only asks; the request is sent by cancel once the user confirms through
        // ConfirmCancelClickListener.
        activity.messageAlert.showDualAlert(activity, "Cancelar compra",
                "Deseja cancelar esta compra?", "Cancelar compra", "Voltar",
                new ConfirmCancelClickListener(activity), new DismissClickListener(activity), true);
    }

    public static void cancel(TransactionDetailActivity activity) {
        activity.messageAlert.dismissDialog();
        Transaction transaction = activity.transaction;
        // The sub-type is checked with the id because switching on a null enum would throw.
        if (transaction == null || transaction.getId() == null || transaction.getSubType() == null) {
            showGenericError(activity);
            return;
        }
        // Example: sub-type EVENT_TICKET sends cancelIngresseRequest with the entry's id;
        // RIDE_VOUCHER, with no cancel request here, shows the generic error.
        switch (transaction.getSubType()) {
            case RENT_SERVICE:
                activity.getViewModel().cancelHelpieRequest(transaction.getId());
                break;
            case EVENT_TICKET:
                activity.getViewModel().cancelIngresseRequest(transaction.getId());
                break;
            case BUS_TICKET:
                activity.getViewModel().cancelClickbusRequest(transaction.getId());
                break;
            default:
                showGenericError(activity);
                break;
        }
    }

    /** Shares the receipt as an image (SharedScreenActivity draws and sends it). */
    public static void shareTransaction(TransactionDetailActivity activity) {
        Transaction transaction = activity.transaction;
        if (transaction == null) {
            showGenericError(activity);
            return;
        }
        // The entry, the user and the entry's title travel as extras, and the user may still be
        // null.
        Intent intent = new Intent(activity, SharedScreenActivity.class);
        intent.putExtra("LOGGED_USER", activity.user);
        intent.putExtra("SHARED_TRANSACTION", transaction);
        intent.putExtra("SHARED_TRANSACTION_NAME", transaction.getTitle());
        IntentLauncher.INSTANCE.startActivity(activity, intent);
    }

    /** Copies the slip's line and shares the receipt. */
    public static void share(TransactionDetailActivity activity) {
        Transaction transaction = activity.transaction;
        // Without a bar code line the copy is skipped; sharing runs in every case, and
        // shareTransaction itself reports a missing entry.
        if (transaction != null && transaction.getAttributes() != null && transaction.getAttributes().getLineBarCode() != null) {
            ClipboardHelper.Companion.copy(activity, transaction.getAttributes().getLineBarCode());
            Toast.makeText(activity, activity.getString(R.string.copied_link_label), Toast.LENGTH_SHORT).show();
        }
        shareTransaction(activity);
    }

    public static void help(TransactionDetailActivity activity) {
        // Closes the alert first, then opens ContactActivity through contact.
        activity.messageAlert.dismissDialog();
        contact(activity);
    }

    public static void contact(TransactionDetailActivity activity) {
        IntentLauncher.INSTANCE.startActivity(activity, new Intent(activity, ContactActivity.class));
    }

    // endregion

    /**
     * Caches views by id for the screen's lifetime, like the other screens' view caches.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored too but still counts as a miss, so an absent id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View _$_findCachedViewById(int id) {
        // Same lookup under another name; both share one cache.
        return findCachedViewById(id);
    }
}
