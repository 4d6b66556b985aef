/*
 * Immutable value holding one header balance entry: two non-null texts and an amount, with
 * equality and hash code over all three fields so equal entries compare and hash alike.
 */
package com.norvavik.amedigital.ui.main.home;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dados de um item do cabeçalho de saldo
 *
 * @property title       título do saldo
 * @property description descrição do saldo
 * @property value       valor disponível
 */
public final class BalanceHeader {
    @NotNull
    private final String title;
    @NotNull
    private final String description;
    private final long value;

    /**
     * @return converte o objeto em String
     */
    @NotNull
    @Override
    public String toString() {
        return "BalanceHeader(title=" + this.title + ", description=" + this.description + ", value=" + this.value + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BalanceHeader) {
                BalanceHeader other = (BalanceHeader) o;
                // Fields are compared in the order title, description, value; any difference, or
                // an argument that is not a BalanceHeader (including null), returns false.
                if (Intrinsics.areEqual((Object) this.title, (Object) other.title) && Intrinsics.areEqual((Object) this.description, (Object) other.description)
                        && this.value == other.value) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Combines as (title hash * 31 + description hash) * 31 + folded value; the null checks
        // yield 0, though the constructor already rejects null texts.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        long value = this.value;
        // The long is folded by XOR of its high and low 32 bits: value 4294967297 has both halves
        // equal to 1, so it folds to 0.
        return result + (int) (value ^ value >>> 32);
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final long getValue() {
        return this.value;
    }

    public BalanceHeader(@NotNull String title, @NotNull String description, long value) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.title = title;
        this.description = description;
        this.value = value;
    }
}
