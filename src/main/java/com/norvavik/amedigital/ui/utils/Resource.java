/*
 * Each Resource pairs a Status with optional data, message and throwable, for publishing the
 * outcome of an operation such as through LiveData. The factory is the intended way to build them,
 * and several of its methods are aliases.
 */
package com.norvavik.amedigital.ui.utils;

import com.norvavik.amedigital.util.ErrorMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result wrapper with a Status; the factory sets data only for SUCCESS, and message and error only
 * for ERROR. What the factory builds is also one of the forms Success, Loading or Error (a
 * Failure), so Kotlin callers can match on the type.
 */
public class Resource<T> {
    private T data;
    private Status status;
    private String message;
    private Throwable error;

    /**
     * All five public fields refer to the same Factory object, so any of them reaches the same
     * methods.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    public static final Factory FACTORY = factory;
    public static final Factory Factory = factory;
    public static final Factory ResourceFactory = factory;
    public static final Factory Companion = factory;

    public final T getData() {
        return data;
    }

    public final Status getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * The message is the only value that can be changed after construction.
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only status must be non-null; data, message and error may each be null.
     */
    public Resource(T data, Status status, String message, Throwable error) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.data = data;
        this.status = status;
        this.message = message;
        this.error = error;
    }

    public enum Status {
        LOADING,
        ERROR,
        /**
         * Built only by networkError and its aliases, with neither a message nor a throwable.
         */
        NET_ERROR,
        SUCCESS;
    }

    public final static class Factory {
        public final <T> Resource<T> success(T data) {
            return new Success<>(data);
        }

        public final <T> Resource<T> loading() {
            return new Loading<>();
        }

        public final <T> Resource<T> networkError() {
            return new Error<>(Status.NET_ERROR, (String) null, (Throwable) null);
        }

        public final <T> Resource<T> error(Throwable error) {
            // The message shown comes from the throwable that ErrorMapper produces. The Resource
            // still stores the original error, not the mapped one.
            final Throwable exception = ErrorMapper.instance.toAmeException(error);
            return new Error<>(Status.ERROR, exception.getLocalizedMessage(), error);
        }

        /**
         * netError and connectionError both return the same result as networkError.
         */
        public final <T> Resource<T> netError() {
            return networkError();
        }

        public final <T> Resource<T> connectionError() {
            return networkError();
        }

        /**
         * loadingState and pending both delegate to loading.
         */
        public final <T> Resource<T> loadingState() {
            return loading();
        }

        public final <T> Resource<T> pending() {
            return loading();
        }

        // A finished call that carries no data
        public final <T> Resource<T> complete() {
            return success(null);
        }

        /**
         * Same as complete(): a Success whose data is null.
         */
        public final <T> Resource<T> empty() {
            return success(null);
        }

        private Factory() {
        }

        /**
         * The marker is ignored; this public constructor just runs the private one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public Resource(Object data, Status status, String message, Throwable error, int mask, DefaultConstructorMarker marker) {
        // Bit 8 of mask drops the error to null, and other bits are ignored. The data is cast to T
        // unchecked.
        this((T) data, status, message, (mask & 8) != 0 ? null : error);
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data, Status.SUCCESS, (String) null, (Throwable) null);
        }
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading() {
            super(null, Status.LOADING, (String) null, (Throwable) null);
        }
    }

    /**
     * Error subclasses this, and getReason returns the same value as getMessage.
     */
    public static class Failure<T> extends Resource<T> {
        public Failure(Status status, String message, Throwable error) {
            super(null, status, message, error);
        }

        public final String getReason() {
            return getMessage();
        }
    }

    /**
     * The status is passed through, so this one class covers both ERROR and NET_ERROR.
     */
    public static final class Error<T> extends Failure<T> {
        public Error(Status status, String message, Throwable error) {
            super(status, message, error);
        }
    }
}
