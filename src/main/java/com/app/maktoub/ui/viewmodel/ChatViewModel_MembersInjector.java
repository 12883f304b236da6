/*
 * Dagger member injector that gives ChatViewModel its ChatRepo: injectMembers gets a repo from the
 * provider and the static injectChatRepo writes it into the chatRepo field.
 */
package com.app.maktoub.ui.viewmodel;

import com.app.maktoub.ui.repo.ChatRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<ChatRepo> chatRepoProvider;

  public ChatViewModel_MembersInjector(Provider<ChatRepo> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  public static MembersInjector<ChatViewModel> create(Provider<ChatRepo> chatRepoProvider) {
    return new ChatViewModel_MembersInjector(chatRepoProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    injectChatRepo(instance, chatRepoProvider.get());
  }

  public static void injectChatRepo(ChatViewModel instance, ChatRepo chatRepo) {
    // The chatRepo field must be non-private and non-final for this direct write to work.
    instance.chatRepo = chatRepo;
  }
}
