/*
 * Generic wrapper for one page of items plus its paging metadata. Every field is a boxed type or a
 * list, so any of them may be null, and callers must check before unboxing. Only content, number
 * and size have getters and setters, which lets a page be changed in place.
 */
package com.norvavik.amedigital.model;

import java.util.List;

public final class Paging<T> {
    private List<T> content;
    private Boolean first;
    private Boolean last;
    private Integer number;
    private Integer numberOfElements;
    private Integer size;
    private Integer totalElements;
    private Integer totalPages;

    /**
     * Arguments are stored exactly as given, with no checks, so the content list is held by
     * reference.
     */
    public Paging(Boolean first,
                  Boolean last, Integer number, Integer numberOfElements,
                  Integer size, Integer totalElements,
                  Integer totalPages, List<T> content) {
        this.first = first;
        this.last = last;
        this.number = number;
        this.numberOfElements = numberOfElements;
        this.size = size;
        this.totalElements = totalElements;
        this.totalPages = totalPages;
        this.content = content;
    }

    public final List<T> getContent() {
        return this.content;
    }

    public final Integer getNumber() {
        return this.number;
    }

    public final Integer getSize() {
        return this.size;
    }

    public final void setContent(List<T> content) {
        this.content = content;
    }

    public final void setNumber(Integer number) {
        this.number = number;
    }

    public final void setSize(Integer size) {
        this.size = size;
    }
}
