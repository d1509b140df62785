package com.wd.mobile.player.media.notifications;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;
import com.wd.mobile.core.ext.MediaExtKt;
import com.wd.mobile.player.media.MediaService;
import com.wd.mobile.player.media.MediaServiceTestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The media notification's buttons for what MediaService's session plays (Java: the provider's hook is protected). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MediaServiceTestApp.class)
public class CustomMediaNotificationProviderTest {
    private final ServiceController<MediaService> serviceController = Robolectric.buildService(MediaService.class);

    @After
    public void tearDown() {
        serviceController.destroy();
    }

    private static List<String> names(ImmutableList<CommandButton> buttons) {
        List<String> names = new ArrayList<>();
        for (CommandButton button : buttons) {
            names.add(button.displayName.toString());
        }
        return names;
    }

    @Test
    public void aLiveStationGetsPlayOnlyAndAPodcastGetsTheSeekButtons() {
        MediaService service = serviceController.create().get();
        MediaSession session = service.onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo(
                "com.android.systemui", 0, 10_000, MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION,
                MediaSession.ControllerInfo.LEGACY_CONTROLLER_INTERFACE_VERSION, false, Bundle.EMPTY, true));
        CustomMediaNotificationProvider provider = new CustomMediaNotificationProvider(RuntimeEnvironment.getApplication());

        MediaItem live = MediaExtKt.toMediaItem(MediaServiceTestApp.Companion.station("zensario", "Breakfast",
                "https://streams.radio.example/zensario.aac"), Uri.EMPTY);
        session.getPlayer().setMediaItem(live);
        assertEquals(List.of("Play"), names(provider.getMediaButtons(session, Player.Commands.EMPTY, ImmutableList.of(), false)));

        MediaItem podcast = new MediaItem.Builder().setMediaId("https://media.radio.example/p1e1.mp3")
                .setUri("https://media.radio.example/p1e1.mp3")
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("Episode 1").setMediaType(MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE).build())
                .build();
        session.getPlayer().setMediaItem(podcast);
        assertEquals(List.of("Previous", "Rewind", "Play", "Forward"),
                names(provider.getMediaButtons(session, Player.Commands.EMPTY, ImmutableList.of(), false)));
    }
}
