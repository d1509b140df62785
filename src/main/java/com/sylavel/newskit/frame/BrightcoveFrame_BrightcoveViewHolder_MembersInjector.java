package com.sylavel.newskit.frame;

import com.sylavel.newskit.util.Network;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrightcoveFrame_BrightcoveViewHolder_MembersInjector implements MembersInjector<BrightcoveFrame.BrightcoveViewHolder> {
  private final Provider<Network> networkProvider;

  public BrightcoveFrame_BrightcoveViewHolder_MembersInjector(Provider<Network> networkProvider) {
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<BrightcoveFrame.BrightcoveViewHolder> create(
      Provider<Network> networkProvider) {
    return new BrightcoveFrame_BrightcoveViewHolder_MembersInjector(networkProvider);
  }

  @Override
  public void injectMembers(BrightcoveFrame.BrightcoveViewHolder instance) {
    injectNetwork(instance, networkProvider.get());
  }

  @InjectedFieldSignature("com.sylavel.newskit.frame.BrightcoveFrame.BrightcoveViewHolder.network")
  public static void injectNetwork(BrightcoveFrame.BrightcoveViewHolder instance, Network network) {
    instance.network = network;
  }
}
