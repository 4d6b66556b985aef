/*
 * Retrofit interface for the support chat under one base path. It fetches the conversation and its
 * notification badge, posts messages, uploads attachments and sends reopen requests.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.chat.BadgeResponse;
import com.norvavik.amedigital.model.chat.ChatResponse;
import com.norvavik.amedigital.model.chat.NewMessageRequest;
import com.norvavik.amedigital.model.chat.ReopenRequest;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface ChatApi {

    @GET("/buda/v1/chat")

    Single<ChatResponse> getChat();

    @GET("/buda/v1/chat/notification")

    Single<BadgeResponse> getNotifications();

    /**
     * The reply is returned unparsed as a raw ResponseBody.
     */
    @POST("/buda/v1/chat")

    Single<ResponseBody> sendMessage(@Body NewMessageRequest requestData);

    /**
     * A multipart upload: the file part carries its own name and headers, and a second part named
     * data holds the accompanying request body.
     */
    @Multipart
    @POST("/buda/v1/chat/attachment")
    Single<ResponseBody> uploadAttachment(
            @Part MultipartBody.Part file,
            @Part("data") RequestBody data
    );


    /**
     * Named reopenChat, yet it sends a PUT to the close path with a ReopenRequest body, and the
     * response stays unparsed.
     */
    @PUT("/buda/v1/chat/close")

    Single<ResponseBody> reopenChat(@Body ReopenRequest requestData);

}
