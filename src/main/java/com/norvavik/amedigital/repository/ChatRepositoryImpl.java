/*
 * Implements the app's chat interface by delegating to an injected chat service. History, badge,
 * text messages, file messages and reopening each map to one service call. Only the file path does
 * work of its own: it compresses the image and builds a two-part multipart request. The
 * unread-messages method reads a remote flag instead of calling the service.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.ChatApi;
import com.norvavik.amedigital.model.chat.BadgeResponse;
import com.norvavik.amedigital.model.chat.ChatResponse;
import com.norvavik.amedigital.model.chat.NewMessageRequest;
import com.norvavik.amedigital.model.chat.ReopenRequest;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.ImageCompressor;

import com.google.gson.Gson;

import java.io.File;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ChatRepositoryImpl implements ChatApi {
   private final com.norvavik.amedigital.repository.api.ChatApi chatService;

   @Override
   public Single<ChatResponse> getChatHistory() {
      return this.chatService.getChat();
   }

   @Override
   public boolean getHasUnreadMessages() {
      // Returns the FirebaseConfig boolean stored under chat_enabled, not a value fetched from
      // chatService.
      return FirebaseConfig.Companion.getInstance().getBoolean("chat_enabled");
   }

   @Override
   public Single<BadgeResponse> getChatBadge() {
      return this.chatService.getNotifications();
   }

   @Override
   public Single<ResponseBody> sendChatMessage(final NewMessageRequest newMessageRequest) {
      Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
      return this.chatService.sendMessage(newMessageRequest);
   }

   @Override
   public Single<ResponseBody> sendChatMessageWithFile(final NewMessageRequest newMessageRequest, final File file) {
      Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
      Intrinsics.checkParameterIsNotNull(file, "file");
      // Compress with the compressor's default options
      File compressedImage = ImageCompressor.compressImageWithDefaults(ImageCompressor.INSTANCE, file, 0, 0, null, 0, 30, null);
      // The attachment part is always labelled image/png, whatever the compressed file actually
      // is.
      RequestBody requestPart = RequestBody.create(MediaType.parse("image/png"), compressedImage);
      // The form field is named file. When the compressor returns null, the filename falls back to
      // an empty string.
      MultipartBody.Part body = MultipartBody.Part.createFormData("file", compressedImage == null ? "" : compressedImage.getName(), requestPart);
      // The message itself travels as a separate JSON part, serialized by a new Gson instance.
      RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), (new Gson()).toJson(newMessageRequest));
      com.norvavik.amedigital.repository.api.ChatApi service = this.chatService;
      Intrinsics.checkExpressionValueIsNotNull(body, "body");
      Intrinsics.checkExpressionValueIsNotNull(requestData, "requestData");
      return service.uploadAttachment(body, requestData);
   }

   @Override
   public Single<ResponseBody> reopenChat(ReopenRequest reopenRequest) {
      Intrinsics.checkParameterIsNotNull(reopenRequest, "reopenRequest");
      return this.chatService.reopenChat(reopenRequest);
   }

   public ChatRepositoryImpl(com.norvavik.amedigital.repository.api.ChatApi chatService) {
      Intrinsics.checkParameterIsNotNull(chatService, "chatService");
      this.chatService = chatService;
   }
}
