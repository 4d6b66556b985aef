package com.norvavik.amedigital.util;

import android.content.Intent;

import com.norvavik.amedigital.model.enums.TransactionDetailEnum;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the transaction detail screen which form to open in: the plain detail of a statement
 * entry, or the receipt that follows a transfer or a payment. The screens that finish an operation
 * start the detail screen with the operation's type; an intent without one opens the plain detail.
 */
public final class TransactionDetailRouter {
    public static final String KEY_TRANSACTION_DETAIL_TYPE = "KEY_TRANSACTION_DETAIL_TYPE";

    public static final TransactionDetailRouter INSTANCE = new TransactionDetailRouter();
    public static final TransactionDetailRouter instance = INSTANCE;

    private TransactionDetailRouter() {
    }

    public static Route forType(TransactionDetailEnum type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new Route(type);
    }

    public static Route of(TransactionDetailEnum type) {
        return forType(type);
    }

    public static Route forDetailType(TransactionDetailEnum type) {
        return forType(type);
    }

    public static Route forOperation(TransactionDetailEnum type) {
        return forType(type);
    }

    public static Route route(TransactionDetailEnum type) {
        return forType(type);
    }

    public static Route routeFor(TransactionDetailEnum type) {
        return forType(type);
    }

    /**
     * The detail form read back from an intent; DETAIL when none was written.
     */
    public static TransactionDetailEnum typeOf(Intent intent) {
        TransactionDetailEnum type = intent != null ? (TransactionDetailEnum) intent.getParcelableExtra(KEY_TRANSACTION_DETAIL_TYPE) : null;
        return type != null ? type : TransactionDetailEnum.DETAIL;
    }

    public static final class Route {
        private final TransactionDetailEnum type;

        Route(TransactionDetailEnum type) {
            this.type = type;
        }

        public TransactionDetailEnum getType() {
            return this.type;
        }

        public Intent applyTo(Intent intent) {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            intent.putExtra(KEY_TRANSACTION_DETAIL_TYPE, (android.os.Parcelable) this.type);
            return intent;
        }

        public Intent writeTo(Intent intent) {
            return applyTo(intent);
        }

        public Intent putExtrasInto(Intent intent) {
            return applyTo(intent);
        }

        public Intent putExtras(Intent intent) {
            return applyTo(intent);
        }

        public Intent addTo(Intent intent) {
            return applyTo(intent);
        }

        public Intent attachTo(Intent intent) {
            return applyTo(intent);
        }

        public Intent start(Intent intent) {
            return applyTo(intent);
        }

        public Intent navigate(Intent intent) {
            return applyTo(intent);
        }

        public Intent open(Intent intent) {
            return applyTo(intent);
        }
    }
}
