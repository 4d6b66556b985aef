/*
 * Drives the payment codes screen. It fetches a TOTP value and the user's credit cards through two
 * use cases and exposes the results as LiveData for the activity to observe. Code strings become
 * QR and CODE_128 bitmaps through ZXing, and the card list is reduced to a single verified flag.
 * The static methods ending in Of let TotpObserver and CreditCardsCallback in this package reach
 * the private helpers. Both use cases are disposed in onCleared.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.domain.user.GetUserTotpUseCase;
import com.norvavik.amedigital.usecase.vault.GetCreditCards;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCodesViewModel extends ViewModel {
    private final GetCreditCards creditCardsUseCase;
    private MutableLiveData<Bitmap> barcodeBitmap;
    private MutableLiveData<String> codeText;
    private MutableLiveData<Boolean> inProgress;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<Bitmap> qrCodeBitmap;
    private final GetUserTotpUseCase totpPasswordUseCase;
    /**
     * Resource-wrapped flag that VerificationObserver turns into a loading display or a call to
     * handleCodeAvailabilityOf.
     */
    private MutableLiveData<Resource<Boolean>> verification;

    public final MutableLiveData<Resource<Boolean>> getVerification() {
        return this.verification;
    }

    public final MutableLiveData<Bitmap> getBarcodeBitmap() {
        return this.barcodeBitmap;
    }

    public final MutableLiveData<String> getCodeText() {
        return this.codeText;
    }

    public final MutableLiveData<Bitmap> getQrCodeBitmap() {
        return this.qrCodeBitmap;
    }

    public final MutableLiveData<Boolean> getInProgress() {
        return this.inProgress;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void loadCards() {
        // Loading is published first, so the activity shows its loading state before the card
        // request runs.
        this.verification.setValue(Resource.factory.loading());
        UseCaseExecutor.execute$default(this.creditCardsUseCase, new CreditCardsCallback(this), null, 2, null);
    }

    public final void loadTotpPassword() {
        // Marks loading before the request starts; TotpObserver handles the response.
        this.loading.setValue(Boolean.valueOf(true));
        UseCaseExecutor.execute$default(this.totpPasswordUseCase, new TotpObserver(this), null, 2, null);
    }

    public static final Date convertDateTimeZoneOf(PaymentCodesViewModel viewModel, Date date, TimeZone timeZone, TimeZone timeZone2) {
        return viewModel.convertDateTimeZone(date, timeZone, timeZone2);
    }

    public static final void generateQrCodeOf(PaymentCodesViewModel viewModel, String str) {
        viewModel.generateQrCode(str);
    }

    public static final void renderBarcodeOf(PaymentCodesViewModel viewModel, String str) {
        viewModel.renderBarcode(str);
    }

    public static final void checkVerificationOf(PaymentCodesViewModel viewModel, List list) {
        viewModel.checkVerification(list);
    }

    private final void generateQrCode(String str) {
        // Draws a 200 by 200 QR code, and posts null if encoding fails.
        this.qrCodeBitmap.setValue(encodeBitmap(str, BarcodeFormat.QR_CODE, 200, 200));
    }

    private final void renderBarcode(String str) {
        // CODE_128 is drawn at 500 by 200, wider than tall, because a linear barcode spreads
        // horizontally.
        this.barcodeBitmap.setValue(encodeBitmap(str, BarcodeFormat.CODE_128, 500, 200));
    }

    /**
     * Encodes the text into a BitMatrix of the given width and height, then renders that matrix as
     * a Bitmap. A WriterException is printed and becomes a null return, so callers post null
     * instead of throwing.
     */
    private final Bitmap encodeBitmap(String str, BarcodeFormat barcodeFormat, int i, int i2) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix encode = multiFormatWriter.encode(str, barcodeFormat, i, i2);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.createBitmap(encode);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    private final void checkVerification(List<CreditCard> list) {
        // A null or empty card list counts as verified.
        if (list == null || list.isEmpty()) {
            this.verification.setValue(Resource.factory.success(Boolean.valueOf(true)));
            return;
        }
        // The first card whose verifiedByAme equals TRUE stops the scan with true; a null flag
        // counts as not verified.
        for (CreditCard verifiedByAme : list) {
            if (Intrinsics.areEqual(verifiedByAme.getVerifiedByAme(), Boolean.valueOf(true))) {
                this.verification.setValue(Resource.factory.success(Boolean.valueOf(true)));
                return;
            }
        }
        // Reached only when every card has a false or null flag.
        this.verification.setValue(Resource.factory.success(Boolean.valueOf(false)));
    }

    /**
     * Shifts the instant by the difference between the two zones' offsets at that date. Example:
     * converting from a zone at minus 3 hours to one at 0 moves the time forward by 10800000 ms.
     */
    private final Date convertDateTimeZone(Date date, TimeZone timeZone, TimeZone timeZone2) {
        return new Date(date.getTime() + ((long) (getOffsetMillis(date, timeZone2) - getOffsetMillis(date, timeZone))));
    }

    private final int getOffsetMillis(Date date, TimeZone timeZone) {
        // The offset is the raw offset, plus the DST savings when the zone is in daylight time at
        // that date.
        return timeZone.getRawOffset() + (timeZone.inDaylightTime(date) ? timeZone.getDSTSavings() : 0);
    }

    public PaymentCodesViewModel(GetUserTotpUseCase getUserTotpUseCase, GetCreditCards getCreditCards) {
        // Both use cases are required, and a null one is rejected with an exception before any
        // LiveData is created.
        Intrinsics.checkParameterIsNotNull(getUserTotpUseCase, "getTOTPPasswordUseCase");
        Intrinsics.checkParameterIsNotNull(getCreditCards, "getCreditCardsUseCase");
        this.totpPasswordUseCase = getUserTotpUseCase;
        this.creditCardsUseCase = getCreditCards;
        this.loading = new MutableLiveData<>();
        this.inProgress = new MutableLiveData<>();
        this.codeText = new MutableLiveData<>();
        this.barcodeBitmap = new MutableLiveData<>();
        this.qrCodeBitmap = new MutableLiveData<>();
        this.verification = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.creditCardsUseCase.dispose();
        this.totpPasswordUseCase.dispose();
    }
}
