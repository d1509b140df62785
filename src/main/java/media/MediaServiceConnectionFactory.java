package media;

import android.content.Context;
import com.wd.mobile.player.common.MediaServiceConnection;
import com.wd.mobile.player.media.data.MediaDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaServiceConnectionFactory implements Factory<MediaServiceConnection> {
  private final MediaModule module;
  private final Provider<Context> contextProvider;
  private final Provider<MediaDatabase> dbProvider;

  public MediaServiceConnectionFactory(MediaModule module, Provider<Context> contextProvider, Provider<MediaDatabase> dbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public MediaServiceConnection get() {
    return provideMediaServiceConnection(module, contextProvider.get(), dbProvider.get());
  }

  public static MediaServiceConnectionFactory create(MediaModule module, Provider<Context> contextProvider, Provider<MediaDatabase> dbProvider) {
    return new MediaServiceConnectionFactory(module, contextProvider, dbProvider);
  }

  public static MediaServiceConnection provideMediaServiceConnection(MediaModule instance, Context context, MediaDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServiceConnection(context, db));
  }
}
