/*
 * Dagger factory that builds a new ChatViewModel on each get, pulling one value from each of the
 * four use-case providers. The providers are stored at construction and read only inside get, so
 * every call sees whatever its providers hand out at that moment. The static create method takes
 * the same four arguments as the constructor and simply calls it.
 */
package com.norvavik.amedigital.ui.chat.list;

import com.norvavik.amedigital.usecase.chat.GetChatUseCase;
import com.norvavik.amedigital.usecase.chat.ReopenChatUseCase;
import com.norvavik.amedigital.usecase.chat.SendMessageUseCase;
import com.norvavik.amedigital.usecase.chat.SendMessageWithFileUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
    private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;
    private final Provider<SendMessageWithFileUseCase> sendAttachmentUseCaseProvider;
    private final Provider<ReopenChatUseCase> closeChatUseCaseProvider;
    private final Provider<GetChatUseCase> fetchMessagesUseCaseProvider;

    public ChatViewModel_Factory(Provider<SendMessageUseCase> sendMessageUseCaseProvider, Provider<SendMessageWithFileUseCase> sendAttachmentUseCaseProvider, Provider<ReopenChatUseCase> closeChatUseCaseProvider, Provider<GetChatUseCase> fetchMessagesUseCaseProvider) {
        this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
        this.sendAttachmentUseCaseProvider = sendAttachmentUseCaseProvider;
        this.closeChatUseCaseProvider = closeChatUseCaseProvider;
        this.fetchMessagesUseCaseProvider = fetchMessagesUseCaseProvider;
    }

    public static ChatViewModel_Factory create(Provider<SendMessageUseCase> sendMessageUseCaseProvider, Provider<SendMessageWithFileUseCase> sendAttachmentUseCaseProvider, Provider<ReopenChatUseCase> closeChatUseCaseProvider, Provider<GetChatUseCase> fetchMessagesUseCaseProvider) {
        return new ChatViewModel_Factory(sendMessageUseCaseProvider, sendAttachmentUseCaseProvider, closeChatUseCaseProvider, fetchMessagesUseCaseProvider);
    }

    @Override
    public ChatViewModel get() {
        // The argument order must match the ChatViewModel constructor parameters. Because that
        // constructor null-checks each one, a provider returning null makes get throw.
        return new ChatViewModel(this.sendMessageUseCaseProvider.get(),
                this.sendAttachmentUseCaseProvider.get(),
                this.closeChatUseCaseProvider.get(),
                this.fetchMessagesUseCaseProvider.get());
    }
}
