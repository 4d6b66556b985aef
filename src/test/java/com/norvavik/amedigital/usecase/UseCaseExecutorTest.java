/*
 * Drives real use cases (GetBalanceUseCase, GetEgiftCategoriesUseCase) through UseCaseExecutor
 * against in-memory API fakes, and records what reaches the observer and on which thread. Each
 * test starts the use case and then pumps Robolectric's main looper from the test thread until the
 * Recorder's latch opens, because the result is posted there from an io worker. The Wallet fake
 * records the thread that subscribed to its Single, which lets a test tell the io side from the
 * delivery side.
 */
package com.norvavik.amedigital.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.api.EgiftApi;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.domain.usecase.egift.GetEgiftCategoriesUseCase;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.EgiftCategory;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.model.Paging;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.model.request.EgiftPaymentRequest;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.model.response.EgiftProductListResponse;
import com.norvavik.amedigital.thread.UiThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * UseCaseExecutor builds the use case's Single on the io scheduler, hands the result to the
 * observer on the main thread, and stops delivering once disposed.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCaseExecutorTest {

    /**
     * Captures the single callback a use case delivers. The latch opens on either success or
     * failure, so one wait covers both outcomes and the field that was not set stays null.
     */
    private static final class Recorder<T> extends ResultObserver<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T result;
        Throwable error;
        Thread thread;

        @Override
        public void onSuccess(T value) {
            result = value;
            // Recorded so tests can compare it with the main looper's thread.
            thread = Thread.currentThread();
            done.countDown();
        }

        @Override
        public void onFailure(Throwable e) {
            error = e;
            thread = Thread.currentThread();
            done.countDown();
        }
    }

    /**
     * Fake balance API in which only getBalance is supported. It returns whatever Single the test
     * assigned to balance, so a test must set that field before executing.
     */
    private static final class Wallet implements BalanceTransactionApi {
        final AtomicReference<Thread> subscribedOn = new AtomicReference<>();
        Single<BalanceResponse> balance;

        @Override
        public Single<BalanceResponse> getBalance() {
            // doOnSubscribe runs on the thread that subscribes, which is where the executor
            // subscribes the use case's Single, not where it delivers the result.
            return balance.doOnSubscribe(d -> subscribedOn.set(Thread.currentThread()));
        }

        @Override
        public Single<Paging<Transaction>> getTransactionPage(int page, int size, OperationType type, List<String> dates) {
            // Throwing makes any unexpected call from the balance use case fail the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public Single<Transaction> getTransaction(String id) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns once the latch opens or after 200 passes, roughly 200 × 10 ms = 2 s. It never throws
     * on timeout, so the assertions that follow are what report a missing result.
     */
    private static void awaitMainThread(Recorder<?> recorder) throws InterruptedException {
        for (int i = 0; i < 200 && recorder.done.getCount() > 0; i++) {
            // Robolectric's main looper runs posted work only when the test idles it, so each pass
            // drains whatever the io worker has posted so far before waiting again.
            shadowOf(Looper.getMainLooper()).idle();
            recorder.done.await(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void runsOnIoAndDeliversOnTheMainThread() throws Exception {
        Wallet wallet = new Wallet();
        BalanceResponse response = new BalanceResponse();
        wallet.balance = Single.just(response);
        Recorder<BalanceResponse> recorder = new Recorder<>();

        // Calls UseCaseExecutor's static entry directly, with null in the remaining argument
        // slots, rather than going through the use case's own execute.
        UseCaseExecutor.execute$default(new GetBalanceUseCase(new UiThread(), wallet), recorder, null, 2, null);
        awaitMainThread(recorder);

        assertSame(response, recorder.result);
        assertNull(recorder.error);
        assertEquals(Looper.getMainLooper().getThread(), recorder.thread);
        // Together these show the Single was subscribed off the main thread, on a thread named
        // like RxJava's io scheduler threads, while the result still arrived on the main thread.
        assertNotEquals(Looper.getMainLooper().getThread(), wallet.subscribedOn.get());
        assertTrue(wallet.subscribedOn.get().getName().startsWith("RxCachedThreadScheduler"));
    }

    @Test
    public void deliversErrorsToOnFailure() throws Exception {
        Wallet wallet = new Wallet();
        IllegalStateException failure = new IllegalStateException("saldo indisponível");
        wallet.balance = Single.error(failure);
        Recorder<BalanceResponse> recorder = new Recorder<>();

        new GetBalanceUseCase(new UiThread(), wallet).execute(recorder, null);
        awaitMainThread(recorder);

        // The same exception instance must arrive, not a wrapped one.
        assertSame(failure, recorder.error);
        assertNull(recorder.result);
    }

    @Test
    public void disposeStopsDelivery() throws Exception {
        Wallet wallet = new Wallet();
        SingleSubject<BalanceResponse> pending = SingleSubject.create();
        wallet.balance = pending;
        Recorder<BalanceResponse> recorder = new Recorder<>();
        GetBalanceUseCase useCase = new GetBalanceUseCase(new UiThread(), wallet);

        useCase.execute(recorder, null);
        // Polls up to 200 × 5 ms = 1 s until the executor has subscribed on the io thread, so that
        // dispose cuts a live subscription instead of running before it.
        for (int i = 0; i < 200 && !pending.hasObservers(); i++) {
            Thread.sleep(5);
        }
        useCase.dispose();
        // This value is emitted after dispose. The idle that follows would run any delivery it
        // posted, so a null result afterwards shows nothing got through.
        pending.onSuccess(new BalanceResponse());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.isDisposed());
        assertFalse(pending.hasObservers());
        assertNull(recorder.result);
    }

    @Test
    public void aUseCaseBuildingUnderAnotherHookNameRunsThroughExecute() throws Exception {
        List<EgiftCategory> categories = Collections.singletonList(new EgiftCategory("1", "Games"));
        // Only listEgiftCategories is backed; the other endpoints throw, so the test fails if the
        // categories use case touches them.
        EgiftApi egift = new EgiftApi() {
            @Override
            public Single<List<EgiftCategory>> listEgiftCategories() {
                return Single.just(categories);
            }

            @Override
            public Single<EgiftPaymentResponse> payEgift(EgiftPaymentRequest request) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Single<EgiftProduct> getEgiftProduct(String id, String productId) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Single<EgiftProductListResponse> listEgiftProducts(String id, int page, int items) {
                throw new UnsupportedOperationException();
            }
        };
        Recorder<List<EgiftCategory>> recorder = new Recorder<>();

        new GetEgiftCategoriesUseCase(new UiThread(), egift).execute(recorder, null);
        awaitMainThread(recorder);

        // The result equals the list the fake returned, which shows this different use case class
        // was also built and run through execute.
        assertEquals(categories, recorder.result);
    }
}
