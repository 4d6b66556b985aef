/*
 * Holds the chat conversation and the live values the screen observes: loading, message list, send
 * status, reopen status and a reopened flag. Each action sets loading to true and runs a use case
 * with a callback object from this package. Failure callbacks clear loading and publish a status,
 * while successful sends, and reopens with reopening set, call loadMessages again, whose fetch
 * callback later clears loading. loadMessages empties the list first, and the fetch callback
 * rebuilds it through buildChatItems, which adds a date header whenever the formatted day changes
 * and a closing item for a solved chat.
 */
package com.norvavik.amedigital.ui.chat.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.chat.GetChatUseCase;
import com.norvavik.amedigital.usecase.chat.ReopenChatUseCase;
import com.norvavik.amedigital.usecase.chat.SendMessageUseCase;
import com.norvavik.amedigital.usecase.chat.SendMessageWithFileUseCase;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.chat.ChatResponse;
import com.norvavik.amedigital.model.chat.Message;
import com.norvavik.amedigital.model.chat.NewMessageRequest;
import com.norvavik.amedigital.model.chat.ReopenRequest;
import com.norvavik.amedigital.model.enums.ChatAgentTypeEnum;
import com.norvavik.amedigital.model.enums.ChatStatusEnum;
import com.norvavik.amedigital.ui.chat.list.item.AgentAttachmentItem;
import com.norvavik.amedigital.ui.chat.list.item.AgentMessageItem;
import com.norvavik.amedigital.ui.chat.list.item.ChatListDateItem;
import com.norvavik.amedigital.ui.chat.list.item.ChatListItem;
import com.norvavik.amedigital.ui.chat.list.item.DateHeaderItem;
import com.norvavik.amedigital.ui.chat.list.item.UserAttachmentItem;
import com.norvavik.amedigital.ui.chat.list.item.UserMessageItem;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class ChatViewModel extends ViewModel {
    private final SendMessageUseCase sendMessageUseCase;
    private final SendMessageWithFileUseCase sendAttachmentUseCase;
    private final ReopenChatUseCase closeChatUseCase;
    private final GetChatUseCase fetchMessagesUseCase;
    /**
     * This is the single list that buildChatItems appends to. getMessages and messagesLiveData
     * both expose it by reference, so observers receive the same object each time.
     */
    private final ArrayList<ChatListItem> messages = new ArrayList<ChatListItem>();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<Boolean>();
    /**
     * Only ever set to true, by onReopened after a reopen request whose getReopening is false.
     * Nothing here resets it.
     */
    private MutableLiveData<Boolean> reopenedLiveData = new MutableLiveData<Boolean>();
    private MutableLiveData<ResponseStatus> sendMessageStatusLiveData = new MutableLiveData<ResponseStatus>();
    private MutableLiveData<ResponseStatus> reopenStatusLiveData = new MutableLiveData<ResponseStatus>();
    /**
     * Holds null after a failed fetch, which observers treat as an error, and otherwise holds the
     * messages list itself.
     */
    private MutableLiveData<ArrayList<ChatListItem>> messagesLiveData = new MutableLiveData<ArrayList<ChatListItem>>();

    /**
     * Static entry point that lets ReopenChatCallback, a separate class, set the private reopened
     * flag.
     */
    public static final void onReopened(ChatViewModel chatViewModel) {
        chatViewModel.setReopenedFlag();
    }

    private void setReopenedFlag() {
        this.reopenedLiveData.setValue(true);
    }

    public final void loadMessages() {
        // Clearing before the fetch leaves the list empty while loading. If the fetch fails it
        // stays empty and observers receive null.
        this.messages.clear();
        this.loadingLiveData.setValue(true);
        // execute$default fills in the omitted params argument with its default value. The mask 2
        // marks that second argument as omitted.
        UseCaseExecutor.execute$default(this.fetchMessagesUseCase,
                new ChatResponseCallback(this),
                null, 2, null);
    }

    /**
     * Empties the shown conversation; the next load fills it again.
     */
    public final void clearChat() {
        this.messages.clear();
        // Publishing the empty list, not null, keeps observers from treating a clear as a failed
        // fetch.
        this.messagesLiveData.setValue(this.messages);
    }

    public final ArrayList<ChatListItem> getMessages() {
        return this.messages;
    }

    public final MutableLiveData<ArrayList<ChatListItem>> getMessagesLiveData() {
        return this.messagesLiveData;
    }

    public final MutableLiveData<ResponseStatus> getReopenStatusLiveData() {
        return this.reopenStatusLiveData;
    }

    public final MutableLiveData<ResponseStatus> getSendMessageStatusLiveData() {
        return this.sendMessageStatusLiveData;
    }

    public final MutableLiveData<Boolean> getReopenedLiveData() {
        return this.reopenedLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    /**
     * Static bridge that lets ChatResponseCallback run the private buildChatItems.
     */
    public static final void applyResponse(ChatViewModel chatViewModel, ChatResponse chatResponse) {
        chatViewModel.buildChatItems(chatResponse);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each of the four use cases is disposed here, whether or not it was ever run.
        this.fetchMessagesUseCase.dispose();
        this.sendMessageUseCase.dispose();
        this.sendAttachmentUseCase.dispose();
        this.closeChatUseCase.dispose();
    }

    public ChatViewModel(SendMessageUseCase sendMessageUseCase, SendMessageWithFileUseCase sendAttachmentUseCase,
                         ReopenChatUseCase closeChatUseCase, GetChatUseCase fetchMessagesUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(sendMessageUseCase, "sendMessageUseCase");
        Intrinsics.checkParameterIsNotNull(sendAttachmentUseCase, "sendAttachmentUseCase");
        Intrinsics.checkParameterIsNotNull(closeChatUseCase, "closeChatUseCase");
        Intrinsics.checkParameterIsNotNull(fetchMessagesUseCase, "fetchMessagesUseCase");
        this.sendMessageUseCase = sendMessageUseCase;
        this.sendAttachmentUseCase = sendAttachmentUseCase;
        this.closeChatUseCase = closeChatUseCase;
        this.fetchMessagesUseCase = fetchMessagesUseCase;
    }

    private void addDateHeader(Message message) {
        ChatListItem dateHeaderItem = new DateHeaderItem();
        dateHeaderItem.setMessage(message);
        this.messages.add(dateHeaderItem);
    }

    public final void sendMessage(NewMessageRequest newMessageRequest) {
        Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
        // Loading stays true until the callback reports a failure or the reload that a success
        // triggers completes. A successful send does not clear it directly.
        this.loadingLiveData.setValue(true);
        this.sendMessageUseCase.execute(new SendMessageCallback(this),
                SendMessageUseCase.Params.Companion.create(newMessageRequest));
    }

    public final void sendAttachment(NewMessageRequest newMessageRequest, File file) {
        Intrinsics.checkParameterIsNotNull(newMessageRequest, "newMessageRequest");
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.loadingLiveData.setValue(true);
        // Follows the same flow as sendMessage, with the file packed into the params alongside the
        // request.
        this.sendAttachmentUseCase.execute(new SendAttachmentCallback(this),
                SendMessageWithFileUseCase.Params.Companion.create(newMessageRequest, file));
    }

    public final void reopenChat(ReopenRequest reopenRequest) {
        Intrinsics.checkParameterIsNotNull(reopenRequest, "reopenRequest");
        this.loadingLiveData.setValue(true);
        // The callback also keeps the request, and its reopening flag decides between reloading
        // messages and setting the reopened flag.
        this.closeChatUseCase.execute(new ReopenChatCallback(this, reopenRequest),
                ReopenChatUseCase.Params.Companion.create(reopenRequest));
    }

    private void buildChatItems(ChatResponse chatResponse) {
        // lastDate tracks the formatted day of the previous message, and a header is added only
        // when that day changes between neighbours. For example, days A, A, B give header A, two
        // messages, header B, one message, while A, B, A gives three headers, so input is expected
        // in date order.
        String lastDate = "";
        for (Message message : chatResponse.getMessages()) {
            // A date header goes before the first message of each day
            if (!Intrinsics.areEqual((Object) lastDate, (Object) message.formatDateUser())) {
                lastDate = message.formatDateUser();
                addDateHeader(message);
            }
            // A null commenter skips the message entirely. An enum value other than the three
            // listed also falls through to continue without adding an item, though a date header
            // just added for it remains.
            ChatAgentTypeEnum commenter = message.getCommenter();
            if (commenter != null) {
                switch (commenter) {
                    case USER:
                        addUserMessage(message);
                        continue;
                    case AGENT:
                        addAgentMessage(message);
                        continue;
                    // ADMIN messages use the same agent item types as AGENT messages.
                    case ADMIN:
                        addAgentMessage(message);
                        continue;
                }
                continue;
            }
        }
        // A solved chat ends with an extra item built from its last message
        if (chatResponse.getStatus() == ChatStatusEnum.SOLVED) {
            ChatListItem chatListDateItem = new ChatListDateItem();
            // This needs at least one message: with SOLVED status and an empty message list,
            // get(size - 1) throws IndexOutOfBoundsException.
            chatListDateItem.setMessage(chatResponse.getMessages().get(chatResponse.getMessages().size() - 1));
            this.messages.add(chatListDateItem);
        }
    }

    private void addAgentMessage(Message message) {
        ChatListItem agentMessageItem;
        // hasFile is a nullable Boolean, and areEqual counts null as not true, so only an explicit
        // true yields an attachment item.
        if (Intrinsics.areEqual(message.getHasFile(), Boolean.valueOf(true))) {
            agentMessageItem = new AgentAttachmentItem();
        } else {
            agentMessageItem = new AgentMessageItem();
        }
        agentMessageItem.setMessage(message);
        this.messages.add(agentMessageItem);
    }

    private void addUserMessage(Message message) {
        ChatListItem userMessageItem;
        // Uses the same null-as-false rule as addAgentMessage, choosing the user item types
        // instead.
        if (Intrinsics.areEqual(message.getHasFile(), Boolean.valueOf(true))) {
            userMessageItem = new UserAttachmentItem();
        } else {
            userMessageItem = new UserMessageItem();
        }
        userMessageItem.setMessage(message);
        this.messages.add(userMessageItem);
    }
}
