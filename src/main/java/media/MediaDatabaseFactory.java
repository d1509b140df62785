package media;

import android.content.Context;
import com.wd.mobile.player.media.data.MediaDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MediaDatabaseFactory implements Factory<MediaDatabase> {
  private final MediaModule module;
  private final Provider<Context> contextProvider;

  public MediaDatabaseFactory(MediaModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaDatabase get() {
    return provideMediaDatabase(module, contextProvider.get());
  }

  public static MediaDatabaseFactory create(MediaModule module, Provider<Context> contextProvider) {
    return new MediaDatabaseFactory(module, contextProvider);
  }

  public static MediaDatabase provideMediaDatabase(MediaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaDatabase(context));
  }
}
