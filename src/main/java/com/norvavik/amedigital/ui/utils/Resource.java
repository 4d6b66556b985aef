package com.norvavik.amedigital.ui.utils;

import com.norvavik.amedigital.util.ErrorMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result wrapper with a Status; the factory sets data only for SUCCESS, and message and error only
 * for ERROR.
 */
public final class Resource<T> {
    private T data;
    private Status status;
    private String message;
    private Throwable error;

    public static final Factory factory = new Factory((DefaultConstructorMarker) null);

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

    public final void setMessage(String message) {
        this.message = message;
    }

    public Resource(T data, Status status, String message, Throwable error) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.data = data;
        this.status = status;
        this.message = message;
        this.error = error;
    }

    /**
     * NET_ERROR is posted for connection errors, kept apart from ERROR, which carries a message.
     */
    public enum Status {
        LOADING,
        ERROR,
        NET_ERROR,
        SUCCESS;
    }

    public final static class Factory {
        public final <T> Resource<T> success(T data) {
            return new Resource<>(data, Status.SUCCESS, (String) null, (Throwable) null, 8, (DefaultConstructorMarker) null);
        }

        public final <T> Resource<T> loading() {
            return new Resource<>(null, Status.LOADING, (String) null, (Throwable) null, 8, (DefaultConstructorMarker) null);
        }

        public final <T> Resource<T> networkError() {
            return new Resource<>(null, Status.NET_ERROR, (String) null, (Throwable) null, 8, (DefaultConstructorMarker) null);
        }

        public final <T> Resource<T> error(Throwable error) {
            // The message comes from the mapped exception, while error keeps the throwable as
            // received.
            final Throwable exception = ErrorMapper.instance.toAmeException(error);
            return new Resource<>(null, Status.ERROR, exception.getLocalizedMessage(), error);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bit 8 of mask forces error to null; every factory call through here passes 8.
     */
    public Resource(Object data, Status status, String message, Throwable error, int mask, DefaultConstructorMarker marker) {
        this((T) data, status, message, (mask & 8) != 0 ? null : error);
    }
}
