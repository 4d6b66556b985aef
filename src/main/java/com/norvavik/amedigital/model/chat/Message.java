/*
 * Chat message holder whose four boolean flags take their JSON keys from @SerializedName, while
 * the other fields use their own names. The full constructor copies every argument and then parses
 * date to fill three formatted strings. Construction therefore fails with ParseException when date
 * does not match the expected pattern. The no-argument constructor skips parsing and leaves those
 * strings empty. formatDateUser and formatTimeUser parse date again on each call instead of
 * reading the stored strings.
 */
package com.norvavik.amedigital.model.chat;

import com.norvavik.amedigital.model.enums.ChatAgentTypeEnum;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class Message {

    @SerializedName("hasFile")
    private Boolean hasFile;

    @SerializedName("isNumeric")
    private Boolean numeric;

    @SerializedName("hideImage")
    private Boolean hideImage;

    @SerializedName("isFaqText")
    private Boolean isFaqText;

    private Long id;
    private String text;
    private String name;
    private ChatAgentTypeEnum commenter;
    private String date;
    private String image;

    private String formattedFullDateUser = "";
    private String formattedDateUser = "";
    private String formattedTimeUser = "";

    /**
     * Parses a timestamp whose zone is a numeric offset such as -0300 and renders it as
     * day/month/year, time and offset in the default time zone. New SimpleDateFormat instances are
     * built on each call, so no formatter state is shared between callers or threads.
     */
    private String formatFullDateUser() throws ParseException {
        DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss Z");

        return formatter.format(sdf1.parse(date));
    }

    public String formatDateUser() {
        // Any failure, including the checked ParseException from a non-matching date, leaves
        // through rethrow unchanged, so callers can receive it even though the method declares no
        // exception.
        try {
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            return formatter.format(sdf1.parse(date));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String formatTimeUser() {
        try {
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            // Keeps only hours and minutes on a 24-hour clock, converted to the default time zone.
            DateFormat formatter = new SimpleDateFormat("HH:mm");

            return formatter.format(sdf1.parse(date));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ChatAgentTypeEnum getCommenter() {
        return commenter;
    }

    public String getDate() {
        return date;
    }

    public Boolean getHasFile() {
        return hasFile;
    }

    public Boolean getHideImage() {
        return hideImage;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getNumeric() {
        return numeric;
    }

    public String getText() {
        return text;
    }

    public Boolean isFaqText() {
        return isFaqText;
    }

    public void setCommenter(ChatAgentTypeEnum commenter) {
        this.commenter = commenter;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFaqText(Boolean isFaqText) {
        this.isFaqText = isFaqText;
    }

    public void setHasFile(Boolean hasFile) {
        this.hasFile = hasFile;
    }

    public void setHideImage(Boolean hideImage) {
        this.hideImage = hideImage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumeric(Boolean numeric) {
        this.numeric = numeric;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Message(Long id, String text, String name, ChatAgentTypeEnum commenter, Boolean hasFile, Boolean numeric, Boolean hideImage, String date, String image, Boolean isFaqText) throws ParseException {
        this.id = id;
        this.text = text;
        this.name = name;
        this.commenter = commenter;
        this.hasFile = hasFile;
        this.numeric = numeric;
        this.hideImage = hideImage;
        this.date = date;
        this.image = image;
        this.isFaqText = isFaqText;

        // These calls read this.date, so they must stay after the field assignments above.
        this.formattedFullDateUser = formatFullDateUser();
        this.formattedDateUser = formatDateUser();
        this.formattedTimeUser = formatTimeUser();

    }

    public Message() {

    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
